/*
 * Tests the premium unlock and the ads. It drives the launcher's screens and dialogs and checks
 * the outcome through the Commons preference helpers. clickRow and hasRow find menu rows by their
 * optionTitle text. purchasesUpdated feeds a result to BillingHelper's private listener by
 * reflection. The first test swaps BillingHelper's private billingClient for a Mockito mock. The
 * ad test sets the static GoogleAdsHelper.screenCount directly so that a screen change lands
 * before or past the interstitial, and it counts rewarded-ad offers from the dialogs Robolectric
 * has recorded.
 */
package com.cytania.ipaphonetics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;
import com.cytania.ipaphonetics.gvlibs.billing.modern.BillingHelper;
import com.cytania.ipaphonetics.gvlibs.helpers.GoogleAdsHelper;
import com.cytania.ipaphonetics.gvlibs.other.Commons;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Unlocking premium through Google Play Billing (no store here), and the ads a free user sees.
 */
public class PremiumAndAdsTest extends AppTestBase {

    /** Clicks the row of a Home-style menu list with the title. */
    static void clickRow(Launcher launcher, int listId, String title) {
        // The two waits cover the screen view appearing and the adapter filling, both of which
        // happen after the screen change the caller set off.
        waitFor(() -> screen(launcher).getView() != null);
        ListView list = screen(launcher).getView().findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Each row is built afresh through the adapter's getView with no recycled view, so titles
        // can be read without laying out the list. The click passes the position as the id too.
        // When no title matches, the test fails with an AssertionError naming the row.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView rowTitle = row.findViewById(R.id.optionTitle);
            if (rowTitle != null && rowTitle.getText().toString().equals(title)) {
                list.performItemClick(row, i, i);
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * hasRow always reads the Home menu list and, unlike clickRow, does not wait, so the Home
     * screen must already be shown when it is called.
     */
    static boolean hasRow(Launcher launcher, String title) {
        ListView list = screen(launcher).getView().findViewById(R.id.homeMenuList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView rowTitle = list.getAdapter().getView(i, null, list).findViewById(R.id.optionTitle);
            if (rowTitle.getText().toString().equals(title)) {
                return true;
            }
        }
        return false;
    }

    /** Hands BillingHelper's purchases listener a result, as Play Billing does after its purchase flow. */
    static void purchasesUpdated(Launcher launcher, int responseCode, List<Purchase> purchases) throws Exception {
        // The listener is read from this launcher's own BillingHelper, so the result reaches the
        // same helper the app uses. The BillingResult built here carries only a response code.
        Field field = BillingHelper.class.getDeclaredField("purchasesUpdatedListener");
        field.setAccessible(true);
        PurchasesUpdatedListener listener = (PurchasesUpdatedListener) field.get(launcher.billingHelper);
        listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(responseCode).build(), purchases);
        waitFor(() -> true);
    }

    /**
     * With no plans returned, the monthly button shows an error toast. USER_CANCELED removes the
     * Unlock fragment. An OK purchase of the monthly product, acknowledged through the mocked
     * client, records the subscription, marks the user upgraded, stops ads and brings Home back
     * without the upgrade row.
     */
    @Test
    public void upgradeRowOffersPlansAndAHandedPurchaseMakesTheUserPremium() throws Exception {
        Launcher launcher = launchSignedIn();
        clickRow(launcher, R.id.homeMenuList, "Upgrade to premium");
        DialogFragment unlock = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("Unlock");
        assertTrue(unlock.getDialog().isShowing());

        // no store here: it returned no plans, so the app says so and the user stays unpaid
        unlock.getDialog().findViewById(R.id.subscribeButtonMonthly).performClick();
        assertEquals("An error has occurred. Please try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(Commons.isUpgradedUser(launcher));

        // a cancelled purchase flow closes the offer
        purchasesUpdated(launcher, BillingClient.BillingResponseCode.USER_CANCELED, List.of());
        assertNull(launcher.getSupportFragmentManager().findFragmentByTag("Unlock"));
        assertFalse(Commons.isUpgradedUser(launcher));

        // The purchase is parsed from JSON with purchaseState 0 and acknowledged false, so the app
        // must acknowledge it through the billing client before the success path runs.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.cytania.ipaphonetics\","
                + "\"productId\":\"remove_ads_access_premium_monthly\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "signature");
        // the test plays the store's part: it acknowledges the purchase
        BillingClient store = mock(BillingClient.class);
        // acknowledgePurchase calls its listener, the second argument, at once with OK, so the
        // acknowledge step finishes within the purchasesUpdated call.
        doAnswer(call -> {
            ((AcknowledgePurchaseResponseListener) call.getArgument(1)).onAcknowledgePurchaseResponse(
                    BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build());
            return null;
        }).when(store).acknowledgePurchase(any(), any());
        ReflectionHelpers.setField(launcher.billingHelper, "billingClient", store);
        // Loading Settings and opening the unlock dialog again first lets the test see the app
        // return to Home and remove the Unlock fragment after the purchase.
        launcher.loadScreen("Settings", false);
        launcher.showUnlockDialog();
        waitFor(() -> "Settings".equals(screenTag(launcher)));
        purchasesUpdated(launcher, BillingClient.BillingResponseCode.OK, List.of(purchase));
        // The stored list holds the product id after a leading comma.
        assertEquals(",remove_ads_access_premium_monthly", Commons.getListOfSubscriptions(launcher));
        assertTrue(Commons.isUpgradedUser(launcher));
        assertFalse(Commons.canShowAd(launcher));
        // acknowledged: the subscription event is posted, the offer closes and Home loads again
        assertTrue(ShadowToast.showedToast("You are subscribed. If you don't see the premium contents, please restart the app."));
        waitFor(() -> "Home".equals(screenTag(launcher)) && screen(launcher).getView() != null);
        assertNull(launcher.getSupportFragmentManager().findFragmentByTag("Unlock"));
        assertFalse(hasRow(launcher, "Upgrade to premium"));
    }

    /** Opens the conversation lessons from the pronunciation menu and taps the first lesson. */
    private static void tapFirstConversation(Launcher launcher) {
        launcher.loadScreen("Home", false);
        clickRow(launcher, R.id.homeMenuList, "Learn & Practice Pronunciation");
        clickRow(launcher, R.id.homeMenuList, "Practice In Conversation");
        ListView list = screen(launcher).getView().findViewById(R.id.topicListView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(() -> true);
    }

    /** How many times the "watch an ad" offer was shown. */
    private static long adOffers() {
        // Counts every shown AlertDialog titled "Get free access" over the whole test, so offers
        // from earlier steps are included.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && "Get free access".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())))
                .count();
    }

    private static void openSettingsFromDrawer(Launcher launcher) {
        NavigationView nav = launcher.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        waitFor(() -> "Settings".equals(screenTag(launcher)));
    }

    /**
     * For a free user, each screen change raises screenCount by one. Set to 7, going back makes it
     * 8, which shows the interstitial and resets the count to 0. An upgraded user's count still
     * rises from 7 to 8, but no ad resets it.
     */
    @Test
    public void freeUserOnlineGetsInterstitialAndRewardedAdsUpgradedUserNone() {
        Launcher launcher = launchSignedIn();
        GoogleAdsHelper.screenCount = 2;
        openSettingsFromDrawer(launcher);
        // the third screen is below any threshold (four to seven): no ad, the count goes on
        assertEquals(3, GoogleAdsHelper.screenCount);
        GoogleAdsHelper.screenCount = 7;
        launcher.onBackPressed();
        // the eighth screen is past any threshold, so the interstitial was shown and the count restarts
        assertEquals(0, GoogleAdsHelper.screenCount);

        // each conversation lesson opens after its own rewarded ad
        for (int i = 0; i < 2; i++) {
            // Each tap on the first conversation lesson first shows the "Get free access" offer,
            // and its positive button leads into the lesson screen. The second round shows that
            // the offer is made again.
            tapFirstConversation(launcher);
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> "convo_single_lesson".equals(screenTag(launcher)));
        }

        // After markUserAsPro, the same steps neither reset the screen count nor show an offer,
        // which adOffers confirms by still counting two.
        Commons.markUserAsPro(launcher);
        GoogleAdsHelper.screenCount = 7;
        openSettingsFromDrawer(launcher);
        assertEquals(8, GoogleAdsHelper.screenCount);
        tapFirstConversation(launcher);
        waitFor(() -> "convo_single_lesson".equals(screenTag(launcher)));
        // no offer beyond the free user's two
        assertEquals(2, adOffers());
    }

    /**
     * Upgraded status follows each of three stored sources: the web subscription key, the Play
     * subscription list, and the is_upgrade_user flag. A non-empty web list makes the user
     * upgraded and stops ads. A single empty appended entry does not count. markUserAsPro sets the
     * flag, and writing false back undoes it, so the last check runs as a free user.
     */
    @Test
    public void upgradedAndAdRulesFollowPreferenceKeysAndConnection() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(Commons.isUpgradedUser(context));
        assertTrue(Commons.canShowAd(context));
        Commons.writeStringToSP(context, "list_of_ukata_web_subscription", "web_monthly, ");
        assertTrue(Commons.isUpgradedUser(context));
        assertFalse(Commons.canShowAd(context));
        Commons.resetListOfUkataSubscriptions(context);
        Commons.appendToListOfSubscriptions(context, "");
        assertFalse(Commons.isUpgradedUser(context));
        Commons.markUserAsPro(context);
        assertTrue(Commons.isUpgradedUser(context));
        Commons.writeBooleanToSP(context, "is_upgrade_user", false);

        // With no active network a free user gets no ad, so canShowAd needs both a free user and a
        // connection.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Commons.canShowAd(context));
    }
}
