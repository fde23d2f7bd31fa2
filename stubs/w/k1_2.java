package w;

/** Stand-in for Compose's parcelable float state: holds the float. */
public final class k1_2 {
    public final float a;

    public k1_2(float value) {
        a = value;
    }
}
