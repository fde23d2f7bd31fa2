package androidx.lifecycle;

import java.util.ArrayList;

/** Stand-in for AndroidX's Lifecycle: hands each event of its owner to the observers added to it. */
public final class z_2 {
    private final ArrayList<v_2> observers = new ArrayList<>();
    private final x_2 owner;

    public z_2(x_2 owner) {
        this.owner = owner;
    }

    public void a(v_2 observer) {
        observers.add(observer);
    }

    public void b(v_2 observer) {
        observers.remove(observer);
    }

    public void c(o_2 event) {
        for (v_2 observer : new ArrayList<>(observers)) {
            observer.e(owner, event);
        }
    }
}
