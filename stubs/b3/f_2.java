package b3;

/** Stand-in for Kotlin's function type of 3 argument(s). */
public interface f_2 {
    Object invoke(Object p1, Object p2, Object p3);
}
