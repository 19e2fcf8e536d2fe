// Stand-in for WilliamChart 2.x (com.db.chart), which is not served in a version with this API:
// only the members the app calls, drawn plainly.
package com.db.chart.tooltip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small popup, inflated from the given layout, that shows the value of a touched point in the
 * TextView with the given id. It animates in, stays for a moment and animates out.
 */
public class Tooltip {
    private static final long SHOW_TIME_MS = 1500;

    private final Context context;
    private final int layoutId;
    private final int valueId;
    private PropertyValuesHolder[] enterAnimation = new PropertyValuesHolder[0];
    private PropertyValuesHolder[] exitAnimation = new PropertyValuesHolder[0];
    private PopupWindow popup;

    public Tooltip(Context context, int layoutId, int valueId) {
        this.context = context;
        this.layoutId = layoutId;
        this.valueId = valueId;
    }

    public Tooltip setEnterAnimation(PropertyValuesHolder... values) {
        this.enterAnimation = values;
        return this;
    }

    public Tooltip setExitAnimation(PropertyValuesHolder... values) {
        this.exitAnimation = values;
        return this;
    }

    /**
     * Shows the value centred above the point (x, y) of the anchor view, replacing a tooltip
     * that is still showing.
     */
    public void show(View anchor, float x, float y, String value) {
        if (popup != null) {
            popup.dismiss();
        }
        View content = LayoutInflater.from(context).inflate(layoutId, null, false);
        ((TextView) content.findViewById(valueId)).setText(value);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PopupWindow shown = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup = shown;

        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        shown.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + (int) x - content.getMeasuredWidth() / 2,
                location[1] + (int) y - content.getMeasuredHeight());
        if (enterAnimation.length > 0) {
            ObjectAnimator.ofPropertyValuesHolder(content, enterAnimation).start();
        }
        anchor.postDelayed(() -> hide(shown), SHOW_TIME_MS);
    }

    private void hide(PopupWindow shown) {
        if (!shown.isShowing()) {
            return;
        }
        if (exitAnimation.length == 0) {
            shown.dismiss();
            return;
        }
        ObjectAnimator exit = ObjectAnimator.ofPropertyValuesHolder(shown.getContentView(), exitAnimation);
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                shown.dismiss();
            }
        });
        exit.start();
    }
}
