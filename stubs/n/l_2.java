package n;

/** Stand-in for Compose's box measure policy. */
public final class l_2 {
    public static y0.p_2 b(boolean propagateMinConstraints, w.m_2 composer) {
        return new y0.p_2();
    }
}
