/*
 * Checks which camera and output size the controller picks, and what exposure range reaches the
 * view model. Each test first registers cameras with Robolectric's camera manager, then reads
 * frameSize or the view model once startWithCamera has opened the camera. The last test swaps in a
 * camera manager shadow that makes the open fail, and checks that the failure surfaces and no
 * frame size is set.
 */
package com.torrario.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.util.Range;
import android.util.Size;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraManager;

/** The camera and size that MainActivity opens, and the slider range it is given. */
@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest {
    private static final Size VGA = new Size(640, 480);
    private static final Range<Integer> RANGE = new Range<>(-6, 6);

    @Test
    public void theBackCameraIsChosenOverOthers() throws Exception {
        // The front camera is registered first with id 0, so the back camera wins by its facing,
        // not by its order.
        CameraTestSupport.addCamera("0", CameraCharacteristics.LENS_FACING_FRONT, RANGE, VGA);
        CameraTestSupport.addCamera("1", CameraCharacteristics.LENS_FACING_BACK, RANGE, CameraTestSupport.FOUR_THREE);

        assertEquals(CameraTestSupport.FOUR_THREE, CameraTestSupport.startWithCamera().get().getFrameSize());
    }

    @Test
    public void withoutABackCameraTheFirstIsChosen() throws Exception {
        // With no back camera, the front camera with id 0 is picked even though the external
        // camera offers the 4:3 size.
        CameraTestSupport.addCamera("0", CameraCharacteristics.LENS_FACING_FRONT, RANGE, VGA);
        CameraTestSupport.addCamera("1", CameraCharacteristics.LENS_FACING_EXTERNAL, RANGE, CameraTestSupport.FOUR_THREE);

        assertEquals(VGA, CameraTestSupport.startWithCamera().get().getFrameSize());
    }

    @Test
    public void withoutAFourThreeSizeTheLargestOfAnyRatioIsChosen() throws Exception {
        // None of these sizes is 4:3. By pixel count 1280x720 is 921,600, 1080x1080 is 1,166,400
        // and 1920x1080 is 2,073,600, so WIDE is expected.
        CameraTestSupport.addCamera("0", CameraCharacteristics.LENS_FACING_BACK, RANGE, new Size(1280, 720),
                CameraTestSupport.WIDE, new Size(1080, 1080));

        assertEquals(CameraTestSupport.WIDE, CameraTestSupport.startWithCamera().get().getFrameSize());
    }

    @Test
    public void withoutACompensationRangeTheSliderSpansZeroToZero() throws Exception {
        // Passing null leaves CONTROL_AE_COMPENSATION_RANGE unset on this camera.
        CameraTestSupport.addCamera("0", CameraCharacteristics.LENS_FACING_BACK, null, CameraTestSupport.FOUR_THREE);

        MainActivity activity = CameraTestSupport.startWithCamera().get();

        assertEquals(0, activity.getViewModel().getAeCompMin().getValue());
        assertEquals(0, activity.getViewModel().getAeCompMax().getValue());
    }

    @Test
    @Config(shadows = DisconnectingCameraManager.class)
    public void aCameraDisconnectedWhileOpeningFailsTheOpen() throws Exception {
        CameraTestSupport.addBackCamera();
        List<Throwable> failures = new CopyOnWriteArrayList<>();
        // The failed open surfaces as an uncaught exception on this thread, and the handler
        // collects it so the test can check its message.
        Thread.currentThread().setUncaughtExceptionHandler((thread, failure) -> failures.add(failure));
        try {
            MainActivity activity = CameraTestSupport.start(PackageManager.PERMISSION_GRANTED).get();
            // The grant alone does not open the camera; the surface event is needed as well.
            activity.onSurfaceCreated(null, null);
            CameraTestSupport.waitFor(() -> !failures.isEmpty());

            assertEquals("Camera disconnected", failures.get(0).getMessage());
            // frameSize is assigned only after openCamera returns, so it stays null when the open
            // fails.
            assertNull(activity.getFrameSize());
        } finally {
            // The handler is cleared so later tests on this thread see uncaught exceptions as
            // usual.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /** Robolectric's camera manager, but each camera is disconnected, as by another app, before it opens. */
    @Implements(CameraManager.class)
    public static class DisconnectingCameraManager extends ShadowCameraManager {
        /**
         * Robolectric applies this shadow method only when the tests run at SDK level 35.
         */
        @Implementation(minSdk = 35, maxSdk = 35)
        @Override
        protected CameraDevice openCameraDeviceUserAsync(String id, CameraDevice.StateCallback callback,
                Executor executor, int uid, int oomScoreOffset, int rotationOverride) {
            // The app's callback is wrapped so an opened device is reported as disconnected, and
            // the app never receives onOpened.
            return super.openCameraDeviceUserAsync(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    callback.onDisconnected(device);
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    callback.onDisconnected(device);
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    callback.onError(device, error);
                }
            }, executor, uid, oomScoreOffset, rotationOverride);
        }
    }
}
