// Stand-in for play-services-ads (com.google.android.gms:play-services-ads), which cannot be had in a
// version with this API: only the members the app calls. It serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner slot in a layout. It stays empty and takes the size the layout gives it.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
