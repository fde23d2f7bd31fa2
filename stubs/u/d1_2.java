package u;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import w.m_2;
import w.r_2;

/** Stand-in for Compose's Text: a TextView at the top of the root with the text, ARGB colour and sp size. */
public final class d1_2 {
    /**
     * Unlike Compose's Text, only text, colour and size are applied; the modifier, style, line and
     * other arguments are ignored.
     */
    public static void b(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, m_2 composer, int changed,
            int changed1, int defaults) {
        int wrap = FrameLayout.LayoutParams.WRAP_CONTENT;
        TextView view = (TextView) ((r_2) composer).e(context -> new TextView((Context) context),
                new FrameLayout.LayoutParams(wrap, wrap, Gravity.TOP | Gravity.START));
        view.setText(text);
        view.setTextColor((int) color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
    }
}
