package androidx.lifecycle;

/** Stand-in for AndroidX's LifecycleEventObserver. */
public interface v_2 {
    void e(x_2 owner, o_2 event);
}
