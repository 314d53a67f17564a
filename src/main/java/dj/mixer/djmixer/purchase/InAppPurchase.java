/*
 * Wraps a Play Billing client for one-time products and reports an ad-removal purchase to a
 * backend. The caller sets product ids and listeners, then calls connectBillingClient; once setup
 * succeeds, SKU details are queried and cached in skuDetails. The buy click listener uses that
 * cache to launch the billing flow. Results arrive in purchasesUpdatedListener, which forwards
 * them to the PurchaseListener and consumes each successful purchase. recordPurchase posts status,
 * time and a 28-day expiry to the server; for a completed status it saves the remove-ads flag and
 * restarts at the splash screen.
 */
package dj.mixer.djmixer.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import dj.mixer.djmixer.activity.SignUpActivity;
import dj.mixer.djmixer.activity.SplashActivity;
import dj.mixer.djmixer.function.PublicMethod;

import app.net.ApiClient;
import app.net.ProcessApi;
import app.utils.PrefsHelper;
import app.utils.DateUtils;
import app.model.AddResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InAppPurchase {
  private Context context;
  private Activity activity;

  public static final String TAG = "In App Purchase";

  private BillingClient billingClient;

  /**
   * Filled by the SKU query callback and null until that query answers; a buy click before then
   * only logs.
   */
  public List<SkuDetails> skuDetails;

  /**
   * Receives every billing outcome, and successful purchases are consumed only while this is set.
   */
  public PurchaseListener purchaseListener;

  private PrefsHelper userSession;

  public InAppPurchase(Context context, Activity activity) {
    this.context = context;
    this.activity = activity;
    initBillingClient();
  }

  /**
   * Also creates the PrefsHelper from which the buy click listener and recordPurchase read the
   * session code and login id.
   */
  public InAppPurchase(Context context, AppCompatActivity activity) {
    this.context = context;
    this.activity = activity;
    userSession = new PrefsHelper(context);
    initBillingClient();
  }


  /**
   * Registered on the billing client when it is built, so Play Billing calls it for every purchase
   * update from launchBillingFlow.
   */
  private PurchasesUpdatedListener purchasesUpdatedListener =
      new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

          Log.e(TAG, "Call onPurchasesUpdated & code " + billingResult.getResponseCode());

          // Code 0 is BillingResponseCode.OK and 1 is USER_CANCELED; any other code, and also OK
          // with a null list, goes to onPurchaseFailed.
          if (billingResult.getResponseCode() == 0 && purchases != null) {

            for (Purchase purchase : purchases) {

              Log.e(TAG, "Call purchase code " + purchase.getOrderId());

              if (purchaseListener != null) {
                // The listener hears onPurchased before consumption is requested, and hears
                // onPurchaseConsumed later, only if the consume call returns OK.
                purchaseListener.onPurchased(billingResult, purchase);

                // consume the purchase so that it can be bought again
                ConsumeParams consumeParams =
                    ConsumeParams
                        .newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                ConsumeResponseListener listener = new ConsumeResponseListener() {
                  @Override
                  public void onConsumeResponse(BillingResult billingResult, String s) {
                    if (billingResult.getResponseCode() == 0) {
                      purchaseListener.onPurchaseConsumed(billingResult, purchase);
                    }
                  }
                };

                InAppPurchase.this.getBillingClient().consumeAsync(consumeParams, listener);

              }
            }
          } else if (billingResult.getResponseCode() == 1) {
            if (purchaseListener != null) {
              purchaseListener.onPurchaseCancelled(billingResult, purchases);
            }
          } else {
            if (purchaseListener != null) {
              purchaseListener.onPurchaseFailed(billingResult, purchases);
            }
          }
        }
      };

  /**
   * Called only from connectBillingClient after setup returns OK, so productIds must already hold
   * the wanted ids by then.
   */
  private void querySkuDetails() {
    if (billingClient.isReady()) {
      SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
      // "inapp" is the one-time product type, which matches consuming each purchase after it
      // succeeds.
      builder.setSkusList(productIds).setType("inapp");
      billingClient.querySkuDetailsAsync(
          builder.build(),
          new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
              // Overwritten with whatever the response carries, possibly null, before the optional
              // callback sees it.
              skuDetails = skuDetailsList;

              if (skuDetailsCallback != null) {
                skuDetailsCallback.onSkuDetailsResponse(billingResult, skuDetailsList);
              }
            }
          });
    } else {
      Toast.makeText(context, "Billing Client is not ready", Toast.LENGTH_LONG).show();
      Log.d(TAG, "Billing Client is not ready");
    }
  }

  /**
   * Built against the activity with pending purchases enabled; it is not connected until
   * connectBillingClient or startConnection runs.
   */
  private void initBillingClient() {
    billingClient =
        BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build();
  }

  public BillingClient getBillingClient() {
    return billingClient;
  }

  public SkuDetailsCallback skuDetailsCallback;

  private String productId = "item";
  /**
   * The ids that querySkuDetails asks for; setProductId and setProductIds change this list.
   */
  private List<String> productIds = new ArrayList<>();

  /**
   * Sends a user with no session code to sign-up, clearing the task and finishing this activity;
   * anyone else gets the billing flow for the first cached SKU.
   */
  public View.OnClickListener buyClickListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          String sessionCode = userSession.getSessionCode();
          if (sessionCode.equals("")) {
            Toast.makeText(context, "After Login Try Again...", Toast.LENGTH_LONG).show();
            Intent i =
                new Intent(
                    context,
                    SignUpActivity.class);
            i.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
            activity.finish();
          } else {
            // Only the first entry of skuDetails is bought, whatever other ids were queried.
            if (skuDetails != null && skuDetails.size() > 0) {
              BillingFlowParams billingFlowParams =
                  BillingFlowParams.newBuilder()
                      .setSkuDetails(skuDetails.get(0))
                      .build();
              getBillingClient().launchBillingFlow(activity, billingFlowParams);

            } else {
              Log.e(TAG, "Sku Details not set / get");
            }

            Toast.makeText(context, "Billing Client -> Launch Billing Flow", Toast.LENGTH_LONG)
                .show();

            // A Pending record is posted on every click by a logged-in user, whether or not the
            // flow was launched and however it ends.
            recordPurchase("Pending", context, "");

          }
        }
      };

  public View.OnClickListener getBuyClickListener() {
    return buyClickListener;
  }

  public PurchasesUpdatedListener getPurchasesUpdatedListener() {
    return purchasesUpdatedListener;
  }

  /**
   * Shows a progress dialog that both callbacks hide. The purchase time is now, and the expiry is
   * the same clock time 28 days later, both as yyyy-MM-dd HH:mm:ss.
   */
  public void recordPurchase(String purchaseStatus, Context context, String transactionId) {
    PublicMethod.showProgressDialog(context);

    String accessKey = userSession.getSessionCode();
    String deviceUniqueNo = userSession.getLoginId();
    String purchaseTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
    String expireTime = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", DateUtils.plusDays(new Date(), 28));

    HashMap<String, String> postData = new HashMap<>();
    postData.put("acc-key", accessKey);
    postData.put("device_type", "Android");
    postData.put("device_unique_no", deviceUniqueNo);
    postData.put("buy_remove_ads_time", purchaseTime);
    postData.put("remove_buy_ads_status", purchaseStatus);
    // The product code and app id are fixed here, so every record names this product whatever ids
    // were set for the query.
    postData.put("product_code", "dj_mixer_ads_remove_one_month");
    postData.put("remove_ads_expiry_time", expireTime);
    postData.put("transaction_id", transactionId);
    postData.put("app_id", "1");

    ApiClient.getRetrofit()
            .create(ProcessApi.class)
            .addRemoveAds(postData)
            .enqueue(new Callback<AddResponse>() {
       @Override
       public void onResponse(Call<AddResponse> call, Response<AddResponse> response) {
          PublicMethod.hideProgressDialog();
          boolean insertStatus = false;
          if (response.isSuccessful() && response.body() != null) {
            AddResponse insertResponse = response.body();
            // The server signals success with the string status "true"; any other status, a failed
            // response or a null body ends in the error dialog below.
            if (insertResponse.status.equals("true")) {
              insertStatus = true;
              // The match ignores case, so "Complete" and "COMPLETE" both unlock, while the
              // "Pending" record from the buy click never does.
              if (purchaseStatus.toUpperCase().equals("COMPLETE")) {
                userSession.setRemoveAds(true);
                PublicMethod.showMessageDialog(
                        context, "Success! Plan Buy Successfully (Update Validate in few minutes)... Thank You")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                   @Override
                   public void onDismiss(DialogInterface dialog) {
                    // After the success dialog closes, the app restarts at the splash screen in a
                    // cleared task and this activity finishes.
                    Intent i =
                        new Intent(
                            context,
                            SplashActivity.class);
                    i.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);
                    activity.finish();
                   }
                  });
              }
            }
          }
          if (!insertStatus) {
            PublicMethod.showMessageDialog(context, "Some Error! Contact To Us... support... Details in about app");
          }
         }

         @Override
         public void onFailure(Call<AddResponse> call, Throwable t) {
            // A network failure only hides the progress dialog and logs, so the user sees no
            // dialog here, unlike a failure reported by the server.
            PublicMethod.hideProgressDialog();
            Log.e("Api Exception","In App Buy Api",t);
         }
        });
  }

  public void setSkuDetailsCallback(SkuDetailsCallback skuDetailsCallback) {
    this.skuDetailsCallback = skuDetailsCallback;
  }

  public void setPurchaseListener(PurchaseListener purchaseListener) {
    this.purchaseListener = purchaseListener;
  }

  /**
   * Replaces the contents of the current query list with this single id while keeping the same
   * list object.
   */
  public void setProductId(String productId) {
    this.productId = productId;
    productIds.clear();
    productIds.add(productId);
  }

  /**
   * Stores the caller's list itself, so later changes to it, including those made by setProductId,
   * affect the next query.
   */
  public void setProductIds(List<String> productIds) {
    this.productIds = productIds;
  }

  /**
   * Connects and, when setup returns OK, queries SKU details; a disconnect is ignored, so nothing
   * reconnects on its own.
   */
  public void connectBillingClient() {
    billingClient.startConnection(new BillingClientStateListener() {
      @Override
      public void onBillingServiceDisconnected() {
      }

      @Override
      public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
          querySkuDetails();
        }
      }
    });
  }

  /**
   * Connects with the caller's own listener; unlike connectBillingClient, no SKU query follows, so
   * skuDetails is not filled on this path.
   */
  public void startConnection(BillingClientStateListener listener) {
    billingClient.startConnection(listener);
  }

  public interface SkuDetailsCallback {
    void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                        @Nullable List<SkuDetails> skuDetailsList);
  }
  /**
   * Outcomes of a billing flow. Failed and cancelled receive the raw purchase list, which may be
   * null; purchased and consumed receive one purchase each.
   */
  public interface PurchaseListener {
    void onPurchaseFailed(@NonNull BillingResult billingResult,
                                        @Nullable List<Purchase> purchases);
    void onPurchased(@NonNull BillingResult billingResult,
                                        @Nullable Purchase purchase);
    void onPurchaseConsumed(@NonNull BillingResult billingResult,
                                        @Nullable Purchase purchase);
    void onPurchaseCancelled(@NonNull BillingResult billingResult,
                                        @Nullable List<Purchase> purchases);
  }

}
