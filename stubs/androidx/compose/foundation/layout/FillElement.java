package androidx.compose.foundation.layout;

import i0.p_2;

/** Stand-in for Compose's fill modifier (fillMaxSize, fillMaxWidth). */
public final class FillElement extends p_2 {
    public FillElement(String direction) {
        super(null, direction);
    }
}
