package d;

/**
 * Holds the registry, key and contract this handle was created with.
 */
public final class f_2 extends d_2 {
    public final i_2 c;
    public final String a;
    public final e.a_2 b;

    public f_2(i_2 registry, String key, e.a_2 contract) {
        this.c = registry;
        a = key;
        this.b = contract;
    }

    /**
     * Marks the key as awaiting a result and asks the registry to start the request under its code.
     */
    @Override
    public final void d() {
        c.d.add(a);
        c.b((Integer) c.b.get(a), b);
    }
}
