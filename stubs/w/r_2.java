package w;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for Compose's ComposerImpl. Remembered values are kept in a slot list read in order; the first
 * composition inserts (O is true until its root group ends), later ones read the slots back. Layout nodes
 * are only counted as group bounds: the views themselves go straight onto the applier's root.
 */
public final class r_2 implements m_2 {
    public final d_2 a;
    public boolean O = true;
    public int P;
    private final ArrayList<Object> slots = new ArrayList<>();
    private int next;
    private int depth;
    private final q1_2 locals = new q1_2();
    private final x1_2 scope = new x1_2();

    public r_2(d_2 applier) {
        a = applier;
    }

    public void T(int key) {
        S(key);
    }

    public void S(int key) {
        P = key;
        depth++;
    }

    public void U() {
        depth++;
    }

    public void o(a1.l_2 factory) {
    }

    public void g0() {
    }

    public void t(boolean node) {
        depth--;
    }

    public q1_2 p() {
        return locals;
    }

    public Object J() {
        return O ? l_2.h : slots.get(next++);
    }

    public void d0(Object value) {
        if (O) {
            slots.add(value);
        } else {
            slots.set(next - 1, value);
        }
    }

    public boolean i(Object value) {
        boolean changed = O || !java.util.Objects.equals(J(), value);
        if (changed) {
            d0(value);
        }
        return changed;
    }

    public void c(Object value, a1.k_2 setter) {
    }

    public x1_2 v() {
        if (--depth == 0) {
            O = false;
        }
        return scope;
    }

    /**
     * The view kept in the next slot: on the first composition, factory makes it from the root's context and
     * it is added to the root with params.
     */
    public View e(b3.c_2 factory, ViewGroup.LayoutParams params) {
        Object slot = J();
        if (slot != l_2.h) {
            return (View) slot;
        }
        View view = (View) factory.invoke(a.a.getContext());
        a.a.addView(view, params);
        d0(view);
        return view;
    }

    /** Recomposes through the scope's lambda, reading the slots from the start. */
    public void f() {
        next = 0;
        scope.d.invoke(this, 1);
    }
}
