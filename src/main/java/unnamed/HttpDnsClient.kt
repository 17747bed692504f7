package unnamed

import com.zebra.android.lib.net.config.DnsErrorType
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

/**
 * The app's DNS: hosts that the HTTP DNS service has answered come from its cache while the
 * controller has HTTP DNS enabled; all others from the system resolver. A failed system lookup is
 * reported, and may send the host to the HTTP DNS service for the next try.
 */
class HttpDnsClient(private val controller: DnsController) : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        if (controller.isEnabled) {
            HttpDnsCache.getInstance().resolve(hostname)?.let { return it }
        }
        return try {
            Dns.SYSTEM.lookup(hostname)
        } catch (e: UnknownHostException) {
            controller.onDnsError(DnsErrorInfo(DnsErrorType.SYSTEM_DNS_ERROR, hostname, e))
            if (controller.useHttpDns(hostname, DnsErrorType.SYSTEM_DNS_ERROR)) {
                HttpDnsCache.getInstance().preload(hostname)
            }
            throw e
        }
    }
}
