/*
 * A Gson type token that keeps the generic type List<String> at runtime for deserializing string
 * lists.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringListTypeToken2 : TypeToken<List<String>>()
