// Stand-in for the video engine's render view (outside code, not served; the engine is not rebuilt):
// the real one is a texture view that the engine draws a camera or a stream into. This one is a
// plain texture view that nothing draws into.
package com.vallenix.engine.render.view;

import android.content.Context;
import android.view.TextureView;

public class VideoView extends TextureView {

    public VideoView(Context context) {
        super(context);
    }
}
