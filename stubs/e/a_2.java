/*
 * Only result parsing is present, with AndroidX's rule: true only for RESULT_OK with a granted
 * entry.
 */
package e;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

/** Stand-in for AndroidX's RequestPermission contract: parses a permission request's result. */
public final class a_2 {
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public final Boolean a(Intent intent, int resultCode) {
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return Boolean.FALSE;
        }
        int[] grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }
}
