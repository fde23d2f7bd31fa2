package n;

/** Stand-in for Compose's column measure policy. */
public final class p_2 {
    public static y0.p_2 a(i_2 arrangement, w.m_2 composer) {
        return new y0.p_2();
    }
}
