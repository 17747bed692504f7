/*
 * Wires three helpers that each receive this presenter: the display handler, the user data handler
 * and the resource helper. Incoming user data and the engine controller go to the user data
 * handler. handleSticker and onStudentVideoRendering go to the display handler. The coroutine
 * scope passed in is only stored here and exposed through its getter.
 */
package com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker;

import com.vallenix.zebra.live.engine.ILiveEngineCtrl;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.widget.avatarsticker.AvatarStickerState;
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract;
import com.vallenix.zebra.live.room.engine.LiveEngineCtrlClaimer;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AvatarStickerPresenter implements
        AStickerInterface.IAvatarStickerPresenter,
        CornerStoneContract.IUserDataHandler,
        LiveEngineCtrlClaimer {

    @NotNull
    private final CoroutineScope coroutineScope;

    public AvatarStickerPresenter(@NotNull CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
        // The display handler only keeps this presenter when constructed and reads the other
        // helpers later, inside its methods.
        this.stickerHandler = new AvatarStickerDisplayHandler(this);
        this.udHandler = new AvatarStickerUserDataHandler(this);
        this.resource = new AvatarStickerResource(this);
    }

    private final AvatarStickerDisplayHandler stickerHandler;

    /**
     * Package-private entry point that passes a state straight to the display handler.
     */
    final void handleSticker(final AvatarStickerState state) {
        stickerHandler.handleCurrentState(state);
    }

    @NotNull
    public final CoroutineScope getCoroutineScope() {
        return this.coroutineScope;
    }

    // 处理收到的 user data，并向引擎上报贴纸加载状态
    final AvatarStickerUserDataHandler udHandler;

    // 按资源地址获取贴纸资源
    final AvatarStickerResource resource;

    @Override
    public void onLiveEngineCtrlReady(@NotNull ILiveEngineCtrl liveEngineCtrl) {
        this.udHandler.setEngineCtrl(liveEngineCtrl);
    }

    public final void onStudentVideoRendering() {
        // Re-applies the displayed sticker, or disables it if none is set, whenever student video
        // renders.
        this.stickerHandler.refreshCurrentAvatarSticker();
    }


    @Override
    public void onUserData(@Nullable IUserData userData) {
        // Null user data is dropped here, so the handler only receives non-null data.
        if (userData == null) {
            return;
        }
        this.udHandler.onUserData(userData);
    }

}
