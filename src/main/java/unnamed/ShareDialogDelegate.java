/*
 * Builds the share dialog's view from an inflated binding, with an optional immersive mode and an
 * option to hide the grid's bottom button. In immersive mode the root gets a translucent overlay
 * color, and the dialog window's status bar color and flags are saved and replaced in
 * bindShareFragment, then restored in onShareReset. bindShareFragment must run first, because
 * every other accessor reads the binding it creates.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallenix.android.zebraenglish.newshare.ShareFragment;
import com.vallenix.android.zebraenglish.newshare.ui.ShareGridView;
import com.vallenix.android.zebraenglish.util.ui.ViewUtilsKtKt;
import com.vallenix.zebraenglish.zebrashare.api.databinding.LayoutShareGridBinding;
import com.vallenix.zebraenglish.zebrashare.databinding.LayoutShareDialogFragmentBinding;
import com.zebra.android.common.util.DeviceUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareDialogDelegate extends ShareViewDelegate {
    public final boolean bottomButtonHidden;
    public final boolean immersive;

    /**
     * Set only by bindShareFragment; the accessors below dereference it, so calling them before
     * binding throws NullPointerException.
     */
    public LayoutShareDialogFragmentBinding liveShareDialogFragmentBinding;

    @NotNull
    public final StatusBarState statusBarState = new StatusBarState();
    /**
     * Black at alpha 0x80 (128 of 255, about half transparent), used both for the immersive root
     * background and for the status bar.
     */
    public static final int overlayColor = Color.parseColor("#80000000");

    /**
     * Saves the window's status bar color and flags so that reset can undo apply; -1 marks values
     * not yet captured.
     */
    public static final class StatusBarState {
        public boolean applied;
        public int originalStatusBarColor = -1;
        public int originalWindowFlags = -1;

        public final void apply(@NotNull Window window) {
            this.applied = true;
            // The originals are read before they are overwritten; reading them afterwards would
            // save the overlay color and flag instead.
            this.originalStatusBarColor = window.getStatusBarColor();
            window.setStatusBarColor(ShareDialogDelegate.overlayColor);
            this.originalWindowFlags = window.getAttributes().flags;
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            window.addFlags(Integer.MIN_VALUE);
        }

        public final void reset(@NotNull Window window) {
            // The flag mask includes the system bar background bit, so after reset that bit is set
            // only if it was in the saved flags. Clearing applied is left to the caller.
            window.setStatusBarColor(this.originalStatusBarColor);
            int flags = this.originalWindowFlags;
            window.setFlags(flags, flags | Integer.MIN_VALUE);
        }
    }

    // Empty handler: consumes clicks on the share grid
    public static void onShareGridClick(View view) {
        ignoreShareGridClick(view);
    }

    private static final void ignoreShareGridClick(View view) {
    }

    public ShareDialogDelegate(boolean immersive, boolean bottomButtonHidden) {
        this.immersive = immersive;
        this.bottomButtonHidden = bottomButtonHidden;
    }

    public final ShareGridView getShareGridView() {
        return this.liveShareDialogFragmentBinding.shareFragmentShareView;
    }

    @Override
    public final void bindShareFragment(@NotNull ShareFragment shareFragment) {
        // Inflates a fresh binding on each call, replacing any earlier one.
        this.shareFragment = shareFragment;
        LayoutShareDialogFragmentBinding binding = LayoutShareDialogFragmentBinding.inflate(shareFragment.getInflater());
        this.liveShareDialogFragmentBinding = binding;
        if (this.immersive) {
            binding.getRoot().setBackgroundColor(overlayColor);
            StatusBarState statusBarState = this.statusBarState;
            // The dialog window may be null; nothing is then captured and applied stays false, so
            // onShareReset later restores nothing.
            Window window = ((ShareFragment) getShareService()).getDialogWindow();
            if (window != null) {
                statusBarState.apply(window);
            }
        }
        getShareGridView().setOnClickListener(new IndexedClickListener(0));
        createShareView().setOnClickListener(new IndexedDelegateClickListener(this, 0));
        ShareGridView shareGridView = getShareGridView();
        boolean hideBottomButton = this.bottomButtonHidden;
        LayoutShareGridBinding layoutShareGridBinding = shareGridView.binding;
        // The constructor flag chooses between hiding and showing the bottom button on every bind,
        // so the button never keeps a state from an earlier view.
        if (hideBottomButton) {
            TextView bottomButton = layoutShareGridBinding.bottomButton;
            ViewUtilsKtKt.gone(bottomButton);
        } else {
            TextView bottomButton = layoutShareGridBinding.bottomButton;
            ViewUtilsKtKt.visible(bottomButton);
        }
        getShareGridView().setOnClickCancel(new IndexedCallback(this, 5));
        // On tablets the grid is clipped to a rounded outline and resized; its height is half of
        // getLargerScreenSide, e.g. 2000 gives 1000.
        if (DeviceUtils.isTablet()) {
            ShareGridView gridView = getShareGridView();
            gridView.setOutlineProvider(new AlphaRoundedOutlineProvider(20, 1.0F));
            gridView.setClipToOutline(true);
            ViewSizeUpdater.setWidth(DimensionUtils.dpToPx(23), gridView);
            ViewSizeUpdater.setHeight(ScreenMetrics.getLargerScreenSide("") / 2, gridView);
            gridView.setRowMarginMultiplier(2);
        }
    }

    @Override
    @NotNull
    public final View createShareView() {
        return this.liveShareDialogFragmentBinding.getRoot();
    }

    @Override
    public final void onShareReady() {
        PopupAnimationListenerImpl.INSTANCE.startViewPopupAnimation(getShareGridView());
    }

    @Override
    public final void onShareReset() {
        if (this.immersive) {
            StatusBarState statusBarState = this.statusBarState;
            // Restores only what apply changed, then clears applied so that a repeated reset does
            // nothing; with a null window the flag is still cleared and the status bar is left as
            // it is.
            if (statusBarState.applied) {
                Window window = ((ShareFragment) getShareService()).getDialogWindow();
                if (window != null) {
                    statusBarState.reset(window);
                }
                statusBarState.applied = false;
            }
        }
    }

    @Override
    public final void setShareCallback(@Nullable Function0<Unit> function) {
        View view = getShareGridView();
        // Posting queues the runnable on the grid view, so it runs later rather than within this
        // call; a null function is passed on unchanged.
        view.post(new IndexedRunnable(2, view, function));
    }

    @Override
    public final void setShareItems(@NotNull List<? extends List<Loader>> data) {
        // Each inner list is handed to the grid as part of the items it shows.
        getShareGridView().setItems(data);
    }
}
