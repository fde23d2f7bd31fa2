package i0;

/** Stand-in for a Compose modifier element holding n.a1_2. */
public final class j_2 extends p_2 {
    public j_2(n.a1_2 element) {
        super(null, element);
    }
}
