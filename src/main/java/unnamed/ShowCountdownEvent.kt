package unnamed

import org.json.JSONObject

/** The page asks the room to show its countdown; [callback] answers the page once it is shown. */
class ShowCountdownEvent(val callback: (JSONObject) -> Unit)
