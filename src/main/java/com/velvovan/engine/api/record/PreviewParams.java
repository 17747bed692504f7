/*
 * Camera preview settings, filled by a Builder whose defaults are 1280 by 720 pixels at 25 fps on
 * the front camera with no render view. build copies the current builder values into a new
 * PreviewParams.
 */
package com.velvovan.engine.api.record;

import android.view.View;

/**
 * @Param previewWidth 相机预览横向像素
 * @Param previewHeight 相机预览纵向像素
 * previewFps : 相机预览帧率
 * @param front true表示前置摄像头
 */
public class PreviewParams {
    /**
     * The fields are public, so values read through the getters can also be changed directly after
     * build.
     */
    public int previewWidth;
    public int previewHeight;
    public int previewFps;
    public boolean isFront;
    public View renderView;

    public boolean isFront() {
        return isFront;
    }

    public int getPreviewFps() {
        return previewFps;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public View getRenderView() {
        return renderView;
    }

    public static class Builder{
        /**
         * 1280 by 720 is a 16:9 ratio, since 1280/720 = 16/9.
         */
        private int previewWidth = 1280;
        private int previewHeight = 720;
        private int previewFps = 25;
        private boolean isFront = true;
        private View renderView = null;

        /**
         * Nothing is validated, so zero or negative sizes or fps and a null renderView are copied
         * as given.
         */
        public PreviewParams build() {
            PreviewParams previewParams = new PreviewParams();
            previewParams.previewWidth = previewWidth;
            previewParams.previewHeight = previewHeight;
            previewParams.previewFps = previewFps;
            previewParams.isFront = isFront;
            previewParams.renderView = renderView;
            return previewParams;
        }

        public Builder setFront(boolean front) {
            isFront = front;
            return this;
        }

        public Builder setPreviewFps(int previewFps) {
            this.previewFps = previewFps;
            return this;
        }

        public Builder setPreviewHeight(int previewHeight) {
            this.previewHeight = previewHeight;
            return this;
        }

        public Builder setPreviewWidth(int previewWidth) {
            this.previewWidth = previewWidth;
            return this;
        }

        public Builder setRenderView(View renderView) {
            this.renderView = renderView;
            return this;
        }
    }
}
