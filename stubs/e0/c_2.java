package e0;

import b3.f_2;

/** Stand-in for Compose's composable lambda: invoke runs its block. */
public final class c_2 implements f_2 {
    public final int a;
    public final Object b;

    public c_2(int key, Object block, boolean tracked) {
        a = key;
        b = block;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return ((f_2) b).invoke(p1, p2, p3);
    }
}
