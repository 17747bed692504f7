package com.vallenix.zebra.live.module.oral.sticker

import com.google.gson.JsonElement
import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo
import com.vallenix.zebra.live.engine.conan.widget.StickerData
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyUtils
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.engine.conan.widget.isWidgetSticker
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract
import com.vallenix.zebra.live.service.RoomServiceProvider
import com.vallenix.zebra.live.service.impl.StickerService
import com.zensazo.android.common.data.BaseData
import unnamed.JsonDecoder

/**
 * Keeps the oral room's stickers in step with the sticker widget. Each sticker event carries the
 * widget's whole sticker list (a replay seek sends only the latest one), so every event is compared
 * with what is shown: new ordinals are created, changed ones updated, missing ones deleted.
 */
@RoomServiceProvider(StickerService::class)
class StickerPresenter : BaseP<StickerContract.View>(), StickerContract.Presenter,
    CornerStoneContract.IUserDataHandler, StickerService {

    class StickerList : BaseData() {
        var stickers: List<StickerData>? = null
    }

    /** The keynote layer; the large-video layer takes any other value. */
    var mode = 100
    private val shown = LinkedHashMap<Int, StickerData>()

    override fun getViewClass(): Class<StickerContract.View> = StickerContract.View::class.java

    override fun onUserData(userData: IUserData) {
        when {
            userData is WidgetEvent && userData.widgetKey.isWidgetSticker -> apply(userData.data)
            userData is WidgetState && userData.widgetKey.isWidgetSticker -> apply(userData.data)
            userData is RoomInfo -> userData.getWidgetState(WidgetKeyUtils.WK_STICKER)?.let { apply(it.data) }
        }
    }

    private fun apply(data: JsonElement?) {
        val view = v ?: return
        val list = data?.let { JsonDecoder.fromJson(it, StickerList::class.java) }?.stickers.orEmpty()
        if (shown.isEmpty()) {
            list.forEach { shown[it.ordinal] = it }
            view.initSticker(list, mode)
            return
        }
        val next = list.associateBy { it.ordinal }
        shown.keys.filter { it !in next }.forEach {
            shown.remove(it)
            view.deleteSticker(it, mode)
        }
        next.values.forEach {
            val old = shown[it.ordinal]
            shown[it.ordinal] = it
            when {
                old == null -> view.createSticker(it, mode)
                old.url != it.url -> view.changeSticker(it, mode)
            }
        }
    }

    override fun dontShowSticker() {
        v?.hideSticker()
    }

    override fun applySticker() {
        v?.showSticker(mode)
    }
}
