/*
 * Holds the AE compensation value and its range, starting at 0 within -12..12, in three w_2
 * holders, each handed out wrapped in an x_2. CameraScreen reads all three holders, and its slider
 * writes back through setAeComp.
 */
package com.torrario.camera.ui;

import androidx.lifecycle.t0_2;

import o3.b0_2;
import o3.n0_2;
import o3.p0_2;
import o3.w_2;
import o3.x_2;

public final class CameraViewModel extends t0_2 {
    public static final int $stable = 8;
    private final w_2 _aeComp = b0_2.a(0);
    private final n0_2 aeComp = new x_2((p0_2) this._aeComp);
    private final w_2 _aeCompMin = b0_2.a(-12);
    private final n0_2 aeCompMin = new x_2((p0_2) this._aeCompMin);
    private final w_2 _aeCompMax = b0_2.a(12);
    private final n0_2 aeCompMax = new x_2((p0_2) this._aeCompMax);

    public final n0_2 getAeComp() {
        return this.aeComp;
    }

    public final n0_2 getAeCompMax() {
        return this.aeCompMax;
    }

    public final n0_2 getAeCompMin() {
        return this.aeCompMin;
    }

    /**
     * The value is stored as given and is not clamped to the current min..max.
     */
    public final void setAeComp(int value) {
        ((p0_2) this._aeComp).k(Integer.valueOf(value));
    }

    /**
     * Min is written before max with no check that min <= max, and the current value is left
     * unchanged even if it now lies outside the range.
     */
    public final void setAeRange(int min, int max) {
        ((p0_2) this._aeCompMin).k(Integer.valueOf(min));
        ((p0_2) this._aeCompMax).k(Integer.valueOf(max));
    }
}
