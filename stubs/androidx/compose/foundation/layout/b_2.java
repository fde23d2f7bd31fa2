package androidx.compose.foundation.layout;

import i0.p_2;

/** Stand-in for Compose's size and padding modifiers: a fills the width, b the whole size. */
public final class b_2 {
    public static final FillElement a = new FillElement("width");
    public static final FillElement b = new FillElement("size");

    /** height(dp) */
    public static p_2 c(p_2 modifier, float height) {
        return modifier.d(new p_2(null, "height", height));
    }

    /** padding(horizontal, vertical) in dp */
    public static p_2 g(p_2 modifier, float horizontal, float vertical) {
        return modifier.d(new p_2(null, "padding", horizontal, vertical));
    }
}
