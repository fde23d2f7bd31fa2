package n;

/** Stand-in for Compose's row measure policy. */
public final class m0_2 {
    public static y0.p_2 a(i_2 arrangement, i0.f_2 alignment, w.m_2 composer) {
        return new y0.p_2();
    }
}
