/*
 * Declares the presenters assembled for a sale live room as annotated fields on a
 * ConanBaseSaleModuleHolder. Every field is tagged @RoomModule except liveController, which
 * carries only @LiveController, and the corner stone and engine fields also carry @CornerStone and
 * @LiveEngine. Fifteen of the nineteen fields start null and stay null until something assigns
 * them, while four presenters are built eagerly with non-null types.
 */
package com.vallenix.zebra.live.conan.sale

import com.vallenix.zebra.live.engine.SaleControllerBuilder
import com.vallenix.zebra.live.module.sale.bulletscreen.BulletScreenPresenter
import com.vallenix.zebra.live.module.sale.chat.SaleLiveChatPresenter
import com.vallenix.zebra.live.module.sale.clearscreen.ClearScreenPresenter
import com.vallenix.zebra.live.module.sale.cornerstone.SaleLiveCornerStonePresenter
import com.vallenix.zebra.live.module.sale.engineconnect.LiveMercConnectivityPresenter
import com.vallenix.zebra.live.module.sale.frog.FrogPresenter
import com.vallenix.zebra.live.module.sale.goodsshelf.GoodsShelfPresenter
import com.vallenix.zebra.live.module.sale.header.HeaderPresenter
import com.vallenix.zebra.live.module.sale.livetask.LiveTaskPresenter
import com.vallenix.zebra.live.module.sale.notification.NotificationPresenter
import com.vallenix.zebra.live.module.sale.servermsgdispatch.ServerMsgDispatchPresenter
import com.vallenix.zebra.live.module.sale.teachervideo.SaleBaseStreamerVideoPresenter
import com.vallenix.zebra.live.module.sale.teachervideo.SaleLiveTeacherVideoPresenter
import com.vallenix.zebra.live.module.sale.treasure.board.TreasureBoardPresenter
import com.vallenix.zebra.live.module.sale.treasure.box.TreasureBoxPresenter
import com.vallenix.zebra.live.module.sale.webapp.CommerceWebviewPresenter
import com.vallenix.zebra.live.module.sale.webapptransmit.WebAppTranmitPresenter
import com.vallenix.zebra.live.module.sale.whitelist.WhiteListPresenter
import com.vallenix.zebra.live.room.LiveEngineManager
import com.vallenix.zebra.live.room.annotation.CornerStone
import com.vallenix.zebra.live.room.annotation.LiveController
import com.vallenix.zebra.live.room.annotation.LiveEngine
import com.vallenix.zebra.live.room.annotation.RoomModule
import com.vallenix.zebra.live.room.holder.IRoomModuleHolder

/**
 * module装配
 *
 * @see ConanBaseSaleModuleHolder
 */
class ConanSaleLiveModuleHolder : ConanBaseSaleModuleHolder(), IRoomModuleHolder {

    /**
     * Null until assigned; it holds a SaleControllerBuilder rather than a presenter.
     */
    @LiveController
    var liveController: SaleControllerBuilder? = null

    /**
     * Always returns the current saleLiveTeacherVideoPresenter, so it reads null until that field
     * is set and follows any reassignment.
     */
    override val baseTeacherVideoPresenter: SaleBaseStreamerVideoPresenter?
        get() {
            return saleLiveTeacherVideoPresenter
        }

    /**
     * Backs baseTeacherVideoPresenter, so replacing it changes what the base getter returns.
     */
    @RoomModule
    var saleLiveTeacherVideoPresenter: SaleLiveTeacherVideoPresenter? = null

    /**
     * 通用职能
     */
    @RoomModule
    var frogPresenter: FrogPresenter? = null

    /**
     * 业务职能
     */

    @CornerStone
    @RoomModule
    var liveCornerStonePresenter: SaleLiveCornerStonePresenter? = null

    @RoomModule
    var headerPresenter: HeaderPresenter? = null

    @RoomModule
    var liveChatPresenter: SaleLiveChatPresenter? = null

    @LiveEngine
    @RoomModule
    var liveEngineManager: LiveEngineManager? = null

    @RoomModule
    var liveMercConnectivityPresenter: LiveMercConnectivityPresenter? = null

    @RoomModule
    var serverMsgDispatchPresenter: ServerMsgDispatchPresenter? = null

    @RoomModule
    var notificationPresenter: NotificationPresenter? = null

    @RoomModule
    var treasureBoxPresenter: TreasureBoxPresenter? = null

    @RoomModule
    var treasureBoardPresenter: TreasureBoardPresenter? = null

    /**
     * Built at construction with a non-null type, unlike the nullable fields above, so it can
     * never be read as null; the same holds for the next three fields.
     */
    @RoomModule
    var clearScreenPresenter: ClearScreenPresenter = ClearScreenPresenter()

    @RoomModule
    var commerceWebviewPresenter: CommerceWebviewPresenter = CommerceWebviewPresenter()

    @RoomModule
    var whiteListPresenter: WhiteListPresenter = WhiteListPresenter()

    @RoomModule
    var liveTaskPresenter: LiveTaskPresenter = LiveTaskPresenter()

    /**
     * Nullable like the earlier fields and not built here, so it reads null until assigned.
     */
    @RoomModule
    var bulletScreenPresenter: BulletScreenPresenter? = null

    @RoomModule
    var shelfPresenter: GoodsShelfPresenter? = null

    @RoomModule
    var webAppTransmitPresenter: WebAppTranmitPresenter? = null
}
