package w;

/** Stand-in for Compose's Composer companion: h is the empty slot value. */
public final class l_2 {
    public static final Object h = new Object();
}
