package androidx.lifecycle;

/** Stand-in for AndroidX's LifecycleOwner. */
public interface x_2 {
}
