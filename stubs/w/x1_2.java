package w;

/** Stand-in for Compose's recompose scope: d is called again with the composer to recompose. */
public final class x1_2 {
    public b3.e_2 d;
}
