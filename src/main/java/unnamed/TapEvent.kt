package unnamed

import org.json.JSONObject

/** A tap on the class web app, posted on the EventBus; [params] is what the page sent, null for a native tap. */
class TapEvent(val params: JSONObject?)
