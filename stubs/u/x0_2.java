package u;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import b3.c_2;

import i0.p_2;

import w.m_2;
import w.r_2;

/**
 * Stand-in for Compose's Slider: a SeekBar at the bottom of the root over valueRange, with steps stops between
 * its ends (continuous with 0). A move by the user calls onValueChange with the value as a Float.
 */
public final class x0_2 {
    private static final int CONTINUOUS = 1000;

    public static void a(float value, c_2 onValueChange, p_2 modifier, boolean enabled, h3.a_2 valueRange, int steps,
            Object onValueChangeFinished, x_2 colors, Object interactionSource, m_2 composer, int changed, int defaults) {
        SeekBar bar = (SeekBar) ((r_2) composer).e(context -> new SeekBar((Context) context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Bit 3 of defaults leaves enabled to its default, true.
        bar.setEnabled(enabled || (defaults & 8) != 0);
        int intervals = steps > 0 ? steps + 1 : CONTINUOUS;
        float span = valueRange.b - valueRange.a;
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    onValueChange.invoke(valueRange.a + span * progress / intervals);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        bar.setMax(intervals);
        bar.setProgress(span > 0 ? Math.round((value - valueRange.a) * intervals / span) : 0);
        bar.setThumbTintList(ColorStateList.valueOf((int) colors.a));
        bar.setProgressTintList(ColorStateList.valueOf((int) colors.b));
        bar.setProgressBackgroundTintList(ColorStateList.valueOf((int) colors.c));
    }
}
