package unnamed;

import com.zebra.android.ui.ZToast;
import com.zebra.curry.resources.LangUtils;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhoneUtil {

    /**
     * Runs function0. Any Throwable from it is logged with the number, and a toast asks the user
     * to call that number themselves. A null number is shown as empty.
     */
    public static final void callPhone(@Nullable final String str, @NotNull final Function0<Unit> function0) {
        Object result;
        try {
            function0.invoke();
            result = Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            result = Result.constructor_impl(kotlin.b.a(th));
        }
        // Success returns silently, with no log and no toast.
        Throwable exception = Result.exceptionOrNull_impl(result);
        if (exception == null) {
            return;
        }
        Logger5.Companion logger = Logger5.INSTANCE;
        logger.tag("PhoneUtil");
        logger.error(exception, "open call phone fail: " + str);
        ZToast.showWithDefaults(LangUtils.getString(ServCommonStringRes.servcommon_please_call) + ((Object) (str == null ? "" : str)), null, 0, 6);
    }
}
