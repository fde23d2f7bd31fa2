package y0;

/** Stand-in for Compose's MeasurePolicy; nothing measures here. */
public final class p_2 {
}
