package unnamed;

import com.vallenix.android.zebraenglish.share.data.ShareInfo;

import kotlin.jvm.functions.Function1;

/** How the share-able web page's share agent builds the link it shares: the share info's image. */
public final class ShareAgentConfig implements Function1<ShareInfo, String> {
    public static final ShareAgentConfig INSTANCE = new ShareAgentConfig();

    private ShareAgentConfig() {
    }

    @Override
    public String invoke(ShareInfo shareInfo) {
        String url = shareInfo == null ? null : shareInfo.getImageUrl();
        return url == null ? "" : url;
    }
}
