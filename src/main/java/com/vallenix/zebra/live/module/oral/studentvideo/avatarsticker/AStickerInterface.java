package com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker;

/**
 * The avatar sticker module of the oral room.
 */
public interface AStickerInterface {

    interface IAvatarStickerPresenter {
        /**
         * The student's video started rendering, so the sticker is applied to it again.
         */
        void onStudentVideoRendering();
    }
}
