package com.vallenix.zebra.live.conan.sale

import com.vallenix.zebra.live.module.sale.teachervideo.SaleBaseStreamerVideoPresenter

/**
 * The modules that every sale room has; the live room's holder names its streamer video.
 */
abstract class ConanBaseSaleModuleHolder {
    abstract val baseTeacherVideoPresenter: SaleBaseStreamerVideoPresenter?
}
