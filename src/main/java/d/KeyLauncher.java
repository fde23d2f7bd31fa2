package d;

/**
 * Holds the registry, key and contract this handle was created with.
 */
public final class KeyLauncher extends ActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;
    public final e.a_2 contract;

    public KeyLauncher(ActivityResultRegistry registry, String key, e.a_2 contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /**
     * Marks the key as awaiting a result and asks the registry to start the request under its code.
     */
    @Override
    public final void launch() {
        registry.launchedKeys.add(key);
        registry.onLaunch(registry.keyToRequestCode.get(key), contract);
    }
}
