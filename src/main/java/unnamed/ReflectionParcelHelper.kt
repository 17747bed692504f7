/*
 * Provides an empty host-change callback and two static helpers. One builds a mutable property
 * reference through a ReflectionFactory; the other writes a list header into a Parcel.
 */
package unnamed

import android.os.Parcel
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

class ReflectionParcelHelper : ParcelFactory.ParcelStringCallback {

    // 空实现
    override fun onHostChanged(name: String) {
    }

    companion object {
        /**
         * 创建可变属性引用并交给 [factory] 处理。
         */
        @JvmStatic
        fun createPropertyRef(
            owner: Class<*>,
            name: String,
            signature: String,
            flags: Int,
            factory: ReflectionFactory
        ): KMutableProperty1<*, *> {
            // Wraps owner, name, signature and flags in a MutablePropertyReference1Impl and
            // returns what the factory makes of it.
            return factory.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
        }

        /**
         * 写入标记值和列表长度，返回列表的迭代器。
         */
        @JvmStatic
        fun writeListIterator(parcel: Parcel, value: Int, list: List<*>): Iterator<*> {
            // Writes value, then size; the caller writes the elements from the returned iterator,
            // and a reader must read in that order. An empty list writes 0 and gives an empty
            // iterator.
            parcel.writeInt(value)
            parcel.writeInt(list.size)
            return list.iterator()
        }
    }
}
