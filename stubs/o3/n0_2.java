package o3;

import b3.c_2;

/** Stand-in for kotlinx's StateFlow: a value that can be read and observed. */
public interface n0_2 {
    Object getValue();

    /** Calls observer with each new value. */
    void a(c_2 observer);
}
