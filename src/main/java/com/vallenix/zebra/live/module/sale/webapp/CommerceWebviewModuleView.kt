package com.vallenix.zebra.live.module.sale.webapp

import com.vallenix.zebra.live.common.mvp.IBaseV

/**
 * The view of the sale room's web page module; the pages themselves live in the room's web app
 * stack, so it shows nothing of its own.
 */
interface CommerceWebviewModuleView : IBaseV
