package o0;

/** Stand-in for Compose's Color: c is white; b copies a colour with another alpha. Colours are ARGB longs. */
public final class k_2 {
    public static final long c = 0xFFFFFFFFL;

    public static long b(long argb, float alpha) {
        return ((long) Math.round(alpha * 255) << 24) | (argb & 0xFFFFFFL);
    }
}
