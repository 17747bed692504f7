package unnamed;

import com.zebra.android.ui.ZToast;
import com.zebra.curry.resources.LangUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runs a phone-call action. If it throws anything, logs the error with the number under the
 * PhoneUtil tag and shows a toast with the localized please-call text followed by the number.
 */
public final class PhoneUtil {

    public static final void callPhone(@Nullable final String str, @NotNull final Function0<Unit> function0) {
        Throwable exception;
        try {
            function0.invoke();
            return;
        } catch (Throwable th) {
            exception = th;
        }
        Forest logger = TreeLogger.tree;
        logger.tag("PhoneUtil");
        logger.error(exception, "open call phone fail: " + str);
        // A null number is shown as empty text, so the toast then holds only the prompt.
        ZToast.showWithDefaults(LangUtils.getString(ServCommonStringRes.servcommon_please_call) + ((Object) (str == null ? "" : str)));
    }
}
