package com.vallenix.zebra.live.module.chat

/**
 * Formats the parts of a chat line that every room's chat shares.
 */
open class ChatMsgHelper {

    /**
     * The sender's nickname; a sender without one shows as its user id.
     */
    fun decorateName(nickname: String?, userId: Int): CharSequence =
        if (nickname.isNullOrEmpty()) userId.toString() else nickname
}
