package w;

/** Stand-in for Compose's composition locals map. */
public final class q1_2 {
}
