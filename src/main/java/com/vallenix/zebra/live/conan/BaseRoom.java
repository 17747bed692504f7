package com.vallenix.zebra.live.conan;

import android.util.SparseArray;

import com.vallenix.zebra.live.engine.conan.ActiveStage;
import com.vallenix.zebra.live.engine.conan.KeynoteInfo;
import com.vallenix.zebra.live.engine.conan.Page;
import com.vallenix.zebra.live.engine.conan.PageState;
import com.vallenix.zebra.live.engine.conan.StageInfo;
import com.vallenix.zebra.live.engine.interfaces.IRoomInfo;
import com.vallenix.zebra.live.room.RoomAction;
import com.vallenix.zebra.live.room.roominterface.IRoom;

/**
 * The state of a conan room that its modules share: the room info, the keynote's pages and the page
 * on screen. Turning to a page posts it as room action 7; a room status update posts the room info as
 * room action 1.
 */
public class BaseRoom implements IRoom {

    public IRoomInfo roomInfo;
    private KeynoteInfo keynoteInfo;
    private final SparseArray<PageData> pages = new SparseArray<>();
    private int currentPageId = -1;

    public IRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(IRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * The page on screen, or the page of the room's page state until a page has been turned to.
     */
    public int getCurrentPageId() {
        return currentPageId != -1 ? currentPageId : getCurrentPageIdR();
    }

    /**
     * The page of the room's page state, or -1.
     */
    public int getCurrentPageIdR() {
        if (roomInfo == null || roomInfo.getPageState() == null) {
            return -1;
        }
        return roomInfo.getPageState().pageId;
    }

    public void updateCurrentPageId(int pageId) {
        this.currentPageId = pageId;
    }

    public PageData getPage(int pageId) {
        return pages.get(pageId);
    }

    public PageData getCurrentPage() {
        return getPage(getCurrentPageId());
    }

    /**
     * Shows a page of the keynote; a page the keynote does not hold is not shown.
     */
    public void turn2Page(int pageId) {
        PageData pageData = getPage(pageId);
        if (pageData == null) {
            return;
        }
        if (keynoteInfo != null) {
            keynoteInfo.setCurrentPage(pageData.page);
        }
        RoomAction.create().action(7).data(pageData.page).post();
    }

    public KeynoteInfo getKeynoteInfo() {
        return keynoteInfo;
    }

    public void updateKeynoteInfo(KeynoteInfo keynoteInfo) {
        if (keynoteInfo == null) {
            return;
        }
        this.keynoteInfo = keynoteInfo;
        pages.clear();
        for (Page page : keynoteInfo.pages) {
            pages.put(page.id, new PageData(page));
        }
    }

    public void updatePageState(PageState pageState) {
        if (roomInfo != null) {
            roomInfo.setPageState(pageState);
        }
    }

    public void activeStage(ActiveStage activeStage) {
        if (roomInfo != null && roomInfo.getStageInfo() instanceof StageInfo) {
            ((StageInfo) roomInfo.getStageInfo()).activeStage(activeStage);
        }
    }

    /**
     * Tells the room status module the room's current info.
     */
    public void updateRoomStatus() {
        RoomAction.create().action(1).data(roomInfo).post();
    }
}
