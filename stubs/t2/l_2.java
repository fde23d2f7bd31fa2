package t2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/** Stand-in for Kotlin's Intrinsics and small helpers the app's Java files call; the work is kotlin-stdlib's. */
public final class l_2 {
    public static void N(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void J(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean t(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int Y(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int b2(float value) {
        return MathKt.roundToInt(value);
    }

    /** A font size in sp, as the long that the Text stand-in u.d1_2 reads. */
    public static long X0(int sp) {
        return sp;
    }
}
