package n;

/** Stand-in for Compose's Arrangement: a Start, b Top. */
public final class i_2 {
    public static final i_2 a = new i_2();
    public static final i_2 b = new i_2();
}
