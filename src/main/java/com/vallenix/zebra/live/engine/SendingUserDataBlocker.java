package com.vallenix.zebra.live.engine;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

/**
 * Decides which user data a room must not send (for example while it replays).
 */
public interface SendingUserDataBlocker {

    boolean shouldBlock(IUserData userData);
}
