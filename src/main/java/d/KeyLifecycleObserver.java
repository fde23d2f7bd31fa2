/*
 * Binds one key of an ActivityResultRegistry to a lifecycle. On start it installs a
 * CallbackAndContract for the key and passes stored results to MainActivity.handleResult; on stop
 * it removes the callback; on destroy it clears the key's request-code mapping, pending results
 * and lifecycle observers. The callback is cast to ResultCallback and parsed results to Boolean,
 * so other types fail with ClassCastException.
 */
package d;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;

import com.torrario.camera.MainActivity;
import com.torrario.camera.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

public final class KeyLifecycleObserver implements v_2 {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final e.a_2 contract;

    public KeyLifecycleObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, e.a_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    /**
     * ON_START registers the callback, then delivers any result held for this key in parsedPendingResults and in
     * pendingResults. Both can fire on the same start. ON_STOP only unregisters, so results arriving while stopped
     * are kept. ON_DESTROY releases the key entirely.
     */
    @Override
    public final void e(x_2 owner, o_2 event) {
        boolean equals = o_2.ON_START.equals(event);
        if (equals) {
            // put replaces any earlier callback registered under the same key.
            registry.keyToCallback.put(key, new CallbackAndContract(contract, callback));
            HashMap<String, Object> pending = registry.parsedPendingResults;
            if (pending.containsKey(key)) {
                Object result = pending.get(key);
                // The entry is removed before the result is handled, so each stored result is
                // delivered only once.
                pending.remove(key);
                MainActivity.handleResult(((ResultCallback) callback).activity, (Boolean) result);
            }
            Bundle pendingBundle = registry.pendingResults;
            // This bundle holds unparsed ActivityResult values, which contract.a turns into a
            // Boolean from their data and resultCode.
            ActivityResult parcelable = pendingBundle.getParcelable(key);
            if (parcelable != null) {
                pendingBundle.remove(key);
                Boolean parsed = contract.a(parcelable.data, parcelable.resultCode);
                MainActivity.handleResult(((ResultCallback) callback).activity, parsed);
            }
        } else if (o_2.ON_STOP.equals(event)) {
            registry.keyToCallback.remove(key);
        } else if (o_2.ON_DESTROY.equals(event)) {
            // The request code mapping is kept while the key is still in launchedKeys, so a result for a
            // launch still in flight can be matched later.
            if (!registry.launchedKeys.contains(key)) {
                // Both directions of the mapping are dropped together so that neither table keeps
                // a stale entry.
                Integer requestCode = registry.keyToRequestCode.remove(key);
                if (requestCode != null) {
                    registry.requestCodeToKey.remove(requestCode);
                }
            }
            registry.keyToCallback.remove(key);
            HashMap<String, Object> pending = registry.parsedPendingResults;
            if (pending.containsKey(key)) {
                // Results still waiting at destroy are logged and then discarded rather than
                // delivered.
                Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + pending.get(key));
                pending.remove(key);
            }
            Bundle pendingBundle = registry.pendingResults;
            if (pendingBundle.containsKey(key)) {
                Log.w("ActivityResultRegistry",
                        "Dropping pending result for request " + key + ": " + String.valueOf(pendingBundle.getParcelable(key)));
                pendingBundle.remove(key);
            }
            HashMap<String, LifecycleContainer> containers = registry.keyToLifecycleContainers;
            LifecycleContainer container = containers.get(key);
            if (container != null) {
                ArrayList<v_2> observers = container.observers;
                // Each observer recorded for the key is removed from the container's lifecycle
                // through b, and then the list and the container entry are cleared.
                for (v_2 observer : observers) {
                    container.lifecycle.b(observer);
                }
                observers.clear();
                containers.remove(key);
            }
        }
    }
}
