package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Strings the share-able web page answers a payment with, by field. */
public final class AppStrings {
    private AppStrings() {
    }

    public static final int webapp_pay_result_confirming = R.string.webapp_pay_result_confirming;
    public static final int payment_failed = R.string.payment_failed;
}
