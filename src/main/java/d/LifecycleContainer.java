package d;

import androidx.lifecycle.v_2;
import androidx.lifecycle.z_2;

import java.util.ArrayList;

/**
 * The lifecycle a key was registered with, and the observers added to it for that key.
 */
public final class LifecycleContainer {
    public final z_2 lifecycle;
    public final ArrayList<v_2> observers = new ArrayList<>();

    public LifecycleContainer(z_2 lifecycle) {
        this.lifecycle = lifecycle;
    }
}
