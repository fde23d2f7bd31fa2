package b3;

/** Stand-in for Kotlin's function type of 2 argument(s). */
public interface e_2 {
    Object invoke(Object p1, Object p2);
}
