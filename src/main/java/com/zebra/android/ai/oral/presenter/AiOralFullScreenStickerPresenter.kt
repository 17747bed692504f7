package com.zebra.android.ai.oral.presenter

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract
import com.zebra.android.ai.oral.data.VideoSticker
import com.zebra.android.ai.oral.utils.VideoStickerModuleView
import org.json.JSONObject
import unnamed.AiOralRoomSource
import unnamed.BizLoggable
import unnamed.IAiOralFullScreenStickerPresenter
import unnamed.LogTag

/**
 * The room's full-screen video sticker: a room instruction (widget event 20) for a sticker
 * (instruction type 14) whose ext names the full area shows or takes away the sticker's video over
 * the whole room. The room's user data reaches it through the corner stone.
 */
class AiOralFullScreenStickerPresenter :
    BaseAiOralPresenter<VideoStickerModuleView>(),
    IAiOralFullScreenStickerPresenter,
    CornerStoneContract.IUserDataHandler,
    BizLoggable {

    override val bizTag: LogTag = LogTag("AiOralFullScreenStickerPresenter")

    private var roomSource: AiOralRoomSource? = null

    override fun setRoomMetadataUseCase(roomMetadataUseCase: AiOralRoomSource) {
        roomSource = roomMetadataUseCase
    }

    override fun getViewClass(): Class<VideoStickerModuleView> = VideoStickerModuleView::class.java

    override fun onUserData(userData: IUserData) {
        if (userData !is WidgetEvent || userData.widgetEventType != ROOM_INSTRUCTION) return
        val view = v ?: return
        val source = roomSource ?: return
        try {
            val instruction = JSONObject(userData.data.toString())
            if (instruction.optInt("instructionType") != STICKER) return
            val area = JSONObject(instruction.optString("ext")).optString("area")
            if (area == VideoSticker.Area.FULL.value) {
                view.handleRoomInstruction(instruction, source)
            }
        } catch (e: Throwable) {
            logger().error(e)
        }
    }

    private companion object {
        const val ROOM_INSTRUCTION = 20
        const val STICKER = 14
    }
}
