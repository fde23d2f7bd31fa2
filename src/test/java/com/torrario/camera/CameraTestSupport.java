package com.torrario.camera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** Gives Robolectric's camera manager cameras, and starts MainActivity as a device would. */
final class CameraTestSupport {
    static final Size WIDE = new Size(1920, 1080);
    static final Size FOUR_THREE = new Size(1440, 1080);

    static void addCamera(String id, int facing, Range<Integer> aeRange, Size... sizes) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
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
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, new Range<>(-12, 12), WIDE, FOUR_THREE);
    }

    /** Builds MainActivity and answers its permission request. */
    static MainActivity start(int grant) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, new String[] {Manifest.permission.CAMERA}, new int[] {grant});
        return activity;
    }

    /** Starts MainActivity with the permission granted, plays the GL surface's events and waits for the camera. */
    static MainActivity startWithCamera() throws InterruptedException {
        MainActivity activity = start(PackageManager.PERMISSION_GRANTED);
        activity.onSurfaceCreated(null, null);
        activity.onSurfaceChanged(null, 1080, 2340);
        for (int i = 0; i < 500 && activity.getFrameSize() == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("camera opened", activity.getFrameSize());
        activity.onDrawFrame(null);
        return activity;
    }
}
