// Stand-in for WilliamChart 2.x (com.db.chart), which is not served in a version with this API:
// only the members the app calls, drawn plainly.
package com.db.chart.renderer;

public final class AxisRenderer {
    private AxisRenderer() {
    }

    /**
     * Where an axis draws its labels; OUTSIDE puts them beside the plot area.
     */
    public enum LabelPosition {
        /**
         * WilliamChart also has NONE and INSIDE.
         */
        OUTSIDE
    }
}
