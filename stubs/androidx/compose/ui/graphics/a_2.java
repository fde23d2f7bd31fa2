package androidx.compose.ui.graphics;

/** Stand-in for Compose's Color(long): colours here are ARGB longs. */
public final class a_2 {
    public static long b(long argb) {
        return argb;
    }
}
