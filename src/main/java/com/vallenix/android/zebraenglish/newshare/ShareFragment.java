/*
 * Shows the share grid in a full-screen dialog. The Builder hands its items and listeners to a new
 * fragment and shows it at once; onCreateView then wraps each item so its action is followed by
 * dismiss, passes the rows to the view delegate and returns the delegate's view. onStart and
 * onDismiss tell the same delegate that the sheet is ready or reset, and dismissal finally runs
 * the dismiss listener.
 */
package com.vallenix.android.zebraenglish.newshare;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zebra.service.share.ShareFragmentContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Loader;
import unnamed.ShareViewDelegate;

/**
 * The share sheet: a dialog that shows its view delegate's share grid. Tapping an item runs the
 * item's share and closes the sheet.
 */
public class ShareFragment extends AppCompatDialogFragment implements ShareFragmentContract {
    /**
     * Set only by the Builder and not saved in arguments, so a fragment the system recreates
     * starts with an empty list and a null delegate.
     */
    @NonNull
    private List<? extends List<Loader>> shareItems = Collections.emptyList();
    @Nullable
    private ShareViewDelegate shareListener;
    @Nullable
    private Runnable onDismissListener;

    @NonNull
    public LayoutInflater getInflater() {
        return getLayoutInflater();
    }

    @Nullable
    public Window getDialogWindow() {
        return getDialog() == null ? null : getDialog().getWindow();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a delegate there is no grid to build, so no view is returned.
        ShareViewDelegate delegate = shareListener;
        if (delegate == null) {
            return null;
        }
        // The delegate is bound to this fragment before it receives the rows and creates the view.
        delegate.bindShareFragment(this);
        List<List<Loader>> rows = new ArrayList<>();
        for (List<Loader> row : shareItems) {
            // New lists are built so the Builder's rows stay unchanged; each wrapped item keeps
            // the original's text and icon.
            List<Loader> items = new ArrayList<>();
            for (Loader item : row) {
                items.add(new Loader(() -> {
                    item.action.run();
                    // Dismissing after the item's action closes the sheet on every tap that runs
                    // an item.
                    dismiss();
                }, item.text, item.drawableId));
            }
            rows.add(items);
        }
        delegate.setShareItems(rows);
        return delegate.createShareView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialogWindow();
        if (window != null) {
            // Done in onStart, once the dialog's window exists; before that getDialogWindow can
            // return null.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (shareListener != null) {
            shareListener.onShareReady();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (shareListener != null) {
            // The delegate is reset before the caller's dismiss listener runs.
            shareListener.onShareReset();
        }
        if (onDismissListener != null) {
            onDismissListener.run();
        }
    }

    /** Builds and shows a share sheet. */
    public static class Builder implements ShareFragmentContract.ShareFragmentFactory {
        @NonNull
        private List<? extends List<Loader>> shareItems = Collections.emptyList();
        private boolean showCancelButton = true;
        @Nullable
        private Runnable onDismissListener;
        @Nullable
        private ShareViewDelegate shareListener;

        @NonNull
        @Override
        public ShareFragment createShareFragment(@NonNull FragmentActivity activity) {
            ShareFragment fragment = new ShareFragment();
            // The fields are set before show so they are in place when onCreateView runs.
            fragment.shareItems = shareItems;
            fragment.shareListener = shareListener;
            fragment.onDismissListener = onDismissListener;
            fragment.show(activity.getSupportFragmentManager(), "ShareFragment");
            return fragment;
        }

        @Override
        public void setOnDismissListener(@Nullable Runnable listener) {
            onDismissListener = listener;
        }

        @Override
        public void setShareListener(@Nullable ShareViewDelegate listener) {
            shareListener = listener;
        }

        @NonNull
        public List<? extends List<Loader>> getShareItems() {
            return shareItems;
        }

        @Override
        public void setShareItems(@NonNull List<? extends List<Loader>> requests) {
            // Keeps the caller's list itself; the fragment wraps its items only when building its
            // view.
            shareItems = requests;
        }

        public boolean getShowCancelButton() {
            return showCancelButton;
        }

        public void setShowCancelButton(boolean show) {
            showCancelButton = show;
        }
    }
}
