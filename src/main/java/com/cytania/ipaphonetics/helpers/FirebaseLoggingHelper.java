/*
 * Records a SELECT_CONTENT analytics event, passing the item id, item name and content type as the
 * standard Firebase parameters.
 */
package com.cytania.ipaphonetics.helpers;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseLoggingHelper {
    public static void logEvent(FirebaseAnalytics firebaseAnalytics, String itemId, String itemName, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
