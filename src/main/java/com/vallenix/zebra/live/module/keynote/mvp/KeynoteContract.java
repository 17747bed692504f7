package com.vallenix.zebra.live.module.keynote.mvp;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;

/**
 * The courseware (keynote) module: shows the room's current page.
 */
public interface KeynoteContract {

    interface IView extends IBaseV {
        void setPresenter(IPresenter presenter);

        void setKeynoteAspect(int width, int height);

        /**
         * Shows the image of a PDF page and reports it to the presenter's afterPageShow.
         */
        void showPDFPage(String imageFilePath, int resourceIndex, IPresenter presenter);

        void showBlankPage(IPresenter presenter);
    }

    interface IPresenter extends IBaseP<IView> {
        void onKeynoteLoadDialog(boolean show);

        /**
         * @param cache "loaded" when the bitmap came from the loader, whatever it held
         */
        void afterPageShow(String file, int pageId, Rect widthHeightRatio, Bitmap bitmap, String cache);
    }

    /**
     * The room side of page turning.
     */
    interface IPageHandler {
        int getCurrentPageId();

        void updateCurrentPageId(int pageId);

        void turn2Page(int pageId);
    }
}
