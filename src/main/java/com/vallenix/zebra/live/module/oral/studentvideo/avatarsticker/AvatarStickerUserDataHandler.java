/*
 * Links the avatar-sticker presenter to the live engine in both directions. onUserData narrows
 * incoming user data to avatar-sticker widget events, widget states and room info, parses a match
 * into an AvatarStickerState and hands it to the presenter's handleSticker. The three notify
 * methods go the other way: each copies uuid, id and resource URL from such a state into an
 * UpdateStudentRunningState and sends it through the engine controller as user data. The
 * controller is not set by the constructor, so setEngineCtrl has to run before any notify method.
 */
package com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker;

import com.vallenix.zebra.live.engine.ILiveEngineCtrl;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo;
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent;
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyUtils;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;
import com.vallenix.zebra.live.engine.conan.widget.avatarsticker.AvatarStickerState;
import com.vallenix.zebra.live.engine.conan.widget.avatarsticker.UpdateStudentRunningState;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Builds student running-state reports and picks avatar-sticker data out of incoming user data.
 */
public final class AvatarStickerUserDataHandler {

    /**
     * The receiver of each parsed sticker state, through handleSticker.
     */
    public final AvatarStickerPresenter presenter;

    public AvatarStickerUserDataHandler(AvatarStickerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Stays null until setEngineCtrl is called; all three notify methods reach it through
     * getEngineCtrl.
     */
    public ILiveEngineCtrl engineCtrl;

    @NotNull
    public final ILiveEngineCtrl getEngineCtrl() {
        return this.engineCtrl;
    }

    public final void setEngineCtrl(@NotNull ILiveEngineCtrl ILiveEngineCtrl) {
        this.engineCtrl = ILiveEngineCtrl;
    }

    /**
     * Reports that a sticker load has begun, echoing the incoming state's uuid, id and resource
     * URL so the report carries the same identity as the request.
     */
    public final void notifyStickerLoading(@NotNull AvatarStickerState state) {
        try {
            UpdateStudentRunningState updateStudentRunningState = new UpdateStudentRunningState();
            updateStudentRunningState.setUuid(state.getUuid());
            updateStudentRunningState.setId(state.getId());
            updateStudentRunningState.setResourceUrl(state.getResourceUrl());
            // State 1 is sent with error code 0 for loading. Load failure sends 3 with error code
            // 1, and success sends 2 with error code 0.
            updateStudentRunningState.setStudentRunningState(1);
            updateStudentRunningState.setStudentRunningErrorCode(0);
            // toUserData converts the report into the engine's user-data form before it is sent.
            this.getEngineCtrl().sendUserData(updateStudentRunningState.toUserData());
        } catch (Throwable t) {
            // Any exception from the send is rethrown unchanged.
            throw sneakyThrow(t);
        }
    }

    /**
     * Carries the same fields as notifyStickerLoading; only the running state and error code
     * differ, so the receiver tells the three reports apart by that pair alone.
     */
    public final void notifyStickerLoadFail(@NotNull AvatarStickerState state) {
        try {
            UpdateStudentRunningState updateStudentRunningState = new UpdateStudentRunningState();
            updateStudentRunningState.setUuid(state.getUuid());
            updateStudentRunningState.setId(state.getId());
            updateStudentRunningState.setResourceUrl(state.getResourceUrl());
            updateStudentRunningState.setStudentRunningState(3);
            updateStudentRunningState.setStudentRunningErrorCode(1);
            this.getEngineCtrl().sendUserData(updateStudentRunningState.toUserData());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Differs from notifyStickerLoadFail only in its state and error-code pair.
     */
    public final void notifyStickerLoadSuccess(@NotNull AvatarStickerState state) {
        try {
            UpdateStudentRunningState updateStudentRunningState = new UpdateStudentRunningState();
            updateStudentRunningState.setUuid(state.getUuid());
            updateStudentRunningState.setId(state.getId());
            updateStudentRunningState.setResourceUrl(state.getResourceUrl());
            updateStudentRunningState.setStudentRunningState(2);
            updateStudentRunningState.setStudentRunningErrorCode(0);
            this.getEngineCtrl().sendUserData(updateStudentRunningState.toUserData());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Checks are tried in order: an avatar-sticker WidgetEvent of type 0, then an avatar-sticker
     * WidgetState, then a RoomInfo holding one. unit only records whether an earlier branch
     * handled the data.
     */
    public final void onUserData(@NotNull IUserData userData) {
        Unit unit;
        if (userData instanceof WidgetEvent) {
            WidgetEvent widgetEvent = (WidgetEvent) userData;
            // Only event type 0 is acted on. An avatar-sticker event of any other type leaves unit
            // null, so the data goes on to the WidgetState and RoomInfo checks.
            boolean match = WidgetKeyUtils.INSTANCE.getWK_AVATAR_STICKER().equals(widgetEvent.getWidgetKey()) && widgetEvent.getWidgetEventType() == 0;
            if (!match) {
                unit = null;
            } else {
                // The event is parsed into a sticker state before the presenter sees it, so
                // handleSticker receives the same type from all three branches.
                AvatarStickerState state = AvatarStickerState.Companion.parseWidgetEvent(widgetEvent);
                presenter.handleSticker(state);
                unit = Unit.INSTANCE;
            }
        } else {
            unit = null;
        }
        // Null here means the event branch did not handle the data; for example, a WidgetEvent for
        // another widget key reaches this point.
        if (unit == null) {
            if (userData instanceof WidgetState) {
                WidgetState state = (WidgetState) userData;
                boolean match = WidgetKeyUtils.INSTANCE.getWK_AVATAR_STICKER().equals(state.getWidgetKey());
                if (!match) {
                    unit = null;
                } else {
                    AvatarStickerState stickerState = AvatarStickerState.Companion.parseWidgetState(state);
                    presenter.handleSticker(stickerState);
                    unit = Unit.INSTANCE;
                }
            } else {
                unit = null;
            }

            if (unit == null) {
                // A RoomInfo without an avatar-sticker widget state is ignored.
                if (userData instanceof RoomInfo) {
                    // Looks up the room's avatar-sticker widget state by key; null when the room
                    // holds none.
                    WidgetState stickerState = ((RoomInfo)userData).getWidgetState(WidgetKeyUtils.INSTANCE.getWK_AVATAR_STICKER());
                    if (stickerState != null) {
                        // The extracted WidgetState goes back through this method and takes the
                        // WidgetState branch.
                        this.onUserData(stickerState);
                        unit = Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                }
            }

        }
        return;
    }

    // 不声明地重新抛出引擎调用中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T does nothing at run time and the original
        // throwable is thrown as is. The RuntimeException return type lets callers write throw
        // sneakyThrow(t), which tells the compiler the block ends there.
        throw (T) thrown;
    }

}
