package com.vallenix.zebra.live.module.chat

/**
 * Asks the full-width chat input to close (reason 0: the message was sent).
 */
class NeedCollapseInputEvent(val reason: Int)
