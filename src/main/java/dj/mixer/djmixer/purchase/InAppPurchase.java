package dj.mixer.djmixer.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import b.b.m0;
import b.b.o0;

import c.c.a.c.d_2;
import c.c.a.c.f_2;
import c.c.a.c.g_2;
import c.c.a.c.h_2;
import c.c.a.c.i_2;
import c.c.a.c.j_2;
import c.c.a.c.o;
import c.c.a.c.p;
import c.c.a.c.q;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import dj.mixer.djmixer.activity.SignUpActivity;
import dj.mixer.djmixer.activity.SplashActivity;
import dj.mixer.djmixer.function.PublicMethod;

import app.net.ApiClient;
import app.net.ProcessApi;
import app.utils.PrefsHelper;
import app.utils.DateUtils;
import app.common.core.model.AddResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import l.t;

public class InAppPurchase {
  private Context context;
  private Activity activity;

  public static final String TAG = "In App Purchase";

  private d_2 billingClient;

  public List<SkuDetails> skuDetails;

  public PurchaseListener purchaseListener;

  private PrefsHelper userSession;

  public InAppPurchase(Context context, Activity activity) {
    this.context = context;
    this.activity = activity;
    initBillingClient();
  }

  public InAppPurchase(Context context, AppCompatActivity activity) {
    this.context = context;
    this.activity = activity;
    userSession = new PrefsHelper(context);
    initBillingClient();
  }


  private o purchasesUpdatedListener =
      new o() {
        @Override
        public void c(@m0 h_2 billingResult, @o0 List<Purchase> purchases) {

          Log.e(TAG, "Call onPurchasesUpdated & code " + billingResult.b());

          if (billingResult.b() == 0 && purchases != null) {

            for (Purchase purchase : purchases) {

              Log.e(TAG, "Call purchase code " + purchase.c());

              if (purchaseListener != null) {
                purchaseListener.onPurchased(billingResult, purchase);

                // consume the purchase so that it can be bought again
                i_2 consumeParams =
                    i_2
                        .b()
                        .b(purchase.h())
                        .a();

                j_2 listener = new j_2() {
                  @Override
                  public void i(h_2 billingResult, String s) {
                    if (billingResult.b() == 0) {
                      purchaseListener.onPurchaseConsumed(billingResult, purchase);
                    }
                  }
                };

                InAppPurchase.this.getBillingClient().b(consumeParams, listener);

              }
            }
          } else if (billingResult.b() == 1) {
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

  private void querySkuDetails() {
    if (billingClient.f()) {
      p.a_2 builder = p.c();
      builder.b(productIds).c("inapp");
      billingClient.m(
          builder.a(),
          new q() {
            @Override
            public void b(@m0 h_2 billingResult, @o0 List<SkuDetails> skuDetailsList) {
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

  private void initBillingClient() {
    billingClient =
        d_2.i(activity)
            .c(purchasesUpdatedListener)
            .b()
            .a();
  }

  public d_2 getBillingClient() {
    return billingClient;
  }

  public SkuDetailsCallback skuDetailsCallback;

  private String productId = "item";
  private List<String> productIds = new ArrayList<>();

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
            if (skuDetails != null && skuDetails.size() > 0) {
              g_2 billingFlowParams =
                  g_2.b()
                      .d(skuDetails.get(0))
                      .a();
              getBillingClient().g(activity, billingFlowParams);

            } else {
              Log.e(TAG, "Sku Details not set / get");
            }

            Toast.makeText(context, "Billing Client -> Launch Billing Flow", Toast.LENGTH_LONG)
                .show();

            recordPurchase("Pending", context, "");

          }
        }
      };

  public View.OnClickListener getBuyClickListener() {
    return buyClickListener;
  }

  public o getPurchasesUpdatedListener() {
    return purchasesUpdatedListener;
  }

  public void recordPurchase(String purchaseStatus, Context context, String transactionId) {
    PublicMethod.showProgress(context);

    String userId = userSession.getLoginId();
    String deviceUniqueNo = userSession.getSessionCode();
    String purchaseTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
    String expireTime = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", DateUtils.plusDays(new Date(), 28));

    HashMap<String, String> postData = new HashMap<>();
    postData.put("acc-key", userId);
    postData.put("device_type", "Android");
    postData.put("device_unique_no", deviceUniqueNo);
    postData.put("buy_remove_ads_time", purchaseTime);
    postData.put("remove_buy_ads_status", purchaseStatus);
    postData.put("product_code", "dj_mixer_ads_remove_one_month");
    postData.put("remove_ads_expiry_time", expireTime);
    postData.put("transaction_id", transactionId);
    postData.put("app_id", "1");

    ApiClient.getRetrofit()
            .g(ProcessApi.class)
            .buyRemoveAds(postData)
            .J(new l.f_2<AddResponse>() {
       @Override
       public void b(l.d_2<AddResponse> call, t<AddResponse> response) {
          PublicMethod.hideProgress();
          boolean insertStatus = false;
          if (response.g() && response.a() != null) {
            AddResponse insertResponse = response.a();
            if (insertResponse.status.equals("true")) {
              insertStatus = true;
              if (purchaseStatus.toUpperCase().equals("COMPLETE")) {
                userSession.setRemoveAds(true);
                PublicMethod.showMessageDialog(
                        context, "Success! Plan Buy Successfully (Update Validate in few minutes)... Thank You")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                   @Override
                   public void onDismiss(DialogInterface dialog) {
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
         public void a(l.d_2<AddResponse> call, Throwable t) {
            PublicMethod.hideProgress();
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

  public void setProductId(String productId) {
    this.productId = productId;
    productIds.clear();
    productIds.add(productId);
  }

  public void setProductIds(List<String> productIds) {
    this.productIds = productIds;
  }

  public void connectBillingClient() {
    billingClient.n(new f_2() {
      @Override
      public void h() {
      }

      @Override
      public void f(@m0 h_2 billingResult) {
        if (billingResult.b() == 0) {
          querySkuDetails();
        }
      }
    });
  }

  public void startConnection(f_2 listener) {
    billingClient.n(listener);
  }

  public interface SkuDetailsCallback {
    void onSkuDetailsResponse(@m0 h_2 billingResult,
                                        @o0 List<SkuDetails> skuDetailsList);
  }
  public interface PurchaseListener {
    void onPurchaseFailed(@m0 h_2 billingResult,
                                        @o0 List<Purchase> purchases);
    void onPurchased(@m0 h_2 billingResult,
                                        @o0 Purchase purchase);
    void onPurchaseConsumed(@m0 h_2 billingResult,
                                        @o0 Purchase purchase);
    void onPurchaseCancelled(@m0 h_2 billingResult,
                                        @o0 List<Purchase> purchases);
  }

}
