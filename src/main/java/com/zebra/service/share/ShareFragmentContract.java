/*
 * The contract of a share screen: a factory that builds the ShareFragment for an activity and
 * takes its listeners and items, plus dismiss.
 */
package com.zebra.service.share;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.zebraenglish.newshare.ShareFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Loader;
import unnamed.ShareViewDelegate;

public interface ShareFragmentContract {

    interface ShareFragmentFactory {
        @NotNull
        ShareFragment createShareFragment(@NotNull FragmentActivity activity);

        void setOnDismissListener(@Nullable Runnable listener);

        void setShareListener(@Nullable ShareViewDelegate listener);

        /**
         * A list of loader lists; the wildcard accepts any List subtype as an inner list.
         */
        void setShareItems(@NotNull List<? extends List<Loader>> requests);
    }

    void dismiss();
}
