package i0;

/** Stand-in for Compose's Modifier: each element keeps the modifier it follows and what it was given; nothing lays it out. */
public class p_2 {
    public final p_2 a;
    public final Object[] b;

    public p_2(p_2 outer, Object... values) {
        a = outer;
        b = values;
    }

    /** Modifier.then: this modifier, then other. */
    public final p_2 d(p_2 other) {
        return new p_2(this, other);
    }
}
