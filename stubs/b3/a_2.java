package b3;

/** Stand-in for Kotlin's function type of 0 argument(s). */
public interface a_2 {
    Object invoke();
}
