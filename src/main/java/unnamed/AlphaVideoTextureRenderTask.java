package unnamed;

import com.ss.ugc.android.alpha_player.render.IRender;
import com.ss.ugc.android.alpha_player.widget.AlphaVideoGLTextureView;

public final class AlphaVideoTextureRenderTask implements Runnable {

    public final IRender renderer;

    public final AlphaVideoGLTextureView view;

    /**
     * The two int arguments are not stored.
     */
    public AlphaVideoTextureRenderTask(IRender iRender, int i, int i2, AlphaVideoGLTextureView alphaVideoGLTextureView) {
        this.renderer = iRender;
        this.view = alphaVideoGLTextureView;
    }

    @Override
    public final void run() {
        AlphaVideoGLTextureView alphaVideoGLTextureView = this.view;
        // Throws NullPointerException on a null view, so the renderer is not called in that case.
        alphaVideoGLTextureView.getClass();
        this.renderer.e();
    }

}
