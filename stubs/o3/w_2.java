package o3;

/** Stand-in for kotlinx's MutableStateFlow type; o3.p0_2 is its implementation. */
public interface w_2 extends n0_2 {
}
