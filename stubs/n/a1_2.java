package n;

/** Stand-in for a Compose layout value holding an int. */
public final class a1_2 {
    public final int a;

    public a1_2(int value) {
        a = value;
    }
}
