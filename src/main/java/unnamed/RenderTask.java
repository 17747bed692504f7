/*
 * Runnable that carries one of two jobs, chosen by the constructor used. Kind 0 passes the stored
 * width and height plus the surface view's current video size to the renderer's e method. Kind 1
 * installs the payload filter on the target, deletes the previous filter's GL program, calls a()
 * on the new filter, makes its program d current and passes the target's h and i fields to
 * onOutputSizeChanged.
 */
package unnamed;

import android.opengl.GLES20;

import com.ss.ugc.android.alpha_player.render.IRender;
import com.ss.ugc.android.alpha_player.widget.AlphaVideoGLSurfaceView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class RenderTask implements Runnable
{
    /**
     * 0 for the renderer job and 1 for the filter swap; run treats any value other than 0 as the
     * filter swap.
     */
    public final int kind;
    public final Object payload;
    public final Object target;
    public final int width;
    public final int height;
    
    public RenderTask(final IRender payload, final int n, final int n2, final AlphaVideoGLSurfaceView target) {
        this.kind = 0;
        this.payload = payload;
        this.target = target;
        this.width = n;
        this.height = n2;
    }
    
    public RenderTask(final jp.co.cyberagent.android.gpuimage.a target, final GPUImageFilter payload) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
        this.width = 0;
        this.height = 0;
    }
    
    @Override
    public final void run()
    {
        switch (this.kind) {
            case 0: {
                final AlphaVideoGLSurfaceView alphaVideoGLSurfaceView = (AlphaVideoGLSurfaceView)this.target;
                // The video size is read when the task runs, not when it is built, so it reflects
                // the view's values at that moment.
                final float videoWidth = alphaVideoGLSurfaceView.getMVideoWidth();
                final float videoHeight = alphaVideoGLSurfaceView.getMVideoHeight();
                ((IRender)this.payload).e((float)this.width, (float)this.height, videoWidth, videoHeight);
                return;
            }
            default: {
                // Swap in the new filter and release the old one
                final jp.co.cyberagent.android.gpuimage.a target = (jp.co.cyberagent.android.gpuimage.a)this.target;
                final GPUImageFilter previous = target.a_5;
                target.a_5 = (GPUImageFilter)this.payload;
                // The previous program is deleted only when an earlier filter exists, so the first
                // install runs with an empty slot.
                if (previous != null) {
                    previous.h = false;
                    GLES20.glDeleteProgram(previous.d);
                }
                target.a_5.a();
                GLES20.glUseProgram(target.a_5.d);

                final GPUImageFilter filter = target.a_5;
                final int h = target.h;
                final int i = target.i;
                filter.onOutputSizeChanged(h, i);
                return;
            }
        }
    }
}
