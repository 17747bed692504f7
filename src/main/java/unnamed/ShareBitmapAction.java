/*
 * Wraps a bitmap in a no-argument function. When invoked, it shares the image through the share
 * service's image helper under a localized gallery label, then returns null.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zebra.curry.resources.LangUtils;
import com.zebra.service.share.ShareServiceApi;

import kotlin.jvm.functions.Function0;

/**
 * 通过微信工具分享图片
 */
public final class ShareBitmapAction implements Function0 {
    public final Bitmap bitmap;

    public ShareBitmapAction(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        WeChatShare weChatUtils = ShareServiceApi.INSTANCE.getWeChatUtils();
        String galleryName = LangUtils.getString(StringRes.gallery_zebra);
        weChatUtils.shareImage(bitmap, galleryName);
        return null;
    }

}
