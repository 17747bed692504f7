/*
 * Handles a JS bridge pay request from a web page by starting a native payment. handle logs the
 * request, links a ZPayment to a PayResultListener through PaymentCallbackWrapper, and stores it
 * in PaymentHelper's static fields. It then builds a PrepayResponse from the bean's payment JSON
 * for the Alipay channel or the WeChat app channel. Anything thrown along the way is logged and
 * reported to the page with code 1300.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.android.zebraenglish.payment.data.Payment;
import com.vallenix.android.zebraenglish.payment.data.PrepayResponse;
import com.vallenix.android.zebraenglish.payment.utils.PaymentCallbackWrapper;
import com.vallenix.android.zebraenglish.payment.utils.ZPayment;
import com.vallenix.android.zebraenglish.web.commonweb.AliPayment;
import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler;
import com.vallenix.android.zebraenglish.web.commonweb.WeChatPayment;
import com.vallenix.payment.PaymentHelper;
import com.google.gson.JsonElement;
import com.bramenia.android.common.webview.base.JsBridgeBean;
import com.bramenia.android.common.webview.bean.PayBean;
import com.bramenia.android.common.webview.bean.PaymentType;
import com.zebra.android.lib.zebraPayment.ZebraPaymentConfigManager;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PayBridgeHandler implements JsBridgeHandler {
   public final CommonWebAppHandler handler;

   public PayBridgeHandler(CommonWebAppHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void handle(JsBridgeBean bean) {
      // The cast lets null through; a null bean is only logged, and nothing else happens.
      PayBean payBean = (PayBean)bean;
      Forest logTag = TreeLogger.logTag;
      CommonWebAppHandler webHandler = this.handler;
      WebAppHost host = webHandler.webApp;
      logTag.tag("CommonWebAppApi");
      // A null type or payment is logged as the text null.
      StringBuilder builder = new StringBuilder("PayBean type = ")
            .append(payBean != null ? payBean.getType() : null).append(" payment = ");
      String paymentText = null;
      if (payBean != null) {
         JsonElement paymentJson = payBean.getPayment();
         if (paymentJson != null) {
            paymentText = paymentJson.toString();
         }
      }

      logTag.info(builder.append(paymentText).toString());
      if (payBean != null) {
         try {
            PayResultListener listener = new PayResultListener(webHandler, payBean);
            ZPayment payment = new ZPayment();
            payment.callback = new PaymentCallbackWrapper(listener);
            // The result is not used. If getPaymentConfig returns null, getClass throws, and the
            // catch below turns that into code 1300.
            ZebraPaymentConfigManager.getInstance().getPaymentConfig().getClass();
            // These static fields are overwritten by every call, so each payment replaces the
            // previous one's payment; the page gives no observer of its own.
            PaymentHelper.observer = null;
            PaymentHelper.payment = payment;
            PrepayResponse response;
            // Only PaymentType.ALIPAY takes this branch; any other type, null included, goes to
            // the WeChat branch.
            if (payBean.getType() == PaymentType.ALIPAY) {
               int channel = Payment.PAYCHANNEL_ALIPAY_APP;
               // String.valueOf turns the payment JsonElement back into JSON text, or into "null"
               // when it is absent, before it is parsed as AliPayment.
               String alipayPrepay = JsonUtils.fromJson(AliPayment.class, String.valueOf(payBean.getPayment())).getAlipay_prepay();
               response = new PrepayResponse();
               // The prepay params hold a single key, alipay_prepay, taken from the parsed
               // payment.
               response.setPrepayParams(MapsKt.mapOf(new Pair<>("alipay_prepay", alipayPrepay)));
               payment.handlePaymentFromWebApi(response, channel);
            } else {
               int channel = Payment.PAYCHANNEL_WEIXIN_APP;
               androidx.core.util.Pair state = payment.checkWxAvailability();
               Boolean expected = Boolean.TRUE;
               // Intrinsics.areEqual counts a null pair value as not TRUE, so null fails these
               // checks as well.
               boolean installed = Intrinsics.areEqual(state.first, expected);
               boolean supported = Intrinsics.areEqual(state.second, expected);
               // The first check wins: when both values fail, only 1303 is sent. Neither case
               // starts a payment.
               if (!installed) {
                  payBean.trigger(host, 1303);
                  return;
               }

               if (!supported) {
                  payBean.trigger(host, 1304);
                  return;
               }

               response = new PrepayResponse();
               Class<WeChatPayment> paymentClass = WeChatPayment.class;
               // The seven params go in this order: package, appid, sign, partnerid, prepayid,
               // noncestr, timestamp. The last two are built first and stored at indexes 5 and 6.
               Pair[] params = new Pair[7];
               WeChatPayment weChatPayment = JsonUtils.fromJson(paymentClass, String.valueOf(payBean.getPayment()));
               String value = weChatPayment.getPackage();
               params[0] = new Pair("package", value);
               value = weChatPayment.getAppid();
               params[1] = new Pair("appid", value);
               value = weChatPayment.getSign();
               params[2] = new Pair("sign", value);
               value = weChatPayment.getPartnerid();
               params[3] = new Pair("partnerid", value);
               value = weChatPayment.getPrepayid();
               params[4] = new Pair("prepayid", value);
               value = weChatPayment.getNoncestr();
               Pair nonce = new Pair("noncestr", value);
               value = weChatPayment.getTimestamp();
               Pair timestamp = new Pair("timestamp", value);
               params[5] = nonce;
               params[6] = timestamp;
               response.setPrepayParams(MapsKt.mapOf(params));
               payment.handlePaymentFromWebApi(response, channel);
            }

         } catch (Throwable error) {
            Forest errorLog = TreeLogger.logTag;
            errorLog.tag("CommonWebAppApi");
            errorLog.error(error, "pay failed");
            payBean.trigger(host, 1300);
         }
      }

   }
}
