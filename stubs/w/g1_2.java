package w;

import o3.n0_2;

/** Stand-in for the State that collectAsState gives: reads the flow's current value. */
public final class g1_2 implements d3_2 {
    private final n0_2 flow;

    public g1_2(n0_2 flow) {
        this.flow = flow;
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }
}
