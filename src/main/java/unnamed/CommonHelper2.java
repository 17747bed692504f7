/*
 * Bundles unrelated helpers that share no state: string, random-range and recursive-delete
 * utilities, several small interface callbacks, a task runner on a shared pool, a dialog launcher
 * and a sender for statistic messages. The task path runs in two steps: submitTask hands a
 * Callable to CommonThreadPool's executor and returns a future at once, and awaitResult later
 * blocks a worker thread until that future completes. Most other methods are stateless and take
 * everything they need as arguments.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import com.heytap.msp.push.mode.MessageStat;
import com.bramenia.lottie.parser.moshi.JsonReader;
import com.zebra.android.common.base.YtkActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.random.Random;

import okhttp3.Response;

import okio.FileSystem;
import okio.Path;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
@StabilityInferred(parameters = 1)
public class CommonHelper2 implements FileProcessor, ValueParser, ObservableFunction, DownloadVerifier, SharedContract {
    @NotNull
    public static final CommonHelper2 instance = new CommonHelper2();
    public static final CommonHelper2 sharedInstance = new CommonHelper2();
    @NotNull
    public static final String[] h5UrlKeys = {"h5", "url"};
    @NotNull
    public static final CommonHelper2 defaultInstance = new CommonHelper2();
    @NotNull
    public static final String[] thirdPartSchemeKeys = {"thirdPartScheme", "url"};
    public static boolean sharedEnabled;

    /**
     * Builds the message for an empty half-open range, e.g. from 5 until 5 gives "Random range is
     * empty: [5, 5).".
     */
    @NotNull
    public static final String randomRangeMessage(@NotNull Number from, @NotNull Number until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    /**
     * An empty list maps to an Observable that emits nothing. Otherwise the result is false at the
     * first CheckResult that did not pass, and true only if every entry passed. For example,
     * [passed, failed, passed] stops at the second entry.
     */
    @Override
    public Object apply(Object checkResults) throws Exception {
        List list = (List) checkResults;
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (!((CheckResult) it.next()).passed) {
                    return Observable2.just(Boolean.FALSE);
                }
            }
            return Observable2.just(Boolean.TRUE);
        }
        return Observable2.empty();
    }

    /**
     * Deletes everything under path but leaves path itself. Each directory is emptied by recursion
     * before its own delete. Per-child IOExceptions do not stop the loop, so as much as possible
     * is removed before the first error is rethrown.
     */
    public static final void deleteRecursively(@NotNull FileSystem fileSystem, @NotNull Path path) {
        try {
            List<Path> list;
            try {
                list = fileSystem.list(path);
            } catch (FileNotFoundException unused) {
                return;
            }
            Iterator<Path> it = list.iterator();
            IOException firstError = null;
            while (it.hasNext()) {
                Path child = it.next();
                try {
                    if (fileSystem.metadata(child).isDirectory()) {
                        deleteRecursively(fileSystem, child);
                    }
                    fileSystem.delete(child);
                } catch (IOException e) {
                    // Only the first failure is kept; later ones are dropped.
                    if (firstError == null) {
                        firstError = e;
                    }
                }
            }
            if (firstError != null) {
                throw firstError;
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, including the collected IOException,
            // although the method declares no checked exceptions.
            throw sneakyThrow(th);
        }
    }

    @Override
    public boolean process(@NonNull Object data, @NonNull File file, @NonNull DecodeOptions decodeOptions) {
        boolean written;
        ByteBuffer byteBuffer = (ByteBuffer) data;
        try {
            ByteBufferUtil.toFile(byteBuffer, file);
            written = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            written = false;
        }
        return written;
    }

    @Override
    public Object parseValue(JsonReader jsonReader, float scale) throws IOException {
        return Float.valueOf(JsonValueParser2.readFloat(jsonReader) * scale);
    }

    @NotNull
    public static List singletonList2(Object t) {
        List singletonList = Collections.singletonList(t);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }

    /**
     * Returns the callback's future at once. If the executor refuses the task, for example because
     * it is saturated or shut down, the exception is stored on that future instead of reaching the
     * caller.
     */
    public static StepFutureImpl submitTask(Callable callable) {
        ThreadPoolExecutor executor = CommonThreadPool.instance.executor;
        ResultCallback2 resultCallback = new ResultCallback2<>();
        try {
            executor.execute(new HttpDnsTaskRunnable(resultCallback, callable));
        } catch (Exception e) {
            resultCallback.setException(e);
        }
        return resultCallback.future;
    }

    public static Object awaitResult(StepFuture taskResult) throws ExecutionException, InterruptedException {
        // Blocking here would freeze the main thread, so it is rejected outright.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        }
        StepFutureImpl future = (StepFutureImpl) taskResult;
        boolean complete = false;
        // complete is read under the future's lock so this thread sees the latest value written by
        // the completing thread.
        synchronized (future.lock) {
            complete = future.complete;
        }
        if (complete) {
            if (taskResult.isSuccessful()) {
                return taskResult.getResult();
            }
            throw new ExecutionException(taskResult.getException());
        }
        FutureAwaiter.LatchListener holder = new FutureAwaiter.LatchListener();
        StepFutureImpl target = (StepFutureImpl) taskResult;
        CommonThreadPool pool = CommonThreadPool.instance;
        // Both listeners share one holder, and the thread then waits on its latch, so either
        // outcome can end the wait. The callbacks run on the pool's callback executor.
        target.addListener(new SuccessCallback<>(pool.callbackExecutor, holder));
        target.addListener(new FailureCallback<>(pool.callbackExecutor, holder));
        holder.latch.await();
        if (taskResult.isSuccessful()) {
            return taskResult.getResult();
        }
        throw new ExecutionException(taskResult.getException());
    }

    public boolean hasMatchingLength(@NotNull File file, @NotNull DownloadParam p, @NotNull Response response) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(p, "param");
        Intrinsics.checkNotNullParameter(response, "resp");
        // The download counts as matching only when the file size equals the response's content
        // length.
        return file.length() == ScreenUtils.getContentLength(response);
    }

    @NotNull
    public static final String capitalizeFirst(@NotNull String text) {
        char c;
        Intrinsics.checkNotNullParameter(text, "<this>");
        if (!(text.length() == 0)) {
            c = text.charAt(0);
            // '{' is the character after 'z', so only ASCII 'a'..'z' is changed. "hello" becomes
            // "Hello", while "1abc", "Éa" and "" are returned as they are.
            if ('a' <= c && c < '{') {
                char upperCase = Character.toUpperCase(text.charAt(0));
                String substring = text.substring(1);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                StringBuilder sb = new StringBuilder();
                sb.append(upperCase);
                sb.append(substring);
                text = sb.toString();
            }
        }
        return text;
    }

    /**
     * The range is inclusive, but nextInt(from, until) excludes until. So last + 1 is used, e.g.
     * 1..6 calls nextInt(1, 7).
     */
    public static final int randomIntInRange(@NotNull Random.Default random, @NotNull IntRange2 range) {
        int nextInt;
        Intrinsics.checkNotNullParameter(random, "<this>");
        Intrinsics.checkNotNullParameter(range, "range");
        if (!range.isEmpty()) {
            int first = range.first;
            int last = range.last;
            if (last < Integer.MAX_VALUE) {
                nextInt = random.nextInt(first, last + 1);
            } else if (first > Integer.MIN_VALUE) {
                nextInt = random.nextInt(first - 1, last) + 1;
            } else {
                // Only the full int range reaches here, and any int is a valid result.
                nextInt = random.nextInt();
            }
            return nextInt;
        }
        throw new IllegalArgumentException("Cannot get random in empty range: " + range);
    }

    public static final boolean isUpperAsciiAt(int index, String text) {
        char ch = text.charAt(index);
        // '[' follows 'Z', so this tests ASCII 'A'..'Z'. An index outside the string throws
        // StringIndexOutOfBoundsException.
        return 'A' <= ch && ch < '[';
    }

    @DownloadMethodMarker
    @Nullable
    public static final DialogFragment showDialogFragment(@NotNull YtkActivity ytkActivity, @NotNull Class cls, @NotNull Pair... args) {
        Intrinsics.checkNotNullParameter(ytkActivity, "<this>");
        Intrinsics.checkNotNullParameter(cls, "clazz");
        Intrinsics.checkNotNullParameter(args, "args");
        // No args gives a null bundle rather than an empty Bundle.
        Bundle bundle = args.length == 0 ? null : BundleKt.bundleOf((Pair[]) Arrays.copyOf(args, args.length));
        BroadcastFragmentHelper contextDelegate = ytkActivity.getContextDelegate();
        // Returns null without showing anything when the activity has no context delegate.
        return contextDelegate != null ? contextDelegate.showDialogFragment(cls, bundle) : null;
    }

    @NotNull
    public static final String toLowerAscii(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        StringBuilder builder = new StringBuilder(text.length());
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            // Only ASCII 'A'..'Z' are lowered and other characters are copied, so "ÀBc" becomes
            // "Àbc". Unlike String.toLowerCase(), the result does not depend on the default
            // locale.
            if ('A' <= c && c < '[') {
                c = Character.toLowerCase(c);
            }
            builder.append(c);
        }
        String lowered = builder.toString();
        Intrinsics.checkNotNullExpressionValue(lowered, "toString(...)");
        return lowered;
    }

    /**
     * Returns true only when the intent was handed to startService without an exception. An empty
     * list, or a service package that is missing or below version 1017, gives false.
     */
    public static boolean sendStatisticMessages(Context context, List messages) {
        // The copy is what gets counted and serialized, so count and list always agree.
        LinkedList messagesCopy = new LinkedList();
        messagesCopy.addAll(messages);
        StringBuilder sb = new StringBuilder();
        sb.append("isSupportStatisticByMcs:");
        McsServiceHelper helper = ((McsServiceHelper.Holder) null).INSTANCE;
        helper.getClass();
        String mcsPackage = McsServiceHelper.getMcsPackageName(context);
        // This is the same support check as the branch below, so the logged value matches the
        // decision taken.
        sb.append(PackageUtils.isInstalled(context, mcsPackage) && PackageUtils.getVersionCode(context, mcsPackage) >= 1017);
        sb.append(",list size:");
        sb.append(messagesCopy.size());
        AppContext.debug(sb.toString());
        if (messagesCopy.size() > 0) {
            helper.getClass();
            String servicePackage = McsServiceHelper.getMcsPackageName(context);
            if (PackageUtils.isInstalled(context, servicePackage) && PackageUtils.getVersionCode(context, servicePackage) >= 1017) {
                try {
                    Intent intent = new Intent();
                    helper.getClass();
                    intent.setAction(McsServiceHelper.getMcsAction(context));
                    intent.setPackage(McsServiceHelper.getMcsPackageName(context));
                    intent.putExtra("appPackage", context.getPackageName());
                    intent.putExtra("type", 12291);
                    intent.putExtra("count", messagesCopy.size());
                    ArrayList<String> statJsonList = new ArrayList<>();
                    Iterator it = messagesCopy.iterator();
                    while (it.hasNext()) {
                        // Every element must be a MessageStat. Any other type throws
                        // ClassCastException, which the catch below turns into false.
                        statJsonList.add(((MessageStat) it.next()).toJsonObject());
                    }
                    intent.putStringArrayListExtra("list", statJsonList);
                    context.startService(intent);
                    return true;
                } catch (Exception e) {
                    AppContext.error("statisticMessage--Exception" + e.getMessage());
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    // Lets checked exceptions pass through a method that does not declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the throwable propagates
        // as is. The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
