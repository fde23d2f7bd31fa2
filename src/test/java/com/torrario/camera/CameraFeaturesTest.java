/*
 * Drives MainActivity end to end under Robolectric with two recording shadows. It covers
 * permission refusal, the exposure slider, tap to save, teardown on destroy and the parcel round
 * trip of ActivityResult. CaptureSession.REQUESTS is a static list of the capture requests sent,
 * which tests read to see what reached the camera. Texture.RELEASED is checked for the renderer's
 * surface texture after destroy. Each test gets a fresh back camera with a -12..12 range from
 * addBackCamera.
 */
package com.torrario.camera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import d.ActivityResult;

import java.io.InputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** One test per feature of the app, each through MainActivity as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingShadows.CaptureSession.class, RecordingShadows.Texture.class})
public class CameraFeaturesTest {
    @Before
    public void addBackCamera() {
        // REQUESTS is static, so it is cleared to keep an earlier test's requests out of the
        // counts and out of the last-request lookup.
        RecordingShadows.CaptureSession.REQUESTS.clear();
        CameraTestSupport.addBackCamera();
    }

    @Test
    public void refusedPermissionFinishesWithTheCameraClosed() throws Exception {
        MainActivity activity = CameraTestSupport.start(PackageManager.PERMISSION_DENIED).get();
        // Even with the surface ready, openCameraWhenReady returns early because the permission
        // was not granted.
        activity.onSurfaceCreated(null, null);
        // Idling runs anything posted to the main thread before the checks.
        shadowOf(getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // No preview size and no recorded capture request together show the camera was never
        // opened.
        assertNull(activity.getController().getPreviewSize());
        assertTrue(RecordingShadows.CaptureSession.REQUESTS.isEmpty());
    }

    @Test
    public void movingTheSliderSetsTheRoundedEvOnLabelAndCamera() throws Exception {
        MainActivity activity = CameraTestSupport.startWithCamera().get();
        // The test relies on CameraScreen's layout: the content view's first child holds the label
        // at index 1 and the slider at index 2.
        ViewGroup root = (ViewGroup) activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        TextView label = (TextView) root.getChildAt(1);
        SeekBar slider = (SeekBar) root.getChildAt(2);

        // 24 intervals over -12..12, one a whole value: stop 15 is +3, stop 9 is -3.
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 15, true);
        // The value is checked in three places: the view model, the label text with an explicit
        // sign, and the last capture request sent to the camera.
        assertEquals(3, activity.getViewModel().getAeComp().getValue());
        assertEquals("EV +3", label.getText().toString());
        assertEquals(3, (int) lastExposureCompensation());

        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 9, true);
        assertEquals(-3, activity.getViewModel().getAeComp().getValue());
        assertEquals("EV -3", label.getText().toString());
        assertEquals(-3, (int) lastExposureCompensation());
    }

    @Test
    public void tapSavesOneJpegToTheGallery() throws Exception {
        MainActivity activity = CameraTestSupport.startWithCamera().get();
        ContentResolver resolver = activity.getContentResolver();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.IS_PENDING};

        // The click queues capture on the GL thread, so saving happens away from the test thread
        // and the test polls for it.
        activity.getGlSurfaceView().performClick();
        CameraTestSupport.waitFor(() -> {
            try (Cursor cursor = resolver.query(images, columns, null, null, null)) {
                // IS_PENDING 0 marks the MediaStore row as finished, so the wait ends only after
                // the image has been fully written.
                return cursor.moveToFirst() && cursor.getInt(3) == 0;
            }
        });

        try (Cursor cursor = resolver.query(images, columns, null, null, null)) {
            // Exactly one row shows that one tap saves a single image.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertTrue(cursor.getString(1), cursor.getString(1).matches("Ajna_\\d+\\.jpg"));
            assertTrue(cursor.getString(2), cursor.getString(2).startsWith("DCIM/Camera"));
            try (InputStream in = resolver.openInputStream(Uri.withAppendedPath(images, cursor.getString(0)))) {
                // FF D8 is the JPEG start-of-image marker, so the stored bytes are checked to be a
                // JPEG, not just named like one.
                assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, in.readNBytes(2));
            }
        }
    }

    @Test
    public void destroyClosesTheCameraAndReleasesTheRenderer() throws Exception {
        ActivityController<MainActivity> controller = CameraTestSupport.startWithCamera();
        MainActivity activity = controller.get();
        // Requests already sent while opening are counted, so only requests made after destroy are
        // compared.
        int sent = RecordingShadows.CaptureSession.REQUESTS.size();

        controller.pause().stop().destroy();
        // Setting exposure after destroy must send no request, because onDestroy destroyed the
        // controller.
        activity.getController().setExposureCompensation(4);

        assertEquals(sent, RecordingShadows.CaptureSession.REQUESTS.size());
        SurfaceTexture texture = activity.getRenderer().getSurfaceTexture();
        // onDestroy queues the release to the GL thread, so the test waits for it rather than
        // checking at once.
        CameraTestSupport.waitFor(() -> RecordingShadows.Texture.RELEASED.contains(texture));
    }

    @Test
    public void resultParcelComesBackThroughItsCreator() {
        Parcel parcel = Parcel.obtain();
        new ActivityResult(new Intent("granted"), Activity.RESULT_OK).writeToParcel(parcel, 0);
        // Rewinding to 0 makes the creator read from the start of what was just written.
        parcel.setDataPosition(0);

        // CREATOR is ParcelableCreator kind 0, which reads the result code and then the intent,
        // the same order writeToParcel wrote them.
        ActivityResult result = ActivityResult.CREATOR.createFromParcel(parcel);

        assertEquals("granted", result.data.getAction());
        assertEquals(Activity.RESULT_OK, result.resultCode);
        parcel.recycle();
    }

    private static Integer lastExposureCompensation() {
        List<CaptureRequest> requests = RecordingShadows.CaptureSession.REQUESTS;
        // Throws if no request was recorded, since the index would then be -1.
        CaptureRequest last = requests.get(requests.size() - 1);
        return last.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION);
    }
}
