/*
 * Collects small static helpers together with two callback implementations: a future resolver that
 * passes its completer to ListenableWorker, and a lazy evaluator that reads this app's
 * PackageInfo.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;

import com.vallenix.engine.common.Logger;

import io.sentry.android.core.util.AndroidLazyEvaluator;

public final class MiscHelper implements CallbackToFutureAdapter.Resolver, AndroidLazyEvaluator.AndroidEvaluator {
    public static int hashColorOffset(long value, int offset, int shift) {
        // Adds offset to the color's hash, then multiplies by shift; hash 10, offset 1, shift 31
        // give 341.
        return (Color.hashCode_impl(value) + offset) * shift;
    }

    public static long resolveDpColor(float value, Composer composer, int i) {
        long sp = UnitToColorConverterKt.toSp(Dp.constructor_impl(value), composer, i);
        // The conversion runs before the group is closed; the caller must already have opened a
        // matching replace group on this composer.
        composer.endReplaceGroup();
        return sp;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ListenableWorker.a(completer);
    }

    @Override
    public Object evaluate(Context context) {
        try {
            // Query flags come from PackageQueryFlags; any failure, including an unknown package,
            // returns null instead of throwing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageQueryFlags.get());
        } catch (Throwable th) {
            return null;
        }
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder sb) {
        sb.append(view.exceptionLabel());
        // Returns everything in the builder, not just the label, and the label stays appended to
        // sb.
        return sb.toString();
    }

    public static void logAppended(StringBuilder sb, boolean loop, String tag) {
        sb.append(loop);
        // Appends "true" or "false", then logs the builder's whole contents under tag; sb keeps
        // the appended text.
        Logger.i(tag, sb.toString());
    }
}
