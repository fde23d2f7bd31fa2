package d;

/**
 * The type of a registered result callback.
 */
public interface ActivityResultCallback {
}
