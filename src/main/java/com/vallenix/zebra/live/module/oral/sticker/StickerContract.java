/*
 * Groups an empty presenter marker and a sticker view interface. The view calls create, change,
 * delete, show or hide stickers, and switch between large and keynote layouts; most of them take a
 * width. The outer class is final and has no members of its own.
 */
package com.vallenix.zebra.live.module.oral.sticker;

import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.engine.conan.widget.StickerData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class StickerContract {

    public interface Presenter {
    }

    public interface View extends IBaseV {

        void initSticker(@NotNull List<? extends StickerData> stickers, int width);

        void createSticker(@NotNull StickerData stickerData, int width);

        void changeSticker(@NotNull StickerData currentData, int width);

        void deleteSticker(int id, int width);

        void showSticker(int width);

        void hideSticker();

        void turnToLarge();

        void turnToKeynote();

    }
}
