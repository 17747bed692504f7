/*
 * Holds process-wide statics: an application field that this class never sets, so it stays null
 * until a caller assigns it, and the tutor product id, read once at class load.
 */
package unnamed;

import android.app.Application;

import com.bramenia.android.common.model.ProductType;

public final class AppGlobals {

    public static Application application;
    public static final int tutorProductId = ProductType.tutor.productId;

    public AppGlobals() {
    }
}
