/*
 * Test helpers that register cameras with the application's camera manager through Robolectric
 * shadows. They drive MainActivity through the steps a device would: setup, the permission answer,
 * the GL surface callbacks and a first draw. waitFor runs the main looper in short rounds, so work
 * the activity posts there proceeds while other threads finish.
 */
package com.torrario.camera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;
import android.util.Size;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** Gives Robolectric's camera manager cameras, and starts MainActivity as a device would. */
final class CameraTestSupport {
    static final Size WIDE = new Size(1920, 1080);
    /**
     * 1440 by 1080 is 4:3, while WIDE is 16:9.
     */
    static final Size FOUR_THREE = new Size(1440, 1080);

    static void addCamera(String id, int facing, Range<Integer> aeRange, Size... sizes) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        // A null range leaves the key unset, for tests of a camera without exposure compensation.
        if (aeRange != null) {
            shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, aeRange);
        }
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : sizes) {
            map.addOutputSize(size);
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera(id, characteristics);
    }

    static void addBackCamera() {
        // The -12..12 range gives the slider test its 24 steps, and the camera offers both a 16:9
        // and a 4:3 size.
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, new Range<>(-12, 12), WIDE, FOUR_THREE);
    }

    /** Builds MainActivity and answers its permission request. */
    static ActivityController<MainActivity> start(int grant) {
        // setup() takes the activity through create, start and resume, so the permission request
        // made in onCreate has already happened.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        answer(controller.get(), grant);
        return controller;
    }

    static void answer(MainActivity activity, int grant) {
        // The request code comes from the last permission request, which MainActivity made with
        // the registry's code for its key.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // One grant result for the camera permission, which dispatchResult routes back to the key
        // by that code.
        activity.onRequestPermissionsResult(requestCode, new String[] {Manifest.permission.CAMERA}, new int[] {grant});
    }

    /** Starts MainActivity with the permission granted, plays the GL surface's events and waits for the camera. */
    static ActivityController<MainActivity> startWithCamera() throws InterruptedException {
        ActivityController<MainActivity> controller = start(PackageManager.PERMISSION_GRANTED);
        MainActivity activity = controller.get();
        // The renderer callbacks are called directly on the test thread, with a 1080 by 2340
        // surface.
        activity.onSurfaceCreated(null, null);
        activity.onSurfaceChanged(null, 1080, 2340);
        // The open finishes asynchronously, so the helper waits for frameSize before drawing once
        // with it.
        waitFor(() -> activity.getFrameSize() != null);
        activity.onDrawFrame(null);
        return controller;
    }

    /** Runs the main looper until done holds, while other threads work. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of about 10 ms each, roughly five seconds; after that the assert
        // fails the test if done never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
