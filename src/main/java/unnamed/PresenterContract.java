/*
 * Presenter contract bound to PresenterView that also takes in RoomMetadataAware, adding no
 * members of its own.
 */
package unnamed;

import com.vallenix.zebra.live.common.mvp.IBaseP;

public interface PresenterContract extends IBaseP<PresenterView>, RoomMetadataAware {
}
