/*
 * Handles clicks for two screens, chosen by type. Type 0 applies a country or region change from a
 * dialog and restarts the app. Any other type opens a share fragment for a gallery bitmap. What
 * obj and svd hold depends on type, so the caller must pair them to match the casts in onClick.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.vallenix.android.zebraenglish.dialog.portal.ChangeCountryRegionDialog;
import com.vallenix.android.zebraenglish.image.fragment.GalleryFragment;
import com.zebra.service.share.ShareFragmentContract;
import com.zebra.service.share.ShareServiceApi;

import java.util.ArrayList;
import java.util.Collections;

public final class ClickActionListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast to ChangeCountryRegionDialog for type 0 and to GalleryFragment otherwise; a mismatch
     * throws ClassCastException on click.
     */
    public final Fragment obj;
    /**
     * The Dialog to dismiss for type 0, or the Bitmap to share for any other type.
     */
    public final Object svd;

    public ClickActionListener(Fragment obj, Object svd, int type) {
        this.type = type;
        this.obj = obj;
        this.svd = svd;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ChangeCountryRegionDialog changeCountryRegionDialog = (ChangeCountryRegionDialog) this.obj;
                Dialog dialog = (Dialog) this.svd;
                Intrinsics.checkNotNullParameter(changeCountryRegionDialog, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The change is applied before the dialog is dismissed and the process restarted.
                changeCountryRegionDialog.applyRegionChange();
                dialog.dismiss();
                Context context = changeCountryRegionDialog.getContext();
                Intrinsics.checkNotNull(context);
                // Uses the package's own launch intent; checkNotNull throws if the package has no
                // launch intent.
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                Intrinsics.checkNotNull(launchIntentForPackage);
                // Starts a new task for the launcher component, then exit(0) ends this process, so
                // nothing after it runs.
                context.startActivity(Intent.makeRestartActivityTask(launchIntentForPackage.getComponent()));
                Runtime.getRuntime().exit(0);
                return;
            default:
                GalleryFragment galleryFragment = (GalleryFragment) this.obj;
                Bitmap bitmap = (Bitmap) this.svd;
                ShareFragmentContract.ShareFragmentFactory builder = ShareServiceApi.INSTANCE.createShareFragmentBuilder();
                // Two items wrap the same bitmap: a share item and a load-options item. Their list
                // is the only element of the outer list passed to setShareItems.
                ArrayList arrayList = new ArrayList(2);
                arrayList.add(ShareServiceApi.INSTANCE.getShareGridDataCreator().createBitmapShareItem(new ShareBitmapAction(bitmap)));
                arrayList.add(ShareServiceApi.INSTANCE.getShareGridDataCreator().createLoadOptionsItem(new LoadOptions(bitmap)));
                builder.setShareItems(new ArrayList<>(Collections.singleton(arrayList)));
                // requireActivity throws if the gallery fragment is not attached.
                builder.createShareFragment(galleryFragment.requireActivity());
                return;
        }
    }
}
