package u;

/** Stand-in for Compose's SliderColors: thumb, active and inactive track, as ARGB longs. */
public final class x_2 {
    public final long a;
    public final long b;
    public final long c;

    public x_2(long thumb, long activeTrack, long inactiveTrack) {
        a = thumb;
        b = activeTrack;
        c = inactiveTrack;
    }
}
