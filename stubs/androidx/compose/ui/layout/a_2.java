package androidx.compose.ui.layout;

import i0.p_2;

/** Stand-in for Compose's materializerOf(modifier): the modifier is kept, not laid out, so its content does nothing. */
public final class a_2 {
    public static e0.c_2 f(p_2 modifier) {
        b3.f_2 content = (updater, composer, changed) -> s2.k_2.a;
        return new e0.c_2(0, content, false);
    }
}
