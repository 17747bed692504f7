/*
 * Captures List<String> in a Gson TypeToken so the generic type survives erasure.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String>>()
