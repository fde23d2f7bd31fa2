package l3;

/** Stand-in for the Compose runtime's error helper. */
public final class y_2 {
    public static void E() {
        throw new IllegalStateException("Invalid applier");
    }
}
