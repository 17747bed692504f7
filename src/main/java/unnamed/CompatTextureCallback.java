package unnamed;

import android.view.TextureView;

/**
 * A TextureView's surface listener that can also let go of the surface it hands on.
 */
public interface CompatTextureCallback extends TextureView.SurfaceTextureListener {
    void release();
}
