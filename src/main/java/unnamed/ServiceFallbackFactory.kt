package unnamed

import java.lang.reflect.Proxy

/**
 * Stands in for a service that no module registered: an object of the interface whose methods do
 * nothing and answer false, zero, null, or such a stand-in of the interface they return.
 */
object ServiceFallbackFactory {

    @JvmStatic
    fun <T> create(service: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
            when (method.name) {
                "toString" -> "Fallback(${service.name})"
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.getOrNull(0)
                else -> defaultValue(method.returnType)
            }
        } as T
    }

    @JvmStatic
    fun <T> createFallback(service: Class<T>): T = create(service)

    @JvmStatic
    fun <T> a(service: Class<T>): T = create(service)

    private fun defaultValue(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Byte.TYPE -> 0.toByte()
        Character.TYPE -> 0.toChar()
        Unit::class.java -> Unit
        else -> if (type.isInterface) create(type) else null
    }
}
