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

public final class e_2 implements v_2 {
    public final i_2 k;
    public final String h;
    public final c_2 i;
    public final e.a_2 j;

    public e_2(i_2 registry, String key, c_2 callback, e.a_2 contract) {
        this.k = registry;
        this.h = key;
        i = callback;
        this.j = contract;
    }

    /**
     * ON_START registers the callback, then delivers any result held for this key in f and in g.
     * Both can fire on the same start. ON_STOP only unregisters, so results arriving while stopped
     * are kept. ON_DESTROY releases the key entirely.
     */
    @Override
    public final void e(x_2 owner, o_2 event) {
        boolean equals = o_2.ON_START.equals(event);
        String key = this.h;
        i_2 registry = this.k;
        if (equals) {
            e.a_2 contract = this.j;
            c_2 callback = i;
            registry.e.put(key, new g_2(contract, callback));
            HashMap pending = registry.f;
            if (pending.containsKey(key)) {
                Object result = pending.get(key);
                pending.remove(key);
                // The callback is cast to ResultCallback, so any other callback type throws
                // ClassCastException here.
                MainActivity.handleResult(((ResultCallback) callback).activity, (Boolean) result);
            }
            Bundle pendingBundle = registry.g;
            b_2 parcelable = (b_2) pendingBundle.getParcelable(key);
            if (parcelable != null) {
                pendingBundle.remove(key);
                // A parceled result is parsed through the contract from its stored intent and
                // result code before delivery.
                Boolean parsed = contract.a(parcelable.i, parcelable.h);
                MainActivity.handleResult(((ResultCallback) callback).activity, parsed);
            }
        } else if (o_2.ON_STOP.equals(event)) {
            registry.e.remove(key);
        } else if (o_2.ON_DESTROY.equals(event)) {
            // The request code mapping is kept while the key is still in d, so a result for a
            // launch still in flight can be matched later.
            if (!registry.d.contains(key)) {
                Integer requestCode = (Integer) registry.b.remove(key);
                if (requestCode != null) {
                    registry.a.remove(requestCode);
                }
            }
            registry.e.remove(key);
            HashMap pending = registry.f;
            if (pending.containsKey(key)) {
                // Results that were never delivered are logged and discarded, not kept past
                // destroy.
                Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + pending.get(key));
                pending.remove(key);
            }
            Bundle pendingBundle = registry.g;
            if (pendingBundle.containsKey(key)) {
                Log.w("ActivityResultRegistry",
                        "Dropping pending result for request " + key + ": " + String.valueOf(pendingBundle.getParcelable(key)));
                pendingBundle.remove(key);
            }
            HashMap containers = registry.c;
            h_2 container = (h_2) containers.get(key);
            if (container != null) {
                ArrayList observers = container.b;
                // Every observer in the container is detached from its lifecycle before the
                // container is cleared and dropped.
                for (v_2 observer : (ArrayList<v_2>) observers) {
                    container.a.b(observer);
                }
                observers.clear();
                containers.remove(key);
            }
        }
    }
}
