// Stand-in for GestureLockView's DimensionUtil (com.wangnan:gesturelockview, not served): dp to px.
package com.wangnan.library.util;

import android.content.Context;

public final class DimensionUtil {
    private DimensionUtil() {
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
