package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent

/** The fields of a script widget event's payload: its code, its name and its text. */
object WidgetEventUtils {
    @JvmStatic
    fun code(event: WidgetEvent): Int? = field(event, "code")?.takeIf { it.isJsonPrimitive }?.asInt

    @JvmStatic
    fun name(event: WidgetEvent): String? = field(event, "name")?.takeIf { it.isJsonPrimitive }?.asString

    @JvmStatic
    fun text(event: WidgetEvent): String? = field(event, "text")?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    private fun field(event: WidgetEvent, key: String) =
        event.data?.takeIf { it.isJsonObject }?.asJsonObject?.get(key)?.takeIf { !it.isJsonNull }
}
