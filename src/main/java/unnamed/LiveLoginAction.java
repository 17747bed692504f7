/*
 * Asks the live wrapper service held in LiveServiceHolder for its Android wrapper and calls login
 * on it. Nothing happens if either the service or the wrapper is null.
 */
package unnamed;

import com.zebra.biz.live.wrapper.LiveWrapperService;

public final class LiveLoginAction implements LiveLoginCallback {
    @Override
    public final void login() {
        LiveWrapperService liveWrapperService = LiveServiceHolder.service;
        LiveAndroidWrapper liveAndroidWrapper;
        if (liveWrapperService != null) {
            liveAndroidWrapper = liveWrapperService.getLiveAndroidWrapper();
        } else {
            liveAndroidWrapper = null;
        }
        if (liveAndroidWrapper != null) {
            liveAndroidWrapper.login();
        }
    }
}
