package androidx.lifecycle;

/** Stand-in for AndroidX's ViewModel base class. */
public abstract class t0_2 {
}
