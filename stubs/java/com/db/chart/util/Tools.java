// Stand-in for WilliamChart 2.x (com.db.chart), which is not served in a version with this API:
// only the members the app calls, drawn plainly.
package com.db.chart.util;

import android.content.res.Resources;

public class Tools {
    /**
     * Converts density-independent pixels to pixels of this screen.
     */
    public static float fromDpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
