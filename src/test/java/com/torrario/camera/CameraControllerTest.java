package com.torrario.camera;

import static org.junit.Assert.assertEquals;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The camera and size that MainActivity opens, and the slider range it is given. */
@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest {
    private static final Size VGA = new Size(640, 480);
    private static final Range<Integer> RANGE = new Range<>(-6, 6);

    @Test
    public void theBackCameraIsChosenOverOthers() throws Exception {
        CameraTestSupport.addCamera("0", CameraCharacteristics.LENS_FACING_FRONT, RANGE, VGA);
        CameraTestSupport.addCamera("1", CameraCharacteristics.LENS_FACING_BACK, RANGE, CameraTestSupport.FOUR_THREE);

        assertEquals(CameraTestSupport.FOUR_THREE, CameraTestSupport.startWithCamera().get().getFrameSize());
    }

    @Test
    public void withoutABackCameraTheFirstIsChosen() throws Exception {
        CameraTestSupport.addCamera("0", CameraCharacteristics.LENS_FACING_FRONT, RANGE, VGA);
        CameraTestSupport.addCamera("1", CameraCharacteristics.LENS_FACING_EXTERNAL, RANGE, CameraTestSupport.FOUR_THREE);

        assertEquals(VGA, CameraTestSupport.startWithCamera().get().getFrameSize());
    }

    @Test
    public void withoutAFourThreeSizeTheLargestOfAnyRatioIsChosen() throws Exception {
        CameraTestSupport.addCamera("0", CameraCharacteristics.LENS_FACING_BACK, RANGE, new Size(1280, 720),
                CameraTestSupport.WIDE, new Size(1080, 1080));

        assertEquals(CameraTestSupport.WIDE, CameraTestSupport.startWithCamera().get().getFrameSize());
    }

    @Test
    public void withoutACompensationRangeTheSliderSpansZeroToZero() throws Exception {
        CameraTestSupport.addCamera("0", CameraCharacteristics.LENS_FACING_BACK, null, CameraTestSupport.FOUR_THREE);

        MainActivity activity = CameraTestSupport.startWithCamera().get();

        assertEquals(0, activity.getViewModel().getAeCompMin().getValue());
        assertEquals(0, activity.getViewModel().getAeCompMax().getValue());
    }
}
