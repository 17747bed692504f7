package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.zebraenglish.web.VallenixWebAppApi;

/** Ends the share-able web page's legacy bridge with its page: the bridge lets go of the page's handlers, screen and web view. */
public final class WebAppApiLifecycleObserver implements DefaultLifecycleObserver {
    private final VallenixWebAppApi api;

    public WebAppApiLifecycleObserver(VallenixWebAppApi api) {
        this.api = api;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        api.callbackListeners.clear();
        api.hostActivity = null;
        api.webView = null;
    }
}
