package com.vallenix.zebra.live.module.sale.servermsgdispatch

import com.vallenix.zebra.live.common.mvp.IBaseV

/**
 * The view of the server-message dispatch module; it shows nothing.
 */
interface IServerMsgDispatchV : IBaseV
