package d;

/**
 * A launcher for a registered key.
 */
public abstract class ActivityResultLauncher {
    /**
     * Launches the request.
     */
    public abstract void launch();
}
