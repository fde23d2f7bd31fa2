package androidx.lifecycle;

/** Stand-in for AndroidX's Lifecycle.Event. */
public enum o_2 {
    ON_START,
    ON_STOP,
    ON_DESTROY
}
