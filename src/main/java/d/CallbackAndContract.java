package d;

/**
 * The active callback of a started key and the contract that parses its result.
 */
public final class CallbackAndContract {
    public final ActivityResultCallback callback;
    public final e.a_2 contract;

    public CallbackAndContract(e.a_2 contract, ActivityResultCallback callback) {
        this.contract = contract;
        this.callback = callback;
    }
}
