package com.vallenix.zebra.live.engine.interfaces;

import com.vallenix.zebra.live.data.IPlayingState;
import com.vallenix.zebra.live.engine.conan.KeynoteInfo;
import com.vallenix.zebra.live.engine.conan.PageState;
import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig;

import java.util.List;

/**
 * What every room type's room info tells: members, stages, the shown page and the playing video.
 */
public interface IRoomInfo {

    IMemberShip getMembership();

    void setMembership(IMemberShip membership);

    IStageInfo getStageInfo();

    PageState getPageState();

    void setPageState(PageState pageState);

    IPlayingState getPlayingState();

    void setPlayingState(IPlayingState playingState);

    List<WidgetConfig> getGlobalWidgetConfig();

    KeynoteInfo getKeynoteInfo();

    long getStartTime();

    void setStartTime(long startTime);
}
