/*
 * Declares the view contract for the older presentation screen, adding a page-text setter to the
 * shared presentation view.
 */
package com.vallenix.zebra.live.module.oral.presentation.oldpresentation;

import com.vallenix.zebra.live.module.oral.presentation.PresentationContract;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OldPresentationContract {

    interface OldView extends PresentationContract.IView {
        void setPageContentText(@NotNull List<String> text);
    }
}
