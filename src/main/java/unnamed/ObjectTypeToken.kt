/*
 * Gson type token for Any, yielding untyped maps, lists and primitives.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
