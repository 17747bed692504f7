package unnamed;

import com.vallenix.android.zebraenglish.R;
import com.zebra.curry.resources.LangUtils;
import com.zebra.service.share.ShareServiceApi;

import org.jetbrains.annotations.NotNull;

/**
 * The items of the picture share grid (the share service's grid data creator): one shares the picture to a
 * WeChat chat, one to the WeChat Moments timeline.
 */
public final class ShareGridDataCreator implements ResourceFactory {
    @NotNull
    public static final ShareGridDataCreator SHARED_INSTANCE = new ShareGridDataCreator();

    @Override
    @NotNull
    public Loader loadFromRequest(@NotNull ShareBitmapAction action) {
        String zebrashare = LangUtils.f(R.string.zebrashare_wechat);
        int topic_share_zebra = R.drawable.ytkshare_icon_weixin;
        return new Loader(action::invoke, zebrashare, topic_share_zebra);
    }

    @Override
    @NotNull
    public Loader loadFromOptions(@NotNull LoadOptions options) {
        String zebrashare = LangUtils.f(R.string.zebrashare_friend_circle);
        int topic_share_zebra = R.drawable.ytkshare_icon_weixin_timeline;
        return new Loader(() -> ShareServiceApi.INSTANCE.getWeChatUtils().shareImageToTimeline(options.bitmap,
                LangUtils.getString(R.string.gallery_zebra)), zebrashare, topic_share_zebra);
    }
}
