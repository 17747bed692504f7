package unnamed;

import com.vallenix.android.zebraenglish.share.data.ShareInfo;
import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;
import com.zebra.android.common.base.YtkActivity;

import kotlin.jvm.functions.Function1;

/** The share info that the share-able web page's share agent shares: the one the page last set. */
public final class ShareAgentCallback implements Function1<YtkActivity, ShareInfo> {
    private final GeneralShareWebAppActivity activity;

    public ShareAgentCallback(GeneralShareWebAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public ShareInfo invoke(YtkActivity ytkActivity) {
        return activity.shareInfo;
    }
}
