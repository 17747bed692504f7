package unnamed

import com.google.gson.JsonParser
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import org.json.JSONObject

/**
 * Fills a widget event from the page's JSON, whose keys are the event's own field names
 * (widgetKey with orgId and widgetId, widgetEventType, pageId, baseTime, data).
 */
fun WidgetEvent.applyEvent(json: JSONObject) {
    widgetKey = json.optJSONObject("widgetKey").toWidgetKey()
    widgetEventType = json.optInt("widgetEventType")
    pageId = json.optInt("pageId")
    baseTime = json.optLong("baseTime")
    data = json.opt("data")?.takeIf { it != JSONObject.NULL }?.let { JsonParser.parseString(it.toString()) }
}

/** Fills a widget state from the page's JSON, whose keys are the state's own field names (widgetKey, baseTime, data). */
fun WidgetState.applyState(json: JSONObject) {
    widgetKey = json.optJSONObject("widgetKey").toWidgetKey()
    baseTime = json.optLong("baseTime")
    data = json.optJSONObject("data")?.let { JsonParser.parseString(it.toString()).asJsonObject }
}

private fun JSONObject?.toWidgetKey(): WidgetKey =
    WidgetKey(
        this?.takeIf { it.has("orgId") }?.optInt("orgId"),
        this?.takeIf { it.has("widgetId") }?.optInt("widgetId"),
    )
