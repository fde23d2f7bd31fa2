/*
 * Starts MainActivity with a back camera added through CameraTestSupport. Checks the view tree the
 * activity builds, the EV range the view model exposes and the sizes the controller and activity
 * settle on.
 */
package com.torrario.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsThePreviewWithItsEvControlsAndOpensTheBackCamera() throws Exception {
        CameraTestSupport.addBackCamera();
        MainActivity activity = CameraTestSupport.startWithCamera().get();

        // The content view's first child is the activity's root. Its children are expected in
        // order: GL preview, EV label, slider.
        ViewGroup root = (ViewGroup) activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        assertSame(activity.getGlSurfaceView(), root.getChildAt(0));
        assertEquals(GLSurfaceView.class, root.getChildAt(0).getClass());
        assertEquals("EV +0", ((TextView) root.getChildAt(1)).getText().toString());
        SeekBar slider = (SeekBar) root.getChildAt(2);
        assertEquals(-12, activity.getViewModel().getAeCompMin().getValue());
        assertEquals(12, activity.getViewModel().getAeCompMax().getValue());
        // An EV range of -12 to 12 gives the slider a max of 24, one step per unit from min to
        // max.
        assertEquals(24, slider.getMax());
        assertEquals(CameraTestSupport.FOUR_THREE, activity.getController().getPreviewSize());
        assertEquals(CameraTestSupport.FOUR_THREE, activity.getFrameSize());
    }
}
