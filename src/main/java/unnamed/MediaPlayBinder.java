/*
 * Binder that carries a reference to the media play service, so a client holding this binder can
 * reach the service object through its field.
 */
package unnamed;

import android.os.Binder;

import com.vallenix.android.zebraenglish.media.play.MediaPlayService;

public final class MediaPlayBinder extends Binder {
    public final MediaPlayService service;

    public MediaPlayBinder(MediaPlayService service) {
        this.service = service;
    }

}
