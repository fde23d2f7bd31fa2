package w;

import o3.n0_2;

/** Stand-in for Compose runtime helpers: y collectAsState, U Updater.set, X updateChangedFlags. */
public final class t_2 {
    /** Reads the flow; on the first composition, also recomposes whenever the flow changes. */
    public static g1_2 y(n0_2 flow, m_2 composer) {
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O) {
            flow.a(value -> {
                composerImpl.f();
                return s2.k_2.a;
            });
        }
        return new g1_2(flow);
    }

    /** There are no layout nodes to set the value on. */
    public static void U(m_2 composer, Object value, a1.k_2 setter) {
    }

    public static int X(int changed) {
        return changed;
    }
}
