/*
 * Collects independent static helpers: Context lifecycle checks, choice of toast implementation,
 * UTF-8 validation, array copy, fill, slice and deep comparison, guarded EventBus registration, a
 * blocking form POST, and reflective class lookup and construction. Few methods call each other:
 * the UTF-8 check hands unfinished tails to decodeUtf8Tail, the Defaults copies swap in defaults
 * from a bit mask before delegating, and the slices run checkRange first. The ValueStore side
 * keeps no state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationManagerCompat;

import com.dovar.dtoast.inner.ActivityToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlinx.coroutines.internal.Symbol;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CompatUtils implements ValueStore {

    public static VideoProxyCache sHelper;

    /**
     * Null counts as destroyed, and an Activity counts once it is finishing or destroyed. A
     * ContextWrapper is unwrapped through getBaseContext recursively; a plain Context, or a
     * wrapper whose base is null, counts as alive.
     */
    public static final boolean isDestroyed(@Nullable Context context) {
        if (context == null) {
            return true;
        }
        boolean isDestroyed;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            isDestroyed = activity.isFinishing();
            if (!isDestroyed) {
                isDestroyed = activity.isDestroyed();
            }

            return isDestroyed;
        } else {
            if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                Context baseContext = contextWrapper.getBaseContext();
                if (baseContext != null) {
                    return isDestroyed(baseContext);
                }
            }

            return false;
        }
    }

    public static final boolean hasNoGetter(@NotNull PropertyAccessor accessor) {
        return accessor.getGetter() == null;
    }

    public static ToastBuilderInterface makeToast(Context context) {
        boolean isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();

        // With notifications disabled, DToast is used, except on API 26/27 and compatible ROMs.
        if (!isEnabled && Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1 && !RomUtils.isCompatRom()) {
            // On this route an Activity gets inner.b while its static field g is below 5 and an
            // ActivityToast from then on; any other context always gets inner.b.
            if (context instanceof Activity) {
                if (com.dovar.dtoast.inner.b.g < 5) {
                    return new com.dovar.dtoast.inner.b(context);
                } else {
                    return new ActivityToast(context);
                }
            } else {
                return new com.dovar.dtoast.inner.b(context);
            }
        }
        // With notifications enabled, on API 26 or 27, or on a compatible ROM, a plain
        // ToastBuilder is returned, placed bottom-centre with duration 2000.
        ToastBuilder toastUtils = new ToastBuilder();
        toastUtils.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        toastUtils.duration = 2000;
        toastUtils.context = context;
        return toastUtils;
    }

    // Returns 0 for well-formed UTF-8, -1 for a malformed sequence, or a packed
    // state value when the input ends inside a multi-byte sequence.
    public static int malformedUtf8Index(byte[] bytes, int index, int limit) {
        // Bytes that are non-negative as signed values are ASCII, so a leading run of them is
        // skipped without any checks.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }

        while (index < limit) {
            int next = index + 1;
            byte lead = bytes[index];
            if (lead < 0) {
                // Signed leads below -32 start two-byte sequences; requiring -62 or above excludes
                // stray continuation bytes and the overlong leads 0xC0 and 0xC1, and a second byte
                // above -65 is not a continuation byte.
                if (lead < -32) {
                    if (next >= limit) {
                        // Input ends right after the lead, so the lead byte itself is returned as
                        // the state; for example {(byte) 0xC3} gives -61.
                        return lead;
                    }
                    if (lead < -62 || bytes[next] > -65) {
                        return -1;
                    }
                    index += 2;
                } else if (lead < -16) {
                    // At most one byte follows this three-byte lead, so the tail is packed by
                    // decodeUtf8Tail instead of being checked here.
                    if (next >= limit - 1) {
                        return decodeUtf8Tail(bytes, next, limit);
                    }
                    int thirdIndex = index + 2;
                    byte second = bytes[next];
                    // Rejects a non-continuation second or third byte, overlong forms (lead 0xE0,
                    // -32, with second below 0xA0, -96) and surrogates (lead 0xED, -19, with
                    // second 0xA0 or above).
                    if (second > -65 || ((lead == -32 && second < -96) || ((lead == -19 && second >= -96) || bytes[thirdIndex] > -65))) {
                        return -1;
                    }
                    index += 3;
                } else {
                    // Leads from -16 up start four-byte sequences; with two or fewer bytes after
                    // the lead, the tail is packed rather than checked.
                    if (next >= limit - 2) {
                        return decodeUtf8Tail(bytes, next, limit);
                    }
                    int thirdIndex = index + 2;
                    byte second = bytes[next];
                    // The shift test rejects overlong forms and code points above U+10FFFF. For
                    // lead 0xF0 (-16), lead << 28 wraps to 0, so second 0x90 (-112) gives 0 and
                    // passes while 0x8F gives -1 and fails; for lead 0xF4, lead << 28 is 2^30, so
                    // 0x90 gives 1 and fails.
                    if (second > -65 || (((lead << 28) + (second + 112)) >> 30) != 0 || bytes[thirdIndex] > -65) {
                        return -1;
                    }
                    if (bytes[index + 3] > -65) {
                        return -1;
                    }
                    index += 4;
                }
            } else {
                index = next;
            }
        }
        return 0;
    }

    /**
     * Returns a new array one slot longer with element last, leaving the input as it is.
     * Arrays.copyOf keeps the input's runtime type, so an Integer added to a String[] throws
     * ArrayStoreException.
     */
    @NotNull
    public static Object[] plusElement(Object element, @NotNull Object[] array) {
        int length = array.length;
        Object[] copyOf = Arrays.copyOf(array, length + 1);
        copyOf[length] = element;
        return copyOf;
    }

    /**
     * Appends elements after array in a new array of array's runtime type; an incompatible element
     * throws ArrayStoreException.
     */
    @NotNull
    public static Object[] concatArrays(@NotNull Object[] array, @NotNull Object[] elements) {
        int length = array.length;
        int length2 = elements.length;
        Object[] copyOf = Arrays.copyOf(array, length + length2);
        System.arraycopy(elements, 0, copyOf, length, length2);
        return copyOf;
    }

    /**
     * The isRegistered check matters because EventBus throws when the same subscriber is
     * registered twice, so repeated calls here do nothing after the first.
     */
    public static final void registerSafely(@NotNull Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static final void unregisterSafely(@NotNull Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }

    }

    /**
     * Blocking call. A null or empty url throws l.c before any network work; the returned body has
     * its line breaks removed, since readLine strips them and lines are appended directly.
     */
    @WorkerThread
    public static String postForm(String url, Map mapData) throws com.xingin.xhssharesdk.l.b, com.xingin.xhssharesdk.l.c, IOException
    {
        StringBuilder data = new StringBuilder();
        HttpURLConnection connection;
        InputStream in = null;
        BufferedReader reader;

        String string;

        if (TextUtils.isEmpty(url))
        {
            throw new com.xingin.xhssharesdk.l.c();
        }

        for (String key : (Set<String>) mapData.keySet())
        {
            if (data.length() != 0)
            {
                data.append("&");
            }
            // Pairs are written as key=value joined by &, each form-encoded in UTF-8 from its
            // string form, so a null value becomes "null". An empty map sends an empty body.
            data.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(String.valueOf(mapData.get(key)), "UTF-8"));
        }

        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("accept", "*/*");
        connection.setRequestProperty("connection", "Keep-Alive");
        // Content-Length is the UTF-8 byte count of the body, the same charset the writer below
        // encodes with.
        connection.setRequestProperty("Content-Length", String.valueOf(data.toString().getBytes(StandardCharsets.UTF_8).length));

        connection.setRequestMethod("POST");
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(8000);
        connection.setDoInput(true);
        connection.setDoOutput(true);

        PrintWriter os = null;
        try
        {
            os = new PrintWriter(new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8));
            os.write(data.toString());
            os.flush();
            // Closing the writer ends the request body before the status is read; the second close
            // in finally then has no effect.
            os.close();

            // Any status other than 200, including other 2xx codes, throws l.b carrying the code,
            // and finally still closes and disconnects.
            if (connection.getResponseCode() != 200)
            {
                throw new com.xingin.xhssharesdk.l.b(connection.getResponseCode());
            }

            in = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            StringBuilder response = new StringBuilder();

            for (String line = reader.readLine(); line != null; line = reader.readLine())
            {
                response.append(line);
            }

            string = response.toString();
        }
        finally
        {
            if (os != null)
            {
                os.close();
            }
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException ignored)
                {
                }
            }
            connection.disconnect();
        }
        return string;
    }

    /**
     * The list is a fixed-size view over the array: set writes through to it, while add and remove
     * throw UnsupportedOperationException.
     */
    @NotNull
    public static List asList2(@NotNull Object[] array) {
        return Arrays.asList(array);
    }

    // Bits per sample for the given PCM encoding.
    public static final int getBufferSize(int pcmEncoding) {
        // Encodings 4 and 22 map to 32, 3 maps to 8, and 2 and every other value fall back to 16.
        switch (pcmEncoding) {
            case 4:
            case 22:
                return 32;
            case 3:
                return 8;
            case 2:
            default:
                return 16;
        }
    }

    /**
     * Compares element by element: Object[] elements recurse, primitive and Kotlin unsigned arrays
     * go through Arrays.equals, the rest use equals. So {new int[]{1}} equals {new int[]{1}} here;
     * int[] against long[] reaches the last branch, where array equals is identity and gives
     * false.
     */
    public static boolean deepEquals(@Nullable Object[] first, @Nullable Object[] second) {
        if (first == second)
            return true;
        if (first == null || second == null)
            return false;
        if (first.length != second.length)
            return false;

        int length = first.length;
        for (int i = 0; i < length; i++) {
            Object e1 = first[i];
            Object e2 = second[i];

            if (e1 == e2)
                continue;
            if (e1 == null || e2 == null)
                return false;

            if (e1 instanceof Object[] && e2 instanceof Object[]) {
                if (!deepEquals((Object[]) e1, (Object[]) e2))
                    return false;
            } else if (e1 instanceof byte[] && e2 instanceof byte[]) {
                if (!Arrays.equals((byte[])e1, (byte[])e2))
                    return false;
            } else if (e1 instanceof short[] && e2 instanceof short[]) {
                if (!Arrays.equals((short[])e1, (short[])e2))
                    return false;
            } else if (e1 instanceof int[] && e2 instanceof int[]) {
                if (!Arrays.equals((int[])e1, (int[])e2))
                    return false;
            } else if (e1 instanceof long[] && e2 instanceof long[]) {
                if (!Arrays.equals((long[])e1, (long[])e2))
                    return false;
            } else if (e1 instanceof float[] && e2 instanceof float[]) {
                if (!Arrays.equals((float[])e1, (float[])e2))
                    return false;
            } else if (e1 instanceof double[] && e2 instanceof double[]) {
                if (!Arrays.equals((double[])e1, (double[])e2))
                    return false;
            } else if (e1 instanceof char[] && e2 instanceof char[]) {
                if (!Arrays.equals((char[])e1, (char[])e2))
                    return false;
            } else if (e1 instanceof boolean[] && e2 instanceof boolean[]) {
                if (!Arrays.equals((boolean[])e1, (boolean[])e2))
                    return false;
            } else if (e1 instanceof kotlin.UByteArray && e2 instanceof kotlin.UByteArray) {
                if (!Arrays.equals(((java.util.Collection) e1).toArray(), ((java.util.Collection) e2).toArray()))
                    return false;
            } else if (e1 instanceof kotlin.UShortArray && e2 instanceof kotlin.UShortArray) {
                if (!Arrays.equals(((java.util.Collection) e1).toArray(), ((java.util.Collection) e2).toArray()))
                    return false;
            } else if (e1 instanceof kotlin.UIntArray && e2 instanceof kotlin.UIntArray) {
                if (!Arrays.equals(((java.util.Collection) e1).toArray(), ((java.util.Collection) e2).toArray()))
                    return false;
            } else if (e1 instanceof kotlin.ULongArray && e2 instanceof kotlin.ULongArray) {
                if (!Arrays.equals(((java.util.Collection) e1).toArray(), ((java.util.Collection) e2).toArray()))
                    return false;
            } else {
                if (!e1.equals(e2))
                    return false;
            }
        }
        return true;
    }

    /**
     * Copies source indexes startIndex up to, not including, endIndex to destination from
     * destinationOffset. System.arraycopy throws IndexOutOfBoundsException when endIndex is below
     * startIndex or a range leaves either array.
     */
    @NotNull
    public static void copyIntRange(int destinationOffset, int startIndex, int endIndex, @NotNull int[] source, @NotNull int[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    @NotNull
    public static void copyByteRange(@NotNull byte[] source, @NotNull byte[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    @NotNull
    public static void copyCharRange(@NotNull char[] source, @NotNull char[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    @NotNull
    public static void copyDoubleRange(@NotNull double[] source, @NotNull double[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Unlike the other copy helpers, destinationOffset comes between source and destination here,
     * so callers must keep this order.
     */
    @NotNull
    public static void copyFloatRange(@NotNull float[] source, int destinationOffset, @NotNull float[] destination, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    @NotNull
    public static void copyLongRange(@NotNull long[] source, @NotNull long[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    @NotNull
    public static void copyObjectRange(@NotNull Object[] source, @NotNull Object[] destination, int startDestIndex, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, startDestIndex, endIndex - startIndex);
    }


    /**
     * Mask bit 2 replaces destinationOffset with 0 and bit 8 replaces endIndex with source.length;
     * the copy always starts at source index 0. For example mask 10 copies all of source into the
     * start of destination.
     */
    public static void copyIntRangeDefaults(int destinationOffset, int endIndex, int mask, int[] source, int[] destination) {
        copyIntRange(
                (mask & 2) != 0 ? 0 : destinationOffset,
                0,
                (mask & 8) != 0 ? source.length : endIndex,
                source, destination);
    }

    public static void copyFloatRangeDefaults(float[] source, int destinationOffset, float[] destination, int endIndex, int mask) {
        copyFloatRange(
                source,
                (mask & 2) != 0 ? 0 : destinationOffset,
                destination,
                0,
                (mask & 8) != 0 ? source.length : endIndex);
    }

    /**
     * Adds mask bit 4, which resets startIndex to 0; mask 14 therefore copies all of source into
     * destination from index 0.
     */
    public static void copyObjectRangeDefaults(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask){
        copyObjectRange(
                source,
                destination,
                (mask & 2) != 0 ? 0 : destinationOffset,
                (mask & 4) != 0 ? 0 : startIndex,
                (mask & 8) != 0 ? source.length : endIndex);
    }

    /**
     * checkRange runs first because Arrays.copyOfRange would otherwise accept an endIndex past the
     * end and pad with zeros; with length 3 and endIndex 5 it throws "toIndex (5) is greater than
     * size (3)."
     */
    @NotNull
    public static byte[] sliceBytes(@NotNull byte[] array, int startIndex, int endIndex) {
        checkRange(endIndex, array.length);
        return Arrays.copyOfRange(array, startIndex, endIndex);
    }

    @NotNull
    public static Object[] sliceArray(@NotNull Object[] array, int startIndex, int endIndex) {
        checkRange(endIndex, array.length);
        return Arrays.copyOfRange(array, startIndex, endIndex);
    }

    public static final void checkRange(int toIndex, int size) {
        if (toIndex > size)
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
    }

    // Returns the first declared nested class that implements SubclassMarker, or null.
    @Nullable
    public static final Class findDeclaredSubclass(@NotNull Class type) {
        Class[] declaredClasses = type.getDeclaredClasses();
        Class match = null;
        int i = 0;

        int length = declaredClasses.length;
        while(i < length) {
            Class candidate = declaredClasses[i];
            if (SubclassMarker.class.isAssignableFrom(candidate)) {
                match = candidate;
                break;
            }

            ++i;
        }

        return match;
    }

    public static void fillSymbolRange(@NotNull Object[] array, Symbol symbol, int from, int to) {
        Arrays.fill(array, from, to, symbol);
    }


    /**
     * Always fills from index 0. Mask bit 4 replaces toIndex with the array length, so fillInts(a,
     * 7, 0, 4) sets every slot to 7.
     */
    public static void fillInts(int[] array, int value, int toIndex, int mask) {
        if ((mask & 4) != 0)
            toIndex = array.length;
        Arrays.fill(array, 0, toIndex, value);
    }

    /**
     * The int argument is not read; the whole array is filled with value.
     */
    public static void fillLongs(long[] array, int unused, long value){
        int length = array.length;
        Arrays.fill(array, 0, length, value);
    }

    public static void fillSymbols(Object[] array, Symbol symbol){
        fillSymbolRange(array, symbol, 0, array.length);
    }


    /**
     * Packs an unfinished two-byte tail as b1 ^ (b2 << 8), the shift binding tighter than the xor.
     * It gives -1 when b1 is above -12 (a lead past 0xF4) or b2 is above -65, so not a
     * continuation byte.
     */
    public static int combineUtf8Bytes(int b1, int b2) {
        return b1 <= -12 && b2 <= -65 ? b1 ^ b2 << 8 : -1;
    }

    /**
     * index points just past the lead byte and limit - index counts the bytes after it: none gives
     * the lead or -1, one goes to combineUtf8Bytes, two are packed at shifts 0, 8 and 16.
     * malformedUtf8Index calls it with at most two bytes left, so the AssertionError marks a
     * caller breaking that rule.
     */
    public static int decodeUtf8Tail(byte[] bytes, int index, int limit) {
        byte lead = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return lead > -12 ? -1 : lead;
            case 1:
                return combineUtf8Bytes(lead, bytes[index]);
            case 2:
                int nextIndex = index + 1;
                int second = bytes[index];
                int third = bytes[nextIndex];
                if (lead <= -12 && second <= -65 && third <= -65) {
                    return lead ^ (second << 8) ^ (third << 16);
                }
                return -1;
            default:
                throw new AssertionError();
        }
    }

    // Instantiates the class through its first one-argument constructor, passing null.
    @NotNull
    public static final Object newInstanceWithArg(@NotNull Class clazz) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        // The first declared constructor with exactly one parameter is used, whatever its type.
        // None gives NoSuchElementException; a primitive parameter makes the null argument fail
        // with IllegalArgumentException, and accessibility is not changed, so an inaccessible one
        // throws IllegalAccessException.
        Constructor[] declaredConstructors = clazz.getDeclaredConstructors();

        for (Constructor constructor : declaredConstructors) {
            if (constructor.getParameterTypes().length == 1) {
                return constructor.newInstance(new Object[]{null});
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Discards the entry; this store keeps nothing, so get below always returns null.
     */
    @Override
    public void put(String key, StoreEntry entry) {}

    @Override
    public StoreEntry get(String key) {
        return null;
    }
}
