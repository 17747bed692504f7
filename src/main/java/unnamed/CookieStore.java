/*
 * A single EventTracker that forwards start, stop, tracking and flush calls to one delegate. The
 * static initializer picks that delegate: AppHelper when VendorUtils reports the target vendor,
 * otherwise a WebCookieDownloadHelper built with 12.
 */
package unnamed;

import com.zebra.android.common.util.VendorUtils;

import org.jetbrains.annotations.NotNull;

public final class CookieStore implements EventTracker {

    @NotNull
    public static final CookieStore instance = new CookieStore();

    @NotNull
    public static final EventTracker delegate;

    static {
        // The choice is fixed for the life of the process, since delegate is final and assigned
        // once at class load.
        EventTracker eventTracker;
        if (VendorUtils.isTargetVendor()) {
            eventTracker = new AppHelper();
        } else {
            eventTracker = new WebCookieDownloadHelper(12);
        }
        delegate = eventTracker;
    }

    @Override // unnamed.EventTracker
    public void start2() {
        delegate.start2();
    }

    @Override // unnamed.EventTracker
    public void stop2() {
        delegate.stop2();
    }

    @Override // unnamed.EventTracker
    public void trackEvent(@NotNull String domain, @NotNull String cookieString) {
        delegate.trackEvent(domain, cookieString);
    }

    @Override // unnamed.EventTracker
    public void flush() {
        delegate.flush();
    }
}
