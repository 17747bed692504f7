/*
 * Base for the view side of a share screen: subclasses bind to a share fragment, build the share
 * view, take grouped items and a callback, and react when sharing is ready or reset.
 * getShareService returns the shareFragment field as the share contract. This class never assigns
 * that field, so it must be set before that getter is used.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.zebraenglish.newshare.ShareFragment;
import com.zebra.service.share.ShareFragmentContract;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ShareViewDelegate {

    public ShareFragment shareFragment;

    public abstract void bindShareFragment(@NotNull ShareFragment shareFragment);

    @NotNull
    public abstract View createShareView();

    @NotNull
    public final ShareFragmentContract getShareService() {
        return this.shareFragment;
    }

    /**
     * Empty by default, so overriding it is optional, unlike the abstract hooks.
     */
    public void onShareReset() {
    }

    public abstract void onShareReady();

    public abstract void setShareCallback(@Nullable Function0<Unit> function0);

    public abstract void setShareItems(@NotNull List<? extends List<Loader>> list);
}
