/*
 * Extends the presentation view to show text content, given as a list of string lists with a
 * settable integer font size.
 */
package com.vallenix.zebra.live.module.oral.presentation.newpresentation;

import com.vallenix.zebra.live.module.oral.presentation.PresentationContract;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface NewPresentationContract {

    interface NewView extends PresentationContract.IView {
        void setPageContentText(@NotNull List<? extends List<String>> text);
        void setFontSize(int fontSize);
        void showTextContent();
    }
}
