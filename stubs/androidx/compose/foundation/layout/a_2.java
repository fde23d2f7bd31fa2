package androidx.compose.foundation.layout;

import i0.p_2;

/** Stand-in for Compose's BoxScope: a() aligns to the bottom of the box. */
public final class a_2 {
    public static final a_2 a = new a_2();

    public p_2 a() {
        return new p_2(null, "align", "bottom");
    }
}
