/*
 * Process-wide holder, created lazily through getInstance, for a frog logging setup driven by a
 * FrogConfig that the caller must assign first. getKeyValueStore lazily builds one FrogLogger over
 * a local database, an uploader and a DefaultFrogHandler. initFrog builds the frog client through
 * FrogHelper.create from the product id, app version, user agent and device info. Device info
 * comes from extraInfo when set. Otherwise it comes from a DeviceInfoProvider given the phone line
 * number, unless privacy mode is on.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.zensazo.android.common.frog.utils.FrogHelper;

public final class FrogManager {
    /**
     * Must be non-null before getKeyValueStore or initFrog, because both dereference it without a
     * check.
     */
    public FrogConfig config;
    public FrogHeaderKey frogClient;
    /**
     * Optional device info source. When it is null, initFrog builds its own from the phone state.
     */
    public DeviceInfoSource extraInfo;
    private FrogLogger keyValueStore = null;
    public static FrogManager instance;

    /**
     * The outer check skips locking once the instance exists. The inner check keeps two threads
     * that both saw null from creating two instances.
     */
    public static FrogManager getInstance() {
        if (instance == null) {
            synchronized (FrogManager.class) {
                if (instance == null) {
                    instance = new FrogManager();
                }
            }
        }
        return instance;
    }

    /**
     * config must be set before the first call. The store is built once, so later changes to
     * config are ignored. When enabled, it uses the app id, otherwise the app key; both
     * upload in DefaultFrogHandler's batches. Both share the "frogKeyValueDB" database at version
     * 1.
     */
    public final synchronized LogSink getKeyValueStore() {
        if (this.keyValueStore == null) {
            if (this.config.isEnabled()) {
                FrogUploader uploader = new FrogUploader(this.config.getAppId());
                CacheSizePolicy screenUtils = new DefaultFrogHandler();
                KeyValueStore store = new KeyValueStore();
                store.value = new CacheDatabaseHelper(AppContextUtils.getAppContext(), "frogKeyValueDB", null, 1);
                this.keyValueStore = new FrogLogger(store, uploader, screenUtils);
            } else {
                FrogUploader uploader = new FrogUploader(this.config.getAppKey());
                KeyValueStore store = new KeyValueStore();
                store.value = new CacheDatabaseHelper(AppContextUtils.getAppContext(), "frogKeyValueDB", null, 1);
                this.keyValueStore = new FrogLogger(store, uploader, new DefaultFrogHandler());
            }
        }
        return this.keyValueStore;
    }

    public final void initFrog() {
        if (this.extraInfo == null) {
            Context appContext = AppContextUtils.getAppContext();
            this.config.getProductId();
            // intValue() throws NullPointerException if the config returns a null product id.
            int productId = this.config.getProductId().intValue();
            String versionName = AppInfo.getPackageInfo2().versionName;
            String userAgent = this.config.getUserAgent();
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService("phone");
            String phoneNumber;
            // In privacy mode the line number is never read and an empty string is used instead.
            if (!PrivacyAwareDeviceUtils.privacyMode) {
                try {
                    phoneNumber = telephonyManager.getLine1Number();
                } catch (Exception e) {
                    phoneNumber = "";
                }
            } else {
                phoneNumber = "";
            }
            if (phoneNumber == null) {
                phoneNumber = "";
            }
            this.frogClient = FrogHelper.create(appContext, productId, versionName, userAgent, new DeviceInfoProvider(appContext, phoneNumber));
            return;
        }
        // With extraInfo set, the caller's source is used and no phone lookup happens.
        Context appContext = AppContextUtils.getAppContext();
        this.config.getProductId();
        this.frogClient = FrogHelper.create(appContext, this.config.getProductId().intValue(), AppInfo.getPackageInfo2().versionName, this.config.getUserAgent(), this.extraInfo);
    }

    /**
     * Settings supplied by the app. This class reads only getAppId, getAppKey, getProductId,
     * getUserAgent and isEnabled.
     */
    public static abstract class FrogConfig {
        public abstract String getAppId();

        public abstract String getAppKey();

        public abstract int getEnvironment();

        public abstract long getStartTime();

        public abstract Integer getProductId();

        public abstract String getUserAgent();

        public abstract Boolean isDebug();

        public abstract boolean isEnabled();
    }
}
