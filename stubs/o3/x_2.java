package o3;

import b3.c_2;

/** Stand-in for kotlinx's read-only view of a MutableStateFlow. */
public final class x_2 implements n0_2 {
    private final p0_2 flow;

    public x_2(p0_2 flow) {
        this.flow = flow;
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public void a(c_2 observer) {
        flow.a(observer);
    }
}
