/*
 * Deletes the single GL texture whose id is the filter's c, then sets c to -1.
 */
package unnamed;

import android.opengl.GLES20;

public final class GpuTextureDeleter implements Runnable {
    public final jp.co.cyberagent.android.gpuimage.a filter;

    public GpuTextureDeleter(jp.co.cyberagent.android.gpuimage.a fastGPUImageFilter) {
        this.filter = fastGPUImageFilter;
    }

    @Override
    public final void run() {
        // GL calls need a current context on the calling thread.
        int[] textures = new int[1];
        textures[0] = this.filter.c;
        GLES20.glDeleteTextures(1, textures, 0);
        this.filter.c = -1;
    }
}
