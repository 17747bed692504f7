/*
 * Callback that reports success, or failure with an error message, for a sticker request.
 */
package com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve;

import org.jetbrains.annotations.NotNull;

public interface RequireStickerCallback {

  void onSuccess();

  void onFail(@NotNull String error);

}
