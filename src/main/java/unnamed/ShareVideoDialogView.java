/*
 * Supplies the content view for a video share dialog through the ShareViewDelegate hooks.
 * bindShareFragment must run first, because it inflates the binding that the other instance
 * methods read, optionally dims the background and, on pad devices, rounds and resizes the share
 * panel. Afterwards, setShareItems fills the grid and wires the click and cancel handlers,
 * setShareCallback posts the callback onto the wrapper view, and onShareReady plays the popup
 * animation on that wrapper.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vallenix.android.zebraenglish.newshare.ShareFragment;
import com.vallenix.android.zebraenglish.newshare.ui.ShareGridView;
import com.vallenix.zebraenglish.zebrashare.databinding.LayoutShareVideoDialogFragmentBinding;
import com.zebra.android.common.util.DeviceUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareVideoDialogView extends ShareViewDelegate {
    /**
     * When true, bindShareFragment gives the root a translucent black background.
     */
    public final boolean dimBackground;
    /**
     * Decides in setShareItems whether videoFirstShareBg is VISIBLE or GONE.
     */
    public final boolean showVideoFirstShareBg;
    /**
     * Null until bindShareFragment runs, so calling the other instance methods earlier throws a
     * NullPointerException.
     */
    public LayoutShareVideoDialogFragmentBinding binding;

    public ShareVideoDialogView(boolean bl, boolean bl2) {
        this.dimBackground = bl;
        this.showVideoFirstShareBg = bl2;
    }

    @Override
    public final void bindShareFragment(@NotNull ShareFragment shareFragment) {
        this.shareFragment = shareFragment;
        // Inflated with the fragment's own inflater, so this view is replaced on every bind.
        LayoutShareVideoDialogFragmentBinding binding = LayoutShareVideoDialogFragmentBinding.inflate(shareFragment.getLayoutInflater());
        this.binding = binding;
        if (this.dimBackground)
            binding.getRoot().setBackgroundColor(Color.parseColor("#66000000"));
        // Non-pad devices stop here; the styling and sizing below apply only when
        // DeviceUtils.isPad() is true.
        if (!DeviceUtils.isPad())
            return;
        ShareGridView shareGridView = this.binding.shareFragmentShareView;
        shareGridView.setOutlineProvider(new AlphaRoundedOutlineProvider(20, 1.0f));
        // Clipping to the outline is what makes the rounded outline from
        // AlphaRoundedOutlineProvider visibly cut the grid's corners.
        shareGridView.setClipToOutline(true);
        shareGridView.setRowMarginMultiplier(2);
        LinearLayout linearLayout = this.binding.shareVideoWrap;
        Intrinsics.checkNotNull(linearLayout);
        ViewSizeUpdater.setWidth(DimensionUtils.dp(23), linearLayout);
        // Width comes from DimensionUtils.dp(23); height is half of what getLargerScreenSide
        // returns, so 2560 gives 1280.
        ViewSizeUpdater.setHeight(ScreenMetrics.getLargerScreenSide("") / 2, linearLayout);
    }

    @NotNull
    @Override
    public final View createShareView() {
        // Returns the binding's root, which is the same view on every call, so setShareItems can
        // attach its click listener to the dialog root.
        FrameLayout frameLayout = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
        return frameLayout;
    }

    @Override
    public final void setShareItems(@NotNull List<? extends List<Loader>> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // GONE rather than INVISIBLE, so the hidden background takes no layout space.
        if (this.showVideoFirstShareBg)
            this.binding.videoFirstShareBg.setVisibility(View.VISIBLE);
        else
            this.binding.videoFirstShareBg.setVisibility(View.GONE);
        this.getShareView().setItems(list);
        // Clicks on the grid are consumed with no action; root clicks go to IndexedClickListener
        // and grid cancel to IndexedCallback, each built with this view and the indices 5 and 6.
        this.getShareView().setOnClickListener(new NoOpClickListener());
        this.createShareView().setOnClickListener(new IndexedClickListener(this, 5));
        this.getShareView().setOnClickCancel(new IndexedCallback(this, 6));
    }

    @Override
    public final void setShareCallback(@Nullable Function0<Unit> function0) {
        LinearLayout linearLayout = this.binding.shareVideoWrap;
        Object object = linearLayout;
        // The callback runs later through the wrapper's post, not during this call;
        // IndexedRunnable receives index 2, the wrapper and the callback, which may be null.
        linearLayout.post(new IndexedRunnable(2, (Object) object, (Object) function0));
    }

    @Override
    public final void onShareReady() {
        PopupAnimationListenerImpl popupAnimator = PopupAnimationListenerImpl.INSTANCE;
        // Animates the same wrapper that bindShareFragment sized on pad devices.
        popupAnimator.startViewPopupAnimation(this.binding.shareVideoWrap);
    }

    /**
     * Same grid that bindShareFragment styles; it needs binding to be set.
     */
    public final ShareGridView getShareView() {
        ShareGridView shareGridView = this.binding.shareFragmentShareView;
        Intrinsics.checkNotNullExpressionValue(shareGridView, "shareFragmentShareView");
        return shareGridView;
    }

    /**
     * Static click target that does nothing with the view.
     */
    public static void onShareViewClick(View view) {
        noOpClick(view);
    }

    private static void noOpClick(View unused) {}
}
