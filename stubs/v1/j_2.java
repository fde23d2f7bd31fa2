package v1;

import android.widget.FrameLayout;

import b3.c_2;

import i0.p_2;

import w.m_2;
import w.r_2;

/** Stand-in for Compose's AndroidView: adds the factory's view to the root, filling it. */
public final class j_2 {
    public static void b(c_2 factory, p_2 modifier, c_2 update, m_2 composer, int changed, int defaults) {
        int fill = FrameLayout.LayoutParams.MATCH_PARENT;
        ((r_2) composer).e(factory, new FrameLayout.LayoutParams(fill, fill));
    }
}
