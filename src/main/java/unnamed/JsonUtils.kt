package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONObject

/**
 * The app's JSON helpers, on Gson. Mappers registered with [registerMapper] (Gson type adapters,
 * serializers or deserializers; the JSON mapper startup step registers the app's) take part in every
 * parse and write from then on. Parsing a null or blank text gives null.
 */
object JsonUtils {

    private val mappers = LinkedHashMap<Type, Any>()

    @Volatile
    private var gson: Gson = GsonBuilder().create()

    @JvmField
    val parser = JsonParser()

    @JvmStatic
    @Synchronized
    fun registerMapper(type: Class<*>?, mapper: Any) {
        if (type == null) return
        mappers[type] = mapper
        gson = GsonBuilder().apply { mappers.forEach { (t, m) -> registerTypeAdapter(t, m) } }.create()
    }

    @JvmStatic
    fun gson(): Gson = gson

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String?): T? =
        if (json.isNullOrBlank()) null else gson.fromJson(json, type)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = fromJson(type, json)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? =
        if (json.isNullOrBlank()) null else gson.fromJson<T>(json, type)

    @JvmStatic
    fun <T> fromJson(json: String?, type: TypeToken<T>): T? = fromJson<T>(json, type.type)

    /** A parsed element (a deserializer's sub-tree) as type; null stays null. */
    @JvmStatic
    fun <T> fromJson(json: JsonElement?, type: Class<T>): T? = if (json == null) null else gson.fromJson(json, type)

    @JvmStatic
    fun <T> parseJson(type: Class<T>, json: String?): T? = fromJson(type, json)

    @JvmStatic
    fun <T> parse(type: Class<T>, json: String?): T? = fromJson(type, json)

    @JvmStatic
    fun <T> parse(json: String?, type: Class<T>): T? = fromJson(type, json)

    @JvmStatic
    fun <T> parseJsonType(json: String?, type: TypeToken<T>): T? = fromJson(json, type)

    @JvmStatic
    fun <T> parseElement(element: JsonElement?, type: Class<T>): T? =
        if (element == null || element.isJsonNull) null else gson.fromJson(element, type)

    @JvmStatic
    fun <T> parseList(json: String?, type: Type): List<T>? = fromJson<List<T>>(json, type)

    @JvmStatic
    fun <T> parseList(json: String?, type: TypeToken<List<T>>): List<T>? = fromJson(json, type)

    @JvmStatic
    fun <T> fromJsonList(json: String?, type: TypeToken<List<T>>): List<T>? = fromJson(json, type)

    @JvmStatic
    fun <K, V> fromJsonMap(json: String?, type: TypeToken<Map<K, V>>): Map<K, V>? = fromJson(json, type)

    /** Like [parseList], but a text that is no list fails instead of giving null. */
    @JvmStatic
    fun <T> jsonToList(json: String, type: TypeToken<List<T>>): List<T> =
        fromJson(json, type) ?: throw IllegalArgumentException("not a JSON list: $json")

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun toJson(value: Any?, type: Type): String = gson.toJson(value, type)

    @JvmStatic
    fun toJson(value: Any?, type: TypeToken<*>): String = gson.toJson(value, type.type)

    /** The string value of [key] in [json], or [default] when it is missing or null. */
    @JvmStatic
    fun getString(json: JsonObject?, key: String, default: String?): String? {
        val value = json?.get(key)
        return if (value == null || value.isJsonNull) default else value.asString
    }

    @JvmStatic
    fun toOrgJson(json: JsonObject?): JSONObject? = json?.let { JSONObject(it.toString()) }
}
