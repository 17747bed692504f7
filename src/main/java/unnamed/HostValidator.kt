package unnamed

import java.util.regex.Pattern

object HostValidator {
    /** A mainland mobile number: 11 digits starting with 1. */
    @JvmField
    val pattern: Pattern = Pattern.compile("^1[3-9]\\d{9}$")

    private val ipv4: Pattern = Pattern.compile("^((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)$")

    /** host is an IPv4 address, as an HTTP-DNS answer gives it. */
    @JvmStatic
    fun isValidHost(host: String?): Boolean = host != null && ipv4.matcher(host.trim()).matches()
}
