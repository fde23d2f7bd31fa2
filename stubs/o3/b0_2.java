package o3;

/** Stand-in for kotlinx's MutableStateFlow(value) factory. */
public final class b0_2 {
    public static w_2 a(Object value) {
        return new p0_2(value);
    }
}
