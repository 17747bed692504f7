/*
 * Replay variant: entering requires only the document-download bit, and the flow is treated as
 * replay.
 */
package com.vallenix.zebra.live.module.enterroomflow;

public class ReplayEnterRoomFlowPresenter extends EnterRoomFlowPresenter {
    @Override
    public int defaultConditions() {
        return FLAG_PDF_DOWNLOAD;
    }

    @Override
    public void setupView() {
        getV().setup(getRoomInterface());
    }

    @Override
    public boolean isLive() {
        return false;
    }
}
