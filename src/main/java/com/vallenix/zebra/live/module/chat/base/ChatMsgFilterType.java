package com.vallenix.zebra.live.module.chat.base;

/**
 * Which cached chat messages a query returns: all of them, or only those meant for this user.
 */
public enum ChatMsgFilterType {
    DEFAULT,
    FOR_ME
}
