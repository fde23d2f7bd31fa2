package o3;

import b3.c_2;

import java.util.ArrayList;
import java.util.Objects;

/** Stand-in for kotlinx's MutableStateFlow: holds a value and tells its observers when it changes. */
public final class p0_2 implements w_2 {
    private final ArrayList<c_2> observers = new ArrayList<>();
    private volatile Object value;

    public p0_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void k(Object newValue) {
        if (Objects.equals(value, newValue)) {
            return;
        }
        value = newValue;
        for (c_2 observer : new ArrayList<>(observers)) {
            observer.invoke(newValue);
        }
    }

    /**
     * Unlike kotlinx, a new observer gets no current value, and k calls observers synchronously.
     */
    @Override
    public void a(c_2 observer) {
        observers.add(observer);
    }
}
