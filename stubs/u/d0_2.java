package u;

/** Stand-in for Compose's SliderDefaults.colors. */
public final class d0_2 {
    /**
     * The composer and changed arguments are ignored.
     */
    public static x_2 c(long thumb, long activeTrack, long inactiveTrack, w.m_2 composer, int changed) {
        return new x_2(thumb, activeTrack, inactiveTrack);
    }
}
