package unnamed;

import com.vallenix.zebra.live.common.mvp.IBaseV;

/**
 * The room module view that {@link PresenterContract}'s presenter binds (its one use is as
 * the contract's view type).
 */
public interface PresenterView extends IBaseV {
}
