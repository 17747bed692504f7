/*
 * Defines the view side of the video sticker feature; the presenter interface declares nothing.
 * The view is set up either with PDF stickers or with two separate video sticker lists. After that
 * it receives insert, delete and edit calls, where an int type selects the sticker set affected.
 * It also has visibility toggles for drag, PDF, student and teacher stickers, and switches between
 * big-face and normal layout.
 */
package com.vallenix.zebra.live.module.oral.videosticker;

import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.engine.conan.widget.VideoStickerData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoStickerContract {

    public interface Presenter {

    }

    public interface View extends IBaseV {
        void initPdfStickers(@Nullable List<? extends VideoStickerData> stickers);

        void initVideoStickers(@Nullable List<VideoStickerData> firstStickers, @Nullable List<VideoStickerData> secondStickers);

        void insertSticker(@NotNull VideoStickerData sticker, int type);

        void deleteSticker(int index, int type);

        void startEditSticker(@NotNull VideoStickerData sticker, int type);

        void editingSticker(@NotNull VideoStickerData sticker, int type);

        void endEditSticker(@NotNull VideoStickerData sticker, int type);

        void cancelEditSticker(@NotNull VideoStickerData sticker, int type);

        void showDragSticker(boolean show);

        void showPdfSticker(boolean show);

        void showStudentVideoSticker(boolean show);

        void showTeacherVideoSticker(boolean show);

        void turnToBigFace();

        void turnToNormal();
    }
}
