/*
 * Wraps a Google Play BillingClient for two subscription products. The constructor connects, and a
 * successful setup queries product details into productDetailsMap. Only after that query answers
 * OK does it query past subscription purchases, which mark the user pro, record subscriptions
 * locally and verify them with the backend. A disconnect schedules a reconnect after a delay that
 * doubles each time. New purchases arrive in purchasesUpdatedListener, where they are
 * acknowledged, announced on EventBus and verified, after which the Launcher returns to Home. The
 * host activity must be a Launcher.
 */
package com.cytania.ipaphonetics.gvlibs.billing.modern;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.events.UserSubscriptionChangedEvent;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.TokenHelper;
import com.cytania.ipaphonetics.models.helpers.http.VerifyAndroidSubscription;
import com.cytania.ipaphonetics.services.UkataBackendUserService;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class BillingHelper {
    private final Activity activity;
    private final BillingClient billingClient;
    /**
     * Product details keyed by product id, filled only by queryProductDetails; until the first
     * successful query it is empty and getProductDetails returns null.
     */
    private final Map<String, ProductDetails> productDetailsMap = new HashMap<>();

    /**
     * Delay before the next reconnect attempt; each retry doubles it, so successive attempts wait
     * 2000, 4000 and then 8000 ms.
     */
    private int reconnectMilliseconds = 2000;

    /**
     * Receives the outcome of launchBillingFlow. A null list ends the call at once, before the
     * response code is checked, so in that case the unlock dialog stays as it is.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {

        if (purchases == null) {
            UkataLogger.i("onPurchasesUpdated: purchase list is null");
            return;
        }
        UkataLogger.i("onPurchasesUpdated: " + billingResult);
        UkataLogger.i("onPurchasesUpdated: " + purchases);
        // Only an OK code processes the purchases; every other code, a user cancel included, hides
        // the unlock dialog through handlePurchaseFlowError.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            UkataLogger.i("user cancelled");
            handlePurchaseFlowError();
        } else {
            // Handle any other error codes.
            UkataLogger.i("other error");
            handlePurchaseFlowError();
        }
    };

    public BillingHelper(Activity activity) {
        this.activity = activity;
        // Field initializers run before the constructor body, so purchasesUpdatedListener is
        // already set when passed to setListener. The billing library requires
        // enablePendingPurchases before build.
        this.billingClient = BillingClient
                .newBuilder(activity)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        // The connection starts during construction, so product details and past purchases load
        // asynchronously without any further call.
        startBillingClientConnection();

    }

    private void handlePurchase(Purchase purchase) {

        // Only PURCHASED purchases are handled; a pending purchase falls through with no action,
        // and one already acknowledged is only logged.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged()) {
                UkataLogger.i("purchase is not acknowledged. ACK Now", purchase);
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();


                // acknowledgePurchase is asynchronous, and its parameter is a BillingResult
                // despite its name. The event post, backend verification and return to Home happen
                // later, and only on OK. The lines after this call run immediately.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener -> {
                    if (acknowledgePurchaseResponseListener.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // handle success
                        UkataLogger.i("acknowledgePurchaseResponseListener: " + acknowledgePurchaseResponseListener);

                        UkataLogger.i("purchase is purchased, sett user to pro ");
                        UkataLogger.i("Running on thread: " + Thread.currentThread().getName());


                        //notify subscribers that the user is now subscribed
                        UserSubscriptionChangedEvent userSubscriptionChangedEvent = new UserSubscriptionChangedEvent();
                        userSubscriptionChangedEvent.setSubscribed(true);
                        EventBus.getDefault().post(userSubscriptionChangedEvent);

                        //update user subscription in backend
                        verifyUserSubscriptionInBackend(purchase);
                        returnHome();

                    }
                });

                UkataLogger.i("purchase is purchased" + purchase.getOrderId() + " set user to pro ", purchase.getProducts());

                // The first product id is recorded locally at once, before the acknowledgement
                // answers and whatever its result; the purchase must name at least one product or
                // get(0) throws.
                Commons.appendToListOfSubscriptions(activity, purchase.getProducts().get(0));

            } else {
                UkataLogger.i("purchase is already acknowledged");
            }
        }
    }

    /**
     * Called for a cancelled or failed purchase flow; it only hides the unlock dialog and relies
     * on activity being a Launcher.
     */
    private void handlePurchaseFlowError() {
        UkataLogger.i("handleUserCancel");
        ((Launcher) activity).hideUnlockDialog();
    }

    /**
     * query the user's past subscription purchases and update the local and backend state
     */
    private void queryPastPurchased() {
        UkataLogger.i("queryPastPurchased");

        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();

        // Runs when Play answers; results are applied only for OK, and any other code leaves the
        // local subscription state unchanged.
        PurchasesResponseListener queryPurchasesResponseListener = (billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                UkataLogger.i("query past purchased OK: " + list);

                // An empty OK answer wipes the locally stored subscription list.
                if (list.isEmpty()) {
                    // no past purchases
                    Commons.resetListOfSubscriptions(activity);
                } else {
                    for (Purchase purchase : list) {
                        UkataLogger.i("past purchase: " + purchase.toString());

                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            UkataLogger.i("purchase is purchased" + purchase.getOrderId() + " set user to pro ");

                            // update user subscription in backend
                            try {
                                // The backend is contacted only when a non-empty access token is
                                // stored. Any exception from reading the token or scheduling
                                // verification is logged and does not stop the user being marked
                                // pro below.
                                var accessToken = TokenHelper.getAccessTokenFromSP(activity);
                                if (!accessToken.isEmpty()) {
                                    UkataLogger.i("user is logged in, updating subscription in backend");
                                    verifyUserSubscriptionInBackend(purchase);
                                } else {
                                    UkataLogger.i("user is not logged in, not updating subscription in backend");
                                }
                            } catch (Exception e) {
                                UkataLogger.e("updateUserSubscriptionInBackend failed: " + e.getMessage());
                            }

                            // set user as pro
                            Commons.markUserAsPro(activity);

                            // save the purchased subscription, if the purchase names a product
                            if (!purchase.getProducts().isEmpty()) {
                                Commons.appendToListOfSubscriptions(activity, purchase.getProducts().get(0));
                            }
                        }
                    }
                }

                // The stored pro flag is read after the updates above and is only logged.
                var userIsPro = Commons.isUpgradedUser(activity);
                if (userIsPro) {
                    UkataLogger.i("user is pro");
                } else {
                    UkataLogger.i("user is not pro");
                }


            }
        };


        // The listener runs asynchronously, so this method returns before any local state changes.
        billingClient.queryPurchasesAsync(queryPurchasesParams, queryPurchasesResponseListener);
    }

    /**
     * query product details subscriptions
     */
    private void queryProductDetails() {
        UkataLogger.i("queryProductDetails subscriptions");

        // The two subscription ids requested from Play; only these can end up in productDetailsMap
        // and so be returned by getProductDetails.
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("remove_ads_access_premium_monthly")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("remove_ads_access_premium_yearly")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        UkataLogger.i("start queryProductDetailsParams: " + queryProductDetailsParams);

        ProductDetailsResponseListener productDetailsResponseListener =
                (billingResult, productDetailsList) -> {
                    // store the returned product details, then load past purchases
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        UkataLogger.i("productDetailsList: " + productDetailsList);
                        // Each returned product is stored under its id, and a later query
                        // overwrites entries with the same id.
                        for (ProductDetails productDetails : productDetailsList) {
                            productDetailsMap.put(productDetails.getProductId(), productDetails);
                            UkataLogger.i("productDetails: " + productDetails);
                        }
                        // Past purchases are queried only after details succeed, so a details
                        // error leaves past purchases unchecked until setup succeeds again.
                        queryPastPurchased();
                    } else {
                        UkataLogger.i("queryProductDetailsAsync Error: " + billingResult);
                    }

                };

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                productDetailsResponseListener);
    }

    /**
     * Retry billing service connection with backoff
     */
    private void retryBillingServiceConnection() {
        UkataLogger.i("retryBillingServiceConnection");
        // new Handler() uses the current thread's Looper. postDelayed reruns
        // startBillingClientConnection after the current delay, then the delay doubles for the
        // next disconnect: 2000 ms first, then 4000 ms.
        new Handler().postDelayed(this::startBillingClientConnection, reconnectMilliseconds);
        reconnectMilliseconds *= 2;
    }

    private void returnHome() {
        // Relies on activity being a Launcher; it hides the unlock dialog and loads the Home
        // screen after a purchase is acknowledged.
        Launcher launcher = (Launcher) activity;
        launcher.hideUnlockDialog();
        launcher.loadScreen("Home", true);
    }

    private void verifyUserSubscriptionInBackend(Purchase purchase) {
        var backendUserService = new UkataBackendUserService(activity);
        var verifyMessage = new VerifyAndroidSubscription();
        UkataLogger.i("Delay sending verifySubscription to server by 5 seconds to assure that the purchase is acknowledged");
        // Each call creates its own java.util.Timer; its background thread builds the message and
        // sends it 5000 ms later, off the caller's thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                verifyMessage.setPurchaseToken(purchase.getPurchaseToken());
                verifyMessage.setPackageName(activity.getPackageName());
                var result = backendUserService.verifySubscription(verifyMessage);
                // The returned future's success and failure are only logged; exceptionally returns
                // null, so a failed verification goes no further.
                result.thenAccept(response -> {
                    UkataLogger.i("verifySubscription Success: " + response);
                }).exceptionally(e -> {
                    UkataLogger.e("verifySubscription Failed: " + e.getMessage());
                    return null;
                });

            }
        }, 5000);


    }

    /**
     * Returns the product details for the given product id, or null if unknown
     */
    public ProductDetails getProductDetails(String productId) {
        // Returns null until queryProductDetails has stored the id, for example before billing
        // setup finishes or for an id outside the two queried ones.
        if (productDetailsMap.containsKey(productId)) {
            return productDetailsMap.get(productId);
        } else {
            UkataLogger.i("productDetailsMap does not contain key: " + productId);
            return null;
        }
    }

    /**
     * start Google Play Billing service connection and then query product details
     */
    public void startBillingClientConnection() {
        // The setup result arrives asynchronously, and only an OK result moves on to
        // queryProductDetails.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready.
                    UkataLogger.i("onBillingSetupFinished Success: " + billingResult);
                    UkataLogger.i("start query product details");
                    queryProductDetails();
                } else {
                    // A failed setup is only logged; no retry is scheduled from this branch.
                    UkataLogger.i("onBillingSetupFinished Error: " + billingResult);
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                UkataLogger.i("onBillingServiceDisconnected");
                // Only a disconnect schedules another connection attempt, and each such call
                // doubles the next delay.
                retryBillingServiceConnection();
            }
        });
    }

    /**
     * start the purchase flow
     * @param productDetails the product details of the subscription which should be purchased
     */
    public void startPurchaseFlow(ProductDetails productDetails) {
        // Uses the first subscription offer. productDetails must be non-null, as from
        // getProductDetails once loaded, and must carry at least one offer, or this line throws.
        ProductDetails.SubscriptionOfferDetails selectedOfferDetails = productDetails.getSubscriptionOfferDetails().get(0);
        // get selectedOfferToken from selectedOfferDetails
        String selectedOfferToken = selectedOfferDetails.getOfferToken();


        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(selectedOfferToken)
                                .build()
                );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        // Opens the Play purchase screen. The outcome is not returned here but delivered later to
        // purchasesUpdatedListener.
        billingClient.launchBillingFlow(activity, billingFlowParams);

    }

}
