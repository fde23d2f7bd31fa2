package b3;

/** Stand-in for Kotlin's function type of 1 argument(s). */
public interface c_2 {
    Object invoke(Object p1);
}
