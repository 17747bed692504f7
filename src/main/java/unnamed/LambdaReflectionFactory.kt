/*
 * Turns Kotlin reference and lambda objects into the reflection interfaces callers expect. Most
 * methods return the reference unchanged, because each reference class already implements the
 * returned type. Class and package lookups are delegated to fu and ko2. The two
 * renderLambdaToString overloads share one path that prints a lambda's function interface.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2

public open class LambdaReflectionFactory{
    /**
     * The reference is returned as-is, with no wrapping or copying, and the same applies to each
     * property reference method below.
     */
    open fun functionReference(reference: FunctionReference): HttpUrlValidator {
        return reference
    }

    open fun classReference(jClass: Class<*>): KotlinClassRef {
        return fu(jClass)
    }

    open fun packageReference(jClass: Class<*>, name: String): ReflectiveBase {
        return ko2(jClass, name)
    }

    open fun mutablePropertyReference0(reference: MutablePropertyReference0): st1 {
        return reference
    }

    open fun mutablePropertyReference1(reference: MutablePropertyReference1): MutableProperty {
        return reference
    }

    open fun mutablePropertyReference2(reference: MutablePropertyReference2): ut1 {
        return reference
    }

    open fun propertyReference0(reference: PropertyReference0): xt1 {
        return reference
    }

    open fun propertyReference1(reference: PropertyReference1): Accessor {
        return reference
    }

    open fun propertyReference2(reference: PropertyReference2): Property2 {
        return reference
    }

    open fun renderLambdaToString(jx: ArityFunction): String {
        // This reads the first generic interface the lambda class implements. For example,
        // "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" loses its 21-character
        // "kotlin.jvm.functions." prefix and becomes "Function1<java.lang.String, kotlin.Unit>".
        val s = jx::class.java.genericInterfaces[0].toString()
        return if (s.startsWith("kotlin.jvm.functions.")) s.substring(21) else s
    }

    open fun renderLambdaToString(lambda: Lambda<*>): String {
        // A lambda that does not implement ArityFunction throws ClassCastException here.
        return renderLambdaToString(lambda as ArityFunction)
    }
}
