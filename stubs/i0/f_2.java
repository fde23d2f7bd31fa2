package i0;

/** Stand-in for Compose's vertical Alignment type. */
public final class f_2 {
}
