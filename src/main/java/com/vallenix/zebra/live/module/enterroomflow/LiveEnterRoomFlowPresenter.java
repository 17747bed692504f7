/*
 * Live-room variant: entering requires both the document-download and the engine-connected bits,
 * and the flow is treated as live.
 */
package com.vallenix.zebra.live.module.enterroomflow;

public class LiveEnterRoomFlowPresenter extends EnterRoomFlowPresenter {

    @Override
    public int defaultConditions() {
        return FLAG_PDF_DOWNLOAD | FLAG_ENGINE_CONNECTED;
    }

    @Override
    public void setupView() {
        getV().setup(getRoomInterface());
    }

    @Override
    public boolean isLive() {
        return true;
    }
}
