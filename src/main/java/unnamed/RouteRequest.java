package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.alibaba.android.arouter.facade.Postcard;

import kotlin.Pair;

/**
 * A route to start: the ARouter postcard of a path, with the values the target reads from its
 * intent's extras.
 */
public final class RouteRequest {
    public final Postcard postcard;

    public RouteRequest(Postcard postcard) {
        this.postcard = postcard;
    }

    /** Adds the value as an extra under the key, typed as it is (a String, a Boolean, ...). */
    public RouteRequest withParam(String key, Object value) {
        Bundle bundle = BundleKt.bundleOf(new Pair<>(key, value));
        postcard.getExtras().putAll(bundle);
        return this;
    }

    /** Starts the route's target from the context. */
    public void start(Context context) {
        postcard.navigation(context);
    }

    public void navigate(Context context) {
        start(context);
    }
}
