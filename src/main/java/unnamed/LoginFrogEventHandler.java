/*
 * Forwards login analytics events to the account service's login tracking utility. It reads
 * channelId, loginType and status from the event map and calls onRangeChanged only when all three
 * are Integer instances.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.zebra.biz.account.BizAccountServiceApi;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class LoginFrogEventHandler implements AnalyticsEventListener {
    @Override
    public final void onEvent(@NotNull Map<String, ? extends Object> params) {
        Integer channelId;
        Intrinsics.checkNotNullParameter(params, "params");
        Object channelIdValue = params.get("channelId");
        Integer status = null;
        // Because of the instanceof checks, a missing key or a value of another type, such as a
        // Long or the string "1", silently drops the event.
        if (channelIdValue instanceof Integer) {
            channelId = (Integer) channelIdValue;
        } else {
            channelId = null;
        }
        if (channelId != null) {
            int channelIdInt = channelId.intValue();
            Object loginTypeValue = params.get("loginType");
            Integer loginType = loginTypeValue instanceof Integer ? (Integer) loginTypeValue : null;
            if (loginType != null) {
                int loginTypeInt = loginType.intValue();
                Object statusValue = params.get("status");
                if (statusValue instanceof Integer) {
                    status = (Integer) statusValue;
                }
                if (status != null) {
                    // Arguments are passed in the order channel, login type, status.
                    BizAccountServiceApi.INSTANCE.getLoginFrogUtil().onRangeChanged(channelIdInt, loginTypeInt, status.intValue());
                }
            }
        }
    }
}
