package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.vallenix.android.zebraenglish.image.fragment.GalleryFragment;
import com.zebra.service.share.ShareFragmentContract;
import com.zebra.service.share.ShareServiceApi;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The gallery page's share button: opens the share sheet on the page's picture, with its WeChat
 * item and its picture item in one row. (ClickActionListener holds the same listener together
 * with the country-region dialog's, whose dialog is written nowhere.)
 */
public final class GalleryShareClickListener implements View.OnClickListener {
    private final GalleryFragment fragment;
    private final Bitmap bitmap;

    public GalleryShareClickListener(GalleryFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View view) {
        ShareFragmentContract.ShareFragmentFactory builder = ShareServiceApi.INSTANCE.createShareFragmentBuilder();
        ArrayList<Loader> items = new ArrayList<>(2);
        items.add(ShareServiceApi.INSTANCE.getShareGridDataCreator().loadFromRequest(new ShareBitmapAction(bitmap)));
        items.add(ShareServiceApi.INSTANCE.getShareGridDataCreator().loadFromOptions(new LoadOptions(bitmap)));
        builder.setShareItems(Collections.singletonList(items));
        builder.createShareFragment(fragment.requireActivity());
    }
}
