package d;

import androidx.lifecycle.z_2;

import java.util.ArrayList;

/**
 * The lifecycle a key was registered with, and the observers added to it for that key.
 */
public final class h_2 {
    public final z_2 a;
    public final ArrayList b = new ArrayList<>();

    public h_2(z_2 lifecycle) {
        this.a = lifecycle;
    }
}
