/*
 * Pairs a pronunciation view and an abstract presenter on the shared base that reports isLive; the
 * view switches into or out of pronunciation mode and changes words, each with a force flag.
 */
package com.vallenix.zebra.live.module.oral.pronunciation;

import com.vallenix.zebra.live.common.mvp.BaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;

public interface PronunciationContract {
    interface IView extends IBaseV {
        void turnToPronunciation(boolean force);

        void turnFromPronunciation(boolean force);

        void changeWord(String nxtWord, boolean force);

        void preloadView();
    }

    abstract class IPresenter extends BaseP<IView> {
        abstract boolean isLive();
    }
}
