package unnamed;

import android.content.Context;

import com.cmic.gen.sdk.view.GenCheckBoxListener;

import org.json.JSONObject;

/**
 * The carrier page's unchecked-terms tap: nothing to do here, since the page's login listener
 * (AuthLoginDelegate) already opens the terms screen when the box is unchecked.
 */
public final class AuthUncheckedLoginListener implements GenCheckBoxListener {
    @Override
    public void onLoginClick(Context context, JSONObject data) {
    }
}
