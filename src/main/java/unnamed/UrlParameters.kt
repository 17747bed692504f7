package unnamed

import java.net.URLEncoder

/** The map as a form body: key=value pairs, URL-encoded, joined by '&'. */
fun Map<String, String>.encodeParameters(): String = entries.joinToString("&") {
    URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
}
