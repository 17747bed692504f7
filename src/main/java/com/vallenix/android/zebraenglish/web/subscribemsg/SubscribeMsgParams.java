package com.vallenix.android.zebraenglish.web.subscribemsg;

/** What a page asks WeChat to subscribe the user to: the scene and the page's reserved value. */
public final class SubscribeMsgParams {
    private final Integer scene;
    private final String reserved;

    public SubscribeMsgParams(int scene, String reserved) {
        this.scene = scene;
        this.reserved = reserved;
    }

    public Integer getScene() {
        return scene;
    }

    public String getReserved() {
        return reserved;
    }
}
