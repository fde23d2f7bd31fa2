package d;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.z_2;

import com.torrario.camera.MainActivity;
import com.torrario.camera.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * a maps request code to key and b maps key to request code. c holds per-key lifecycle containers,
 * and d lists keys awaiting a result. e holds the active callback per key, and f and g hold
 * results waiting for a start.
 */
public abstract class i_2 {
    public final HashMap a = new HashMap<>();
    public final HashMap b = new HashMap<>();
    public final HashMap c = new HashMap<>();
    public ArrayList d = new ArrayList<>();
    public final transient HashMap e = new HashMap<>();
    public final HashMap f = new HashMap<>();
    public final Bundle g = new Bundle();

    /**
     * Returns false only for an unknown request code. Delivers at once only when the key has an
     * active callback and is in d, removing it from d. Otherwise the result is stored and true is
     * returned.
     */
    public final boolean a(int requestCode, int resultCode, Intent intent) {
        String key = (String) a.get(requestCode);
        if (key == null) {
            return false;
        }
        g_2 entry = (g_2) e.get(key);
        if (entry != null) {
            c_2 callback = entry.a;
            if (callback != null && d.contains(key)) {
                Boolean result = entry.b.a(intent, resultCode);
                MainActivity.handleResult(((ResultCallback) callback).activity, result);
                d.remove(key);
                return true;
            }
        }
        // No active callback: keep the result until the key is started again.
        f.remove(key);
        // Bundle keys are unique, so a later result for the same key replaces an earlier one.
        b_2 pendingResult = new b_2(intent, resultCode);
        g.putParcelable(key, pendingResult);
        return true;
    }

    /**
     * Registers key: gives it a free request code, mapped both ways in a and b, and adds to lifecycle an
     * observer, kept in the key's container in c, that starts, stops and releases the key with it.
     */
    public final f_2 h(String key, z_2 lifecycle, e.a_2 contract, c_2 callback) {
        if (!b.containsKey(key)) {
            int requestCode = 1;
            while (a.containsKey(requestCode)) {
                requestCode++;
            }
            a.put(requestCode, key);
            b.put(key, requestCode);
        }
        h_2 container = (h_2) c.get(key);
        if (container == null) {
            container = new h_2(lifecycle);
            c.put(key, container);
        }
        e_2 observer = new e_2(this, key, callback, contract);
        lifecycle.a(observer);
        container.b.add(observer);
        return new f_2(this, key, contract);
    }

    public abstract void b(int requestCode, e.a_2 contract);
}
