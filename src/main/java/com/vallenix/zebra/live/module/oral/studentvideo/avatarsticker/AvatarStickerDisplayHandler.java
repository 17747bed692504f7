/*
 * Applies avatar sticker states to the live play engine using two slots: handlingState is the
 * state being processed and currentDisplayState is the one last applied. handleCurrentState loads
 * type-1 states through the presenter's resource helper, or reuses the current sticker when its
 * resource URL matches, and clears the sticker for type 0. Every change of the displayed state
 * goes through setCurrentDisplayState, which calls refreshCurrentAvatarSticker to push the config
 * path to the engine and enable or disable the sticker. Load progress, success and failure are
 * reported through the presenter's user data handler.
 */
package com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker;

import com.vallenix.engine.sdk.api.LivePlayEngine;
import com.vallenix.zebra.live.engine.conan.widget.avatarsticker.AvatarStickerState;
import com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve.AvatarStickerResourceLocationHelper;
import com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve.RequireStickerCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AvatarStickerDisplayHandler {

    public final AvatarStickerPresenter presenter;

    @Nullable
    private AvatarStickerState currentDisplayState;

    /**
     * Uses the resource URL as the sticker identity, so two states with the same URL count as the
     * same sticker.
     */
    @Nullable
    private String getCurrentDisplayStickerId() {
        if (this.currentDisplayState == null) {
            return null;
        }
        return this.currentDisplayState.getResourceUrl();
    }

    /**
     * Package-visible. It is set at the start of each handleCurrentState call and cleared once a
     * type-1 state is displayed.
     */
    @Nullable
    AvatarStickerState handlingState;

    @Nullable
    Integer getCurrentHandlingUuid() {
        if (this.handlingState == null) {
            return null;
        }
        return this.handlingState.getUuid();
    }

    /**
     * Any assignment, including null, immediately re-syncs the engine.
     */
    private void setCurrentDisplayState(AvatarStickerState value) {
        this.currentDisplayState = value;
        refreshCurrentAvatarSticker();
    }

    private void showStickerState(final AvatarStickerState state) {
        String resourceUrl = state.getResourceUrl();
        // A state without a URL returns here with no callback and no further report.
        if (resourceUrl == null) {
            return;
        }
        presenter.resource.displaySticker(resourceUrl, new RequireStickerCallback() {
            @Override
            public void onSuccess() {
                // The uuid check drops results for a state that a newer handleCurrentState call
                // has replaced; the comparison is null-safe.
                if (Intrinsics.areEqual(getCurrentHandlingUuid(), state.getUuid())) {
                    setCurrentDisplayState(handlingState);
                    handlingState = null;
                    return;
                }
            }

            @Override
            public void onFail(@NotNull String msg) {
                // A failure leaves handlingState set and is reported only if this state is still
                // the one being handled.
                if (Intrinsics.areEqual(getCurrentHandlingUuid(), state.getUuid())) {
                    presenter.udHandler.notifyStickerLoadFail(state);
                    return;
                }
            }
        });
    }

    /**
     * Clearing the display state disables the engine sticker before the hide state is reported as
     * loaded.
     */
    private void hideStickerWithCurrentState(AvatarStickerState state) {
        setCurrentDisplayState(null);
        presenter.udHandler.notifyStickerLoadSuccess(state);
    }

    /**
     * Example: with sticker URL A displayed, a type-1 state for A takes the fast path and
     * re-applies A. A type-1 state for B reports loading and starts fetching B. A type-0 state
     * clears the sticker. A null or other type only records handlingState.
     */
    public final void handleCurrentState(@NotNull AvatarStickerState currentState) {
        this.handlingState = currentState;
        Integer type = currentState.getType();
        if (type != null && type == 1) {
            if (getCurrentDisplayStickerId() == null || !getCurrentDisplayStickerId().equals(currentState.getResourceUrl())) {
                presenter.udHandler.notifyStickerLoading(currentState);
                showStickerState(currentState);
                return;
            } else { // fast path
                setCurrentDisplayState(handlingState);
                handlingState = null;
                return;
            }
        }
        type = currentState.getType();
        if (type != null && type == 0) {
            hideStickerWithCurrentState(currentState);
            return;
        }
    }

    /**
     * Called after every display-state change and when student video renders. Without a state or
     * URL it disables the engine sticker. Otherwise it points the engine at config.json inside the
     * resource's unzipped folder, so a folder dir yields dir/config.json, then enables the
     * sticker. Success is reported only when both engine calls return 0.
     */
    public final void refreshCurrentAvatarSticker() {
        AvatarStickerState currentDisplayState = this.currentDisplayState;
        String sticker = this.getCurrentDisplayStickerId();
        if (currentDisplayState == null || sticker == null) {
            LivePlayEngine.setAIStickerEnable(false);
            return;
        }

        String path = AvatarStickerResourceLocationHelper.INSTANCE.getUnzippedLocationOfResource(sticker);
        int sdkPathRet = LivePlayEngine.setAIStickerPath(path + "/config.json");
        int sdkEnableRet = LivePlayEngine.setAIStickerEnable(true);
        if (sdkEnableRet == 0 && sdkPathRet == 0) {
            presenter.udHandler.notifyStickerLoadSuccess(currentDisplayState);
        }
        return;
    }

    public AvatarStickerDisplayHandler(AvatarStickerPresenter presenter) {
        this.presenter = presenter;
        this.currentDisplayState = null;
        this.handlingState = null;
    }

}
