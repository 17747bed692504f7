package unnamed;

import com.zebra.android.common.base.BaseFragment;
import com.zebra.android.common.base.YtkActivity;

/**
 * The base of the fragments that listen to local broadcasts and reach their host screen as a
 * {@link YtkActivity}.
 */
public abstract class CoreFragment extends BaseFragment implements BroadcastConfig.BroadcastListener {

    /** The host screen, or null when it is not a YtkActivity (or the fragment is detached). */
    public YtkActivity getYtkActivity() {
        return getActivity() instanceof YtkActivity ? (YtkActivity) getActivity() : null;
    }
}
