/*
 * Callback that receives the NetworkStateType each time a network state change is reported.
 */
package unnamed;

import com.bramenia.android.network.state.observable.NetworkStateType;

import org.jetbrains.annotations.NotNull;

public interface NetworkStateListener {
    void onNetworkStateChanged(@NotNull final NetworkStateType networkStateType);
}
