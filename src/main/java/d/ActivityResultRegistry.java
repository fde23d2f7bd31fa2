package d;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.z_2;

import com.torrario.camera.MainActivity;
import com.torrario.camera.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * launchedKeys lists keys awaiting a result; parsedPendingResults and pendingResults hold results waiting for a
 * start.
 */
public abstract class ActivityResultRegistry {
    public final HashMap<Integer, String> requestCodeToKey = new HashMap<>();
    public final HashMap<String, Integer> keyToRequestCode = new HashMap<>();
    public final HashMap<String, LifecycleContainer> keyToLifecycleContainers = new HashMap<>();
    public ArrayList<String> launchedKeys = new ArrayList<>();
    public final transient HashMap<String, CallbackAndContract> keyToCallback = new HashMap<>();
    public final HashMap<String, Object> parsedPendingResults = new HashMap<>();
    public final Bundle pendingResults = new Bundle();

    /**
     * Returns false only for an unknown request code. Delivers at once only when the key has an
     * active callback and is in launchedKeys, removing it from there. Otherwise the result is stored and true is
     * returned.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent intent) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackAndContract entry = keyToCallback.get(key);
        if (entry != null) {
            ActivityResultCallback callback = entry.callback;
            if (callback != null && launchedKeys.contains(key)) {
                Boolean result = entry.contract.a(intent, resultCode);
                MainActivity.handleResult(((ResultCallback) callback).activity, result);
                launchedKeys.remove(key);
                return true;
            }
        }
        // No active callback: keep the result until the key is started again.
        parsedPendingResults.remove(key);
        // Bundle keys are unique, so a later result for the same key replaces an earlier one.
        ActivityResult pendingResult = new ActivityResult(intent, resultCode);
        pendingResults.putParcelable(key, pendingResult);
        return true;
    }

    /**
     * Registers key: gives it a free request code, mapped both ways, and adds to lifecycle an observer, kept in
     * the key's container, that starts, stops and releases the key with it.
     */
    public final KeyLauncher register(String key, z_2 lifecycle, e.a_2 contract, ActivityResultCallback callback) {
        if (!keyToRequestCode.containsKey(key)) {
            int requestCode = 1;
            while (requestCodeToKey.containsKey(requestCode)) {
                requestCode++;
            }
            requestCodeToKey.put(requestCode, key);
            keyToRequestCode.put(key, requestCode);
        }
        LifecycleContainer container = keyToLifecycleContainers.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
            keyToLifecycleContainers.put(key, container);
        }
        KeyLifecycleObserver observer = new KeyLifecycleObserver(this, key, callback, contract);
        lifecycle.a(observer);
        container.observers.add(observer);
        return new KeyLauncher(this, key, contract);
    }

    public abstract void onLaunch(int requestCode, e.a_2 contract);
}
