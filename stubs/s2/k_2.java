package s2;

/** Stand-in for kotlin.Unit under its short name. */
public final class k_2 {
    public static final Object a = kotlin.Unit.INSTANCE;
}
