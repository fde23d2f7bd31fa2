package d;

/**
 * The active callback of a started key and the contract that parses its result.
 */
public final class g_2 {
    public final c_2 a;
    public final e.a_2 b;

    public g_2(e.a_2 contract, c_2 callback) {
        this.b = contract;
        a = callback;
    }
}
