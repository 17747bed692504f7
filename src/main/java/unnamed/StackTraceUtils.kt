@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.vallenix.android.zebraenglish.account.data.Profile
import com.vallenix.android.zebraenglish.activity.portal.EditProfileActivity
import io.sentry.ILogger
import io.sentry.SentryLevel
import java.io.BufferedReader
import java.io.IOException
import java.io.PrintWriter
import java.io.Reader
import java.io.StringWriter
import java.util.Arrays
import kotlin.collections.EmptyList
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlinx.coroutines.CancellableContinuation

class StackTraceUtils() : EditProfileRouter, MessageHandler, ILogger, NamedTask {

    /**
     * The second argument is ignored. Only prepare is run on the storage manager.
     */
    constructor(storageManager: StorageManager, samWithReceiverResolvers: EmptyList) : this() {
        storageManager.prepare()
    }

    companion object {
        @JvmField
        var counter: Int = 0

        @JvmField
        val INSTANCE = StackTraceUtils()

        /**
         * This shared zero-length array is returned for every empty collection, so callers must
         * not expect a fresh instance.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

        @JvmStatic
        fun Throwable.addSuppressedCompat(exception: Throwable) {
            // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so
            // that case is skipped.
            if (this !== exception) {
                PlatformImplementations.IMPLEMENTATIONS.addSuppressed(this, exception)
            }
        }

        @JvmStatic
        fun convertReadOnlyToMutable(classDescriptor: ContainingClass): ContainingClass {
            val fqName = DescriptorHelper.fqNameUnsafe(classDescriptor)
            // Throws when the class has no mutable counterpart in the read-only map.
            val mutableFqName = JavaClassMap.readOnlyToMutable[fqName]
                ?: throw IllegalArgumentException("Given class $classDescriptor is not a read-only collection")
            return DescriptorUtilsKt.e(classDescriptor).i(mutableFqName)
        }

        @JvmStatic
        fun truncate(text: String): String {
            // Text of 124 characters or more is cut to 124 and gets "..." appended. An input of
            // exactly 124 characters therefore grows to 127.
            return if (text.length >= 124) text.substring(0, 124) + "..." else text
        }

        @JvmStatic
        fun Array<Annotation>.findAnnotation(fqName: QualifiedName): ReflectAnnotation? {
            for (annotation in this) {
                val annotationFqName = ReflectClassUtilKt.a(
                    ClassMappingHelper.javaClassOf(ClassMappingHelper.annotationClass(annotation))
                ).asSingleFqName()
                if (annotationFqName.equals(fqName)) {
                    return ReflectAnnotation(annotation)
                }
            }
            return null
        }

        @JvmStatic
        fun Reader.forEachLine(action: (String) -> Unit) {
            // An existing BufferedReader is reused. use closes the reader, and the one it wraps,
            // even when the action throws.
            val bufferedReader = if (this is BufferedReader) this else BufferedReader(this, 8192)
            bufferedReader.use { reader ->
                reader.lineSequence().forEach(action)
            }
        }

        @JvmStatic
        fun Array<Annotation>.toReflectAnnotations(): ArrayList<ReflectAnnotation> {
            val list = ArrayList<ReflectAnnotation>(this.size)
            for (annotation in this) {
                list.add(ReflectAnnotation(annotation))
            }
            return list
        }

        @JvmStatic
        fun ByteType.getEnhancement(): ByteType? {
            return if (this is TypeWithEnhancement) this.enhancement else null
        }

        @JvmStatic
        fun UnwrappedType.inheritEnhancement(origin: ByteType): UnwrappedType {
            // If origin has no enhancement, any enhancement already on this type is stripped.
            return wrapEnhancement(origin.getEnhancement())
        }

        @JvmStatic
        fun mapJavaToKotlin(
            fqName: QualifiedName,
            builtIns: kotlin.reflect.jvm.internal.impl.builtins.d
        ): ContainingClass? {
            val classId = JavaClassMap.classIdsByFqName[fqName.toUnsafe()]
            // Returns null when the name has no mapped class id.
            return if (classId != null) builtIns.i(classId.asSingleFqName()) else null
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun probeCoroutineSuspended(frame: CoroutineFrame) {
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Reader.readAllText(): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            // Reads 8192 characters at a time until read returns -1. The reader is left open.
            var read = read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = read(buffer)
            }
            return writer.toString()
        }

        @JvmStatic
        fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
            // Only an active continuation is resumed, so a cancelled or already-resumed one is
            // left untouched.
            if (isActive) {
                resumeWith(Result.success(value))
            }
        }

        @JvmStatic
        fun Throwable.stackTraceString(): String {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            printStackTrace(printWriter)
            printWriter.flush()
            return writer.toString()
        }

        @JvmStatic
        @ArrayConversion
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            var result = EMPTY_ARRAY
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    result = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grow by half, capped just below the maximum array size.
                            var newSize = (next * 3 + 1) ushr 1
                            // If next * 3 + 1 overflows, the new size is no larger than next, so
                            // it is capped at 2147483645. Growing beyond that throws
                            // OutOfMemoryError.
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            result = Arrays.copyOf(result, next)
                            return result
                        }
                        i = next
                    }
                }
            }
            return result
        }

        @JvmStatic
        @ArrayConversion
        fun collectionToArray(collection: Collection<*>, target: Array<Any?>?): Array<Any?> {
            // A null target array throws NullPointerException.
            val array = target ?: throw NullPointerException()
            val size = collection.size
            var i = 0
            if (size == 0) {
                // For an empty collection, a null in slot 0 marks the end and the caller's array
                // is returned.
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // The caller's array is filled when it is large enough. Otherwise a new array
                    // of the same component type is made.
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grow by half, capped just below the maximum array size.
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            if (result === array) {
                                // Null-terminate when the caller's array was filled in place.
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(result, next)
                        }
                        i = next
                    }
                }
                // A non-zero size with an empty iterator is handled like an empty collection.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun UnwrappedType.wrapEnhancement(enhancement: ByteType?): UnwrappedType {
            // An existing enhancement wrapper is unwrapped first, so wrappers never nest. A null
            // enhancement, or one equal to the type, yields the plain type.
            if (this is TypeWithEnhancement) {
                return this.origin.wrapEnhancement(enhancement)
            }
            if (enhancement != null && !enhancement.equals(this)) {
                return when (this) {
                    is SimpleKotlinType -> SimpleTypeWithEnhancement(this, enhancement)
                    is FlexibleKotlinType -> FlexibleTypeWithEnhancement(this, enhancement)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            return this
        }
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        if (throwable == null) {
            // This still passes through String.format with no arguments, so a literal '%' in the
            // message must be escaped.
            log(level, message)
        } else {
            val out = System.out
            // The message is used as a format string, with the throwable's toString as its only
            // argument.
            val formatted = String.format(message, throwable.toString())
            val writer = StringWriter()
            throwable.printStackTrace(PrintWriter(writer))
            val trace = writer.toString()
            out.println("$level: $formatted\n$trace")
        }
    }

    override fun openEditProfile(
        context: Context,
        fillProfile: Boolean,
        profile: Profile?,
        fromLogin: Boolean,
        channelId: Int,
        pageType: Int,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        val intent = Intent(context, EditProfileActivity::class.java)
        intent.putExtra("fill_profile", fillProfile)
        intent.putExtra("toEditProfileFromLogin", fromLogin)
        intent.putExtra("channelId", channelId)
        intent.putExtra("page_type", pageType)
        // The original profile is attached as JSON only when editing rather than filling, and only
        // if one is given.
        if (!fillProfile && profile != null) {
            intent.putExtra("originEditProfile", JsonHelper.toJson(profile))
        }
        if (context is Activity) {
            // From an Activity the launcher is preferred, so the result can come back to the
            // caller. Without a launcher the activity is started directly.
            launcher?.launch(intent) ?: context.startActivity(intent)
        } else {
            // A non-Activity context must add FLAG_ACTIVITY_NEW_TASK to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        val out = System.out
        val formatted = String.format(message, *args)
        val description = throwable!!.toString()
        val writer = StringWriter()
        throwable.printStackTrace(PrintWriter(writer))
        val trace = writer.toString()
        out.println("$level: $formatted \n $description\n$trace")
    }

    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        val out = System.out
        val formatted = String.format(message, *args)
        out.println("$level: $formatted")
    }

    override fun isEnabled(level: SentryLevel?): Boolean {
        // Every level is reported as enabled.
        return true
    }

    override fun handle(message: String) {
    }

    fun runNamed(name: String, block: () -> Any?): Any {
        throw NullPointerException()
    }
}
