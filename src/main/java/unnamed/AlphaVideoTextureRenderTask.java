/*
 * Passes a texture view's size and its video's size to a renderer when run, so that call can be
 * deferred.
 */
package unnamed;

import com.ss.ugc.android.alpha_player.render.IRender;
import com.ss.ugc.android.alpha_player.widget.AlphaVideoGLTextureView;

public final class AlphaVideoTextureRenderTask implements Runnable {

    public final IRender renderer;

    public final AlphaVideoGLTextureView view;

    public final int width;

    public final int height;

    public AlphaVideoTextureRenderTask(IRender iRender, int i, int i2, AlphaVideoGLTextureView alphaVideoGLTextureView) {
        this.renderer = iRender;
        this.view = alphaVideoGLTextureView;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final void run() {
        AlphaVideoGLTextureView alphaVideoGLTextureView = this.view;
        // The video's width and height are read from the view at run time, not when the task is
        // built, so they reflect the view's latest video.
        this.renderer.e((float) this.width, (float) this.height, alphaVideoGLTextureView.getMVideoWidth(), alphaVideoGLTextureView.getMVideoHeight());
    }

}
