package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.zebra.biz.account.BizAccountServiceApi;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class LoginFrogEventHandler implements AnalyticsEventListener {
    @Override
    public final void onEvent(@NotNull Map<String, ? extends Object> map) {
        Integer num;
        Intrinsics.checkNotNullParameter(map, "params");
        Object obj = map.get("channelId");
        Integer num2 = null;
        if (obj instanceof Integer) {
            num = (Integer) obj;
        } else {
            num = null;
        }
        if (num != null) {
            int intValue = num.intValue();
            Object obj2 = map.get("loginType");
            Integer num3 = obj2 instanceof Integer ? (Integer) obj2 : null;
            if (num3 != null) {
                int intValue2 = num3.intValue();
                Object obj3 = map.get("status");
                if (obj3 instanceof Integer) {
                    num2 = (Integer) obj3;
                }
                if (num2 != null) {
                    BizAccountServiceApi.INSTANCE.getLoginFrogUtil().onRangeChanged(intValue, intValue2, num2.intValue());
                }
            }
        }
    }
}
