package h3;

/** Stand-in for Kotlin's closed float range: a (start) to b (end). */
public final class a_2 {
    public final float a;
    public final float b;

    public a_2(float start, float end) {
        a = start;
        b = end;
    }
}
