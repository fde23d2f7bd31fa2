/*
 * Tests an ActivityResultRegistry whose onLaunch only stores the request code, together with how
 * MainActivity handles the camera permission result. Results come through CameraTestSupport.answer
 * or registry.dispatchResult. An activity that is finishing shows that a refusal reached the
 * callback.
 */
package com.torrario.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.lifecycle.o_2;
import androidx.lifecycle.z_2;

import d.ActivityResultRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The permission's activity-result registry (package d) and its contract. */
@RunWith(RobolectricTestRunner.class)
public class ResultRegistryTest {
    /**
     * setup() takes the activity through create, start and resume, so each test begins with a
     * resumed activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private int launchedCode = -1;
    /**
     * Launching through this registry starts nothing. It keeps the request code so that a test can
     * dispatch a result to it.
     */
    private final ActivityResultRegistry registry = new ActivityResultRegistry() {
        @Override
        public void onLaunch(int requestCode, e.a_2 contract) {
            launchedCode = requestCode;
        }
    };

    @Test
    public void aResultForAnUnknownRequestCodeIsRefused() {
        // No callback is registered for code 42, so dispatchResult returns false.
        assertFalse(registry.dispatchResult(42, Activity.RESULT_OK, new Intent()));
    }

    @Test
    public void aResultWhileStoppedIsKeptAndDeliveredAtTheNextStart() {
        controller.pause().stop();
        CameraTestSupport.answer(activity, PackageManager.PERMISSION_DENIED);
        // The denial is held while the activity is stopped. Only the restart below delivers it and
        // makes the activity finish.
        assertFalse(activity.isFinishing());

        controller.restart();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyDropsAResultNeverDelivered() {
        controller.pause().stop();
        CameraTestSupport.answer(activity, PackageManager.PERMISSION_DENIED);

        controller.destroy();

        // The undelivered result produces exactly one log entry under the registry's tag, and the
        // activity never finishes.
        assertEquals(1, ShadowLog.getLogsForTag("ActivityResultRegistry").size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCancelledResultIsNotAGrant() {
        z_2 lifecycle = new z_2(activity);
        registry.register("camera", lifecycle, new e.a_2(), new ResultCallback(activity)).launch();
        // Moving the lifecycle to ON_START lets the dispatched result reach the callback at once.
        lifecycle.c(o_2.ON_START);
        Intent granted = new Intent().putExtra(e.a_2.EXTRA_PERMISSION_GRANT_RESULTS,
                new int[] {PackageManager.PERMISSION_GRANTED});

        // The extras carry a grant, but RESULT_CANCELED makes the contract return false, so the
        // callback refuses and the activity finishes.
        assertTrue(registry.dispatchResult(launchedCode, Activity.RESULT_CANCELED, granted));

        assertTrue(activity.isFinishing());
    }
}
