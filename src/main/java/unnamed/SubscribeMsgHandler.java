/*
 * Contract for making a subscribe-message request from a context and SubscribeMsgParams, all of
 * which may be null. Failures come back through FailureCallback as a non-null message string.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.zebraenglish.web.subscribemsg.SubscribeMsgParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubscribeMsgHandler {

    public interface FailureCallback {
        void onFailure(@NotNull String str);
    }

    void subscribe(@Nullable Context context, @Nullable SubscribeMsgParams subscribeMsgParams, @Nullable FailureCallback failureCallback);
}
