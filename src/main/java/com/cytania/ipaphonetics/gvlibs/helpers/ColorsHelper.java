/*
 * Maps the theme code stored under "current_theme" to colors: BLACK_WHITE gives black text on a
 * white background, and NIGHT_MODE gives white text on black. A missing preference reads as
 * DEFAULT, and under DEFAULT the two setters leave views untouched.
 */
package com.cytania.ipaphonetics.gvlibs.helpers;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.cytania.ipaphonetics.gvlibs.other.Commons;

public class ColorsHelper {


    /**
     * Theme codes saved by ChangeColorDialog and compared here; they are codes, not color values.
     */
    public static final int DEFAULT = 111;
    public static final int BLACK_WHITE = 112;
    public static final int NIGHT_MODE = 113;


    public static int getBackgroundColor(Context context) {
        switch (Commons.getIntFromSP(context, "current_theme", DEFAULT)) {
            case BLACK_WHITE:
                return Color.WHITE;
            case NIGHT_MODE:
                return Color.BLACK;
            case DEFAULT:
            default:
                // Returns the DEFAULT code rather than a color value. setBackgroundColor calls
                // this only when the stored code is not DEFAULT.
                return DEFAULT;
        }
    }

    public static int getTextColor(Context context) {
        switch (Commons.getIntFromSP(context, "current_theme", DEFAULT)) {
            case BLACK_WHITE:
                return Color.BLACK;
            case NIGHT_MODE:
                return Color.WHITE;
            case DEFAULT:
            default:
                return DEFAULT;

        }
    }

    public static void setBackgroundColor(View view, Context context) {
        int color = Commons.getIntFromSP(context, "current_theme", DEFAULT);
        // Under DEFAULT the view keeps whatever background its layout gave it.
        if (color != DEFAULT) {
            view.setBackgroundColor(getBackgroundColor(context));
        }
    }

    public static void setTextColor(TextView textView, Context context) {
        int color = Commons.getIntFromSP(context, "current_theme", DEFAULT);
        if (color != DEFAULT) {
            textView.setTextColor(getTextColor(context));
        }
    }
}
