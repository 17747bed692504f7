package com.vallenix.zebra.live.module.sale.webapptransmit

import com.vallenix.zebra.live.common.mvp.IBaseV

/**
 * The view of the module that passes widget data to the goods list page; it shows nothing.
 */
interface WebAppTransmitV : IBaseV
