package com.vallenix.zebra.live.module.sale.engineconnect

/**
 * The sale room's own status dialog, which the streamer's video closes once it plays.
 */
interface IGlobalStatusDialogController {
    fun dismissProgressDialogWinSuccess()
}
