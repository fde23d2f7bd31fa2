package i0;

/** Stand-in for Compose's Alignment constants: k is CenterVertically. */
public final class a_2 {
    public static final f_2 k = new f_2();
}
