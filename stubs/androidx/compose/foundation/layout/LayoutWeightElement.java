package androidx.compose.foundation.layout;

import i0.p_2;

/** Stand-in for Compose's weight modifier. */
public final class LayoutWeightElement extends p_2 {
    public LayoutWeightElement(float weight, boolean fill) {
        super(null, weight, fill);
    }
}
