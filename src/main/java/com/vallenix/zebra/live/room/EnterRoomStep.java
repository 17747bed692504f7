package com.vallenix.zebra.live.room;

/**
 * A step of entering a room, with the status texts shown when it starts and when it is done.
 */
public enum EnterRoomStep {
    ENTER_ROOM("正在进入教室", "进入教室成功");

    private final String startMsg;
    private final String doneMsg;

    EnterRoomStep(String startMsg, String doneMsg) {
        this.startMsg = startMsg;
        this.doneMsg = doneMsg;
    }

    public String getStartMsg() {
        return startMsg;
    }

    public String getDoneMsg() {
        return doneMsg;
    }
}
