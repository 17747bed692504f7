/*
 * Contract for a view bound to a player: setup attaches the player, release frees the view, and
 * getViewType tells which kind of view it is.
 */
package unnamed;

import com.vallenix.android.zenglish.mediaplayer.view.ViewType;
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer;

import org.jetbrains.annotations.NotNull;

public interface  PlayerView {

    void setup(@NotNull IZBCommonPlayer player);

    void release();

    @NotNull
    ViewType getViewType();

}
