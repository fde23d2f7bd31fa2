package w;

import android.view.ViewGroup;

/** Stand-in for Compose's view applier: holds the root ViewGroup the screen's views are added to. */
public final class d_2 {
    public final ViewGroup a;

    public d_2(ViewGroup root) {
        a = root;
    }
}
