/*
 * Gives the avatar-sticker module one StickerResourceManager bound to the presenter's coroutine
 * scope and forwards each sticker request to it.
 */
package com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker;

import com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve.RequireStickerCallback;
import com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve.StickerResourceManager;

import org.jetbrains.annotations.NotNull;

/**
 * Fetches sticker resources by URL in the presenter's coroutine scope.
 */
public final class AvatarStickerResource {

    @NotNull
    private final StickerResourceManager stickerResourceManager;

    public AvatarStickerResource(AvatarStickerPresenter presenter) {
        // Built once per instance, so a later displaySticker call cancels the download or unzip
        // that an earlier call through this object started.
        this.stickerResourceManager = new StickerResourceManager(presenter.getCoroutineScope());
    }

    public final void displaySticker(@NotNull String resourceUrl, @NotNull RequireStickerCallback callback) {
        this.stickerResourceManager.requireSticker(resourceUrl, callback);
    }

}
