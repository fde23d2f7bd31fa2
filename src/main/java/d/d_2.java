package d;

/**
 * A launcher for a registered key.
 */
public abstract class d_2 {
    /**
     * Launches the request.
     */
    public abstract void d();
}
