package com.vallenix.zebra.live.room;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A room event posted on the EventBus: an action code and the data that goes with it.
 * 0 room info updated, 1 room status (room info), 2 keynote without resources, 7 page to show,
 * 8 class started, 9 and 20 class ended.
 */
public class RoomAction {

    private int action;
    private final List<Object> dataList = new ArrayList<>();

    public static RoomAction create() {
        return new RoomAction();
    }

    public RoomAction action(int action) {
        this.action = action;
        return this;
    }

    public RoomAction data(Object... data) {
        Collections.addAll(dataList, data);
        return this;
    }

    public int getAction() {
        return action;
    }

    public List<Object> getDataList() {
        return dataList;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
