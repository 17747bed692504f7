package unnamed

import com.google.gson.reflect.TypeToken

/** This JSON text as the given type; null for null or empty text. */
fun <T> String?.parseJson(type: TypeToken<T>): T? = JsonUtils.parseJsonType(this, type)
