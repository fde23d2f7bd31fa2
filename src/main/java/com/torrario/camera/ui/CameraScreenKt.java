/*
 * Builds the camera screen: a GL surface view filling the whole area, with a padded row over it
 * whose weighted column shows an "EV" label and a slider for AE compensation. The value, minimum
 * and maximum come from the view model through three state holders that the private helpers at the
 * end unwrap to ints. A slider move stores its int result in the view model and then forwards it
 * to onAeCompChange. Before returning, the method hands the composer a Recompose object that can
 * run CameraScreen again with the same arguments.
 */
package com.torrario.camera.ui;

import a1.k_2;

import android.content.Context;
import android.opengl.GLSurfaceView;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.b_2;

import b3.a_2;
import b3.c_2;
import b3.e_2;

import c3.i_2;

import i0.f_2;

import l3.y_2;

import n.a1_2;
import n.m0_2;

import t2.l_2;

import u.d0_2;
import u.d1_2;
import u.x0_2;
import u.x_2;

import v1.j_2;

import w.d3_2;
import w.d_2;
import w.g1_2;
import w.j2_2;
import w.m_2;
import w.q1_2;
import w.r_2;
import w.t_2;
import w.x1_2;

import y0.p_2;

public final class CameraScreenKt {
    /**
     * Bits 0x30 of changed describe glSurfaceFactory and decide below whether the cached surface
     * factory is rebuilt.
     */
    public static final void CameraScreen(CameraViewModel cameraViewModel, a_2 glSurfaceFactory, c_2 onAeCompChange, m_2 composer, int changed) {
        l_2.N("viewModel", cameraViewModel);
        l_2.N("glSurfaceFactory", glSurfaceFactory);
        l_2.N("onAeCompChange", onAeCompChange);
        r_2 composerImpl = (r_2) composer;
        composerImpl.T(-870357670);
        // Each of the three view-model values gets its own holder, and every read below goes
        // through getValue on these holders.
        g1_2 aeCompState = t_2.y(cameraViewModel.getAeComp(), composerImpl);
        g1_2 aeCompMinState = t_2.y(cameraViewModel.getAeCompMin(), composerImpl);
        g1_2 aeCompMaxState = t_2.y(cameraViewModel.getAeCompMax(), composerImpl);
        i0.m_2 modifier = i0.m_2.b;
        FillElement fillMaxSize = b_2.b;
        composerImpl.S(733328855);
        p_2 boxMeasurePolicy = n.l_2.b(false, composerImpl);
        composerImpl.S(-1323940314);
        int boxHash = composerImpl.P;
        q1_2 boxLocals = composerImpl.p();
        a1.l_2 nodeFactory = a1.m_2.b;
        e0.c_2 boxContent = androidx.compose.ui.layout.a_2.f(fillMaxSize);
        // Computed once and reused for all three layout nodes; when it is false, each node step
        // ends in y_2.E() and a thrown NullPointerException.
        boolean hasApplier = composerImpl.a instanceof d_2;
        if (!hasApplier) {
            y_2.E();
            throw null;
        }
        composerImpl.U();
        // When O is set, a new node is made with nodeFactory; otherwise g0 is called, and the
        // measure policy and locals are set either way.
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.g0();
        }
        k_2 setMeasurePolicy = a1.m_2.f;
        t_2.U(composerImpl, boxMeasurePolicy, setMeasurePolicy);
        k_2 setLocals = a1.m_2.e;
        t_2.U(composerImpl, boxLocals, setLocals);
        k_2 setCompositeHash = a1.m_2.i;
        // The composite hash is stored and applied only when O is set or the remembered value
        // differs from boxHash, so an unchanged hash is skipped.
        if (composerImpl.O || !l_2.t(composerImpl.J(), boxHash)) {
            composerImpl.d0(boxHash);
            composerImpl.c(boxHash, setCompositeHash);
        }
        boxContent.invoke(new j2_2(composerImpl), composerImpl, Integer.valueOf(0));
        composerImpl.S(2058660585);
        androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
        composerImpl.S(-1323544384);
        // Example: with changed = 0x20, (0x20 ^ 0x30) is 16, which is not above 32, but (0x20 &
        // 0x30) == 32, so invalid is 1; with changed = 0, 0 ^ 0x30 is 48, so the result depends on
        // composerImpl.i(glSurfaceFactory).
        int invalid = (changed & 0x70 ^ 0x30) > 32 && composerImpl.i(glSurfaceFactory) || (changed & 0x30) == 32 ? 1 : 0;
        Object factory = composerImpl.J();
        // A new SurfaceFactory is built and remembered only when invalid is set or the slot holds
        // w.l_2.h; otherwise the remembered instance is reused.
        if (invalid != 0 || factory == w.l_2.h) {
            // Ignores the Context it is given and casts whatever glSurfaceFactory returns to
            // GLSurfaceView, so any other result fails with ClassCastException.
            final class SurfaceFactory extends i_2 implements c_2 {
                final a_2 $glSurfaceFactory;

                public final GLSurfaceView invoke(Context context) {
                    l_2.N("it", context);
                    return (GLSurfaceView) $glSurfaceFactory.invoke();
                }

                @Override
                public Object invoke(Object o) {
                    // Untyped entry point that casts its argument to Context and delegates to the
                    // typed invoke.
                    return invoke((Context) o);
                }

                public SurfaceFactory(a_2 glSurfaceFactory) {
                    super(1);
                    $glSurfaceFactory = glSurfaceFactory;
                }
            }
            factory = new SurfaceFactory(glSurfaceFactory);
            composerImpl.d0(factory);
        }
        c_2 surfaceFactory = (c_2) factory;
        composerImpl.t(false);
        // The surface view gets the same fill-max-size element as the outer node, so it covers the
        // whole screen area.
        j_2.b(surfaceFactory, fillMaxSize, null, composerImpl, 48, 4);
        // The row modifier starts from boxScope.a(), adds b_2.a, and passes 16 and 12 to b_2.g.
        i0.p_2 paddedModifier = b_2.g(boxScope.a().d(b_2.a), 16, 12);
        a1_2 rowElement = new a1_2(3);
        i0.p_2 rowModifier = paddedModifier.d(new i0.j_2(rowElement));
        f_2 verticalAlignment = i0.a_2.k;
        composerImpl.S(693286680);
        p_2 rowMeasurePolicy = m0_2.a(n.i_2.a, verticalAlignment, composerImpl);
        composerImpl.S(-1323940314);
        int rowHash = composerImpl.P;
        q1_2 rowLocals = composerImpl.p();
        e0.c_2 rowContent = androidx.compose.ui.layout.a_2.f(rowModifier);
        if (!hasApplier) {
            y_2.E();
            throw null;
        }
        composerImpl.U();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.g0();
        }
        t_2.U(composerImpl, rowMeasurePolicy, setMeasurePolicy);
        t_2.U(composerImpl, rowLocals, setLocals);
        if (composerImpl.O || !l_2.t(composerImpl.J(), rowHash)) {
            composerImpl.d0(rowHash);
            composerImpl.c(rowHash, setCompositeHash);
        }
        rowContent.invoke(new j2_2(composerImpl), composerImpl, Integer.valueOf(0));
        composerImpl.S(2058660585);
        // The check can never fail because the weight is the constant 1.0; the weight is created
        // with its fill flag set to true.
        if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
        }
        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
        composerImpl.S(-483455358);
        p_2 columnMeasurePolicy = n.p_2.a(n.i_2.b, composerImpl);
        composerImpl.S(-1323940314);
        int columnHash = composerImpl.P;
        q1_2 columnLocals = composerImpl.p();
        e0.c_2 columnContent = androidx.compose.ui.layout.a_2.f(element);
        if (!hasApplier) {
            y_2.E();
            throw null;
        }
        composerImpl.U();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.g0();
        }
        t_2.U(composerImpl, columnMeasurePolicy, setMeasurePolicy);
        t_2.U(composerImpl, columnLocals, setLocals);
        if (composerImpl.O || !l_2.t(composerImpl.J(), columnHash)) {
            composerImpl.d0(columnHash);
            composerImpl.c(columnHash, setCompositeHash);
        }
        columnContent.invoke(new j2_2(composerImpl), composerImpl, Integer.valueOf(0));
        composerImpl.S(2058660585);
        // The "+" is added for zero and positive values, while negatives already carry their
        // minus: 3 gives "EV +3", 0 gives "EV +0" and -2 gives "EV -2".
        String evLabel = "EV " + (aeCompValue(aeCompState) >= 0 ? "+" : "") + aeCompValue(aeCompState);
        long baseColor = o0.k_2.c;
        // The label colour is baseColor with 0.7 passed to o0.k_2.b.
        d1_2.b(evLabel, null, o0.k_2.b(baseColor, 0.7F), l_2.X0(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composerImpl, 3456, 0, 131058);
        // The slider receives the int state values widened to float.
        float value = aeCompValue(aeCompState);
        float min = aeCompMinValue(aeCompMinState);
        float max = aeCompMaxValue(aeCompMaxState);
        // The slider range is the view model's min..max with no check that min <= max. With the
        // default range -12..12 the span is 24, so 23 steps between the ends give a stop at each whole value.
        h3.a_2 valueRange = new h3.a_2(min, max);
        i0.p_2 sliderModifier = b_2.c(modifier, 28);
        // The first two colours are the same literal, and the third is baseColor with 0.2.
        x_2 sliderColors = d0_2.c(androidx.compose.ui.graphics.a_2.b(4294956367L),
                androidx.compose.ui.graphics.a_2.b(4294956367L), o0.k_2.b(baseColor, 0.2F), composerImpl, 1012);
        // Slider steps are the whole values inside the AE compensation range, limited to 0..24.
        int steps = l_2.Y(aeCompMaxValue(aeCompMaxState) - aeCompMinValue(aeCompMinState) - 1, 0, 24);
        // Passes the float through l_2.b2 to get an int, writes it to the view model first and
        // then hands the same int to onAeCompChange, so the listener runs after the stored value
        // has changed.
        final class OnSliderChange extends i_2 implements c_2 {
            final CameraViewModel $viewModel;
            final c_2 $onAeCompChange;

            @Override
            public Object invoke(Object o) {
                invoke(((Number) o).floatValue());
                return s2.k_2.a;
            }

            public final void invoke(float value) {
                int rounded = l_2.b2(value);
                $viewModel.setAeComp(rounded);
                $onAeCompChange.invoke(rounded);
            }

            public OnSliderChange(CameraViewModel viewModel, c_2 onAeCompChange) {
                super(1);
                $viewModel = viewModel;
                $onAeCompChange = onAeCompChange;
            }
        }
        x0_2.a(value, new OnSliderChange(cameraViewModel, onAeCompChange), sliderModifier, false, valueRange, steps, null,
                sliderColors, null, composerImpl, 384, 328);
        // These twelve calls pair in reverse order with the S calls and node steps opened above;
        // each true lines up with one of the three node steps, so adding or removing a layout
        // level means changing this sequence to match.
        composerImpl.t(false);
        composerImpl.t(true);
        composerImpl.t(false);
        composerImpl.t(false);
        composerImpl.t(false);
        composerImpl.t(true);
        composerImpl.t(false);
        composerImpl.t(false);
        composerImpl.t(false);
        composerImpl.t(true);
        composerImpl.t(false);
        composerImpl.t(false);
        // Recompose is attached only when v() returns a scope.
        x1_2 scope = composerImpl.v();
        if (scope != null) {
            final class Recompose extends i_2 implements e_2 {
                final CameraViewModel $viewModel;
                final a_2 $glSurfaceFactory;
                final c_2 $onAeCompChange;
                final int $$changed;

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m_2) o, ((Number) o1).intValue());
                    return s2.k_2.a;
                }

                public final void invoke(m_2 composer, int changed) {
                    // Calls CameraScreen again with the captured arguments and with $$changed | 1
                    // passed through t_2.X.
                    CameraScreenKt.CameraScreen($viewModel, $glSurfaceFactory, $onAeCompChange, composer,
                            t_2.X($$changed | 1));
                }

                public Recompose(CameraViewModel viewModel, a_2 glSurfaceFactory, c_2 onAeCompChange, int changed) {
                    super(2);
                    $viewModel = viewModel;
                    $glSurfaceFactory = glSurfaceFactory;
                    $onAeCompChange = onAeCompChange;
                    $$changed = changed;
                }
            }
            scope.d = new Recompose(cameraViewModel, glSurfaceFactory, onAeCompChange, changed);
        }
    }

    /**
     * The three helpers share the same body: each unboxes the holder's current Number to an int.
     */
    private static final int aeCompValue(d3_2 state) {
        return ((Number) state.getValue()).intValue();
    }

    private static final int aeCompMinValue(d3_2 state) {
        return ((Number) state.getValue()).intValue();
    }

    private static final int aeCompMaxValue(d3_2 state) {
        return ((Number) state.getValue()).intValue();
    }
}
