package a1;

/** Stand-in for Compose's layout node factory. */
public final class l_2 {
}
