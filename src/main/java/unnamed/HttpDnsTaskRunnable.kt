/*
 * A Runnable whose work is chosen by taskType: put a request into an owner's queue, resolve a host
 * over HTTP into in-memory and preference caches, or run a Callable and report the outcome to a
 * callback. The first constructor always selects the callable path, while the second takes the
 * type from its caller. target and argument are untyped and are cast inside run, so a mismatched
 * pair throws ClassCastException there.
 */
package unnamed

import android.util.Log

import com.android.volley.Request

import java.net.HttpURLConnection
import java.net.URL
import java.util.Scanner
import java.util.concurrent.Callable

// taskType 0：请求入队；1：HttpDNS 解析并写入缓存；其他：执行 Callable 并回调结果
class HttpDnsTaskRunnable : Runnable {
    /**
     * Fixed at construction; any value other than 0 or 1 selects the callable path.
     */
    val taskType: Int
    val target: Any?
    val argument: Any?

    constructor(
        callback: ResultCallback2<Any?>?,
        callable: Callable<*>?,
    ) {
        taskType = 2
        argument = callback
        target = callable
    }

    /**
     * For type 0, target must be a RequestQueueOwner and argument a Request; for type 1, target
     * must be a DnsContext and argument a String host key.
     */
    constructor(
        requestQueueOwner: Any?,
        request: Comparable<*>?,
        type: Int,
    ) {
        taskType = type
        target = requestQueueOwner
        argument = request
    }

    override fun run() {
        when (taskType) {
            0 -> {
                try {
                    val requestQueueOwner = target as RequestQueueOwner
                    val request = argument as Request<*>
                    requestQueueOwner.requestState.put(request)
                } catch (_: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }

            1 -> {
                val hostKey = argument as String
                // Blank host keys are ignored.
                if (!CommonHelper3.isNotBlank(hostKey)) return

                val ctx = target as DnsContext

                val cache = ctx.cache

                // The memory cache is checked only for a non-empty key, and the network lookup
                // runs only when the checked result is empty.
                val cachedResults = cache.filterValid(
                    if (hostKey.isEmpty()) null else cache.memory[hostKey]
                )
                val needLookup = CommonHelper3.isEmptyCollection(cache.isValid(cachedResults))
                if (!needLookup) return

                val resolver = ctx.resolver

                var lines: Array<String>? = null

                val dnsRecords: MutableList<DnsRecord> = ArrayList()

                val cfg = resolver.config

                // The do/while(false) lets each break jump straight to parsing with whatever lines
                // holds at that point.
                do {
                    if (!IntParser.isHttpDnsEnabled()) break

                    var conn: HttpURLConnection? = null
                    try {
                        val url: String
                        // Over HTTPS the template takes the trimmed host and the token; otherwise
                        // it takes the host from buildHostParam and the authId, and the reply is
                        // decrypted before use.
                        if (cfg.useHttps) {
                            val urlTemplate = cfg.url
                            url =
                                String.format(urlTemplate, hostKey.trim { it <= ' ' }, cfg.token)
                        } else {
                            val host = resolver.buildHostParam(hostKey.trim { it <= ' ' })
                            if (CommonHelper3.isBlank(host)) break

                            val template = cfg.url
                            url = String.format(template, host, cfg.authId)
                        }

                        Log.i("HttpDNSLogic", "sendDnsRequest:$url")

                        conn = URL(url).openConnection() as HttpURLConnection
                        // Five-second connect and read timeouts bound each lookup.
                        conn.connectTimeout = 5000
                        conn.readTimeout = 5000
                        conn.doInput = true
                        conn.connect()

                        val `in` = conn.inputStream
                        val s: Scanner = Scanner(`in`)
                        // Scanner.next stops at the first whitespace, so only the first token of
                        // the reply is parsed.
                        var resp = if (s.hasNext()) s.next() else ""
                        if (!cfg.useHttps) {
                            resp = resolver.decryptResponse(resp)
                        }
                        if (CommonHelper3.isBlank(resp)) break

                        val s1 = resp.trim { it <= ' ' }
                        lines = if (CommonHelper3.isBlank(s1)) {
                            StringConstants.EMPTY_STRINGS
                        } else {
                            s1.split(";")
                                .toTypedArray<String>()
                        }
                    } catch (t: Throwable) {
                        // On any failure, lastRefresh is set to now if it is expired by the 20 000
                        // ms test, the failure is recorded, and lines stays null so nothing is
                        // cached.
                        val last = resolver.lastRefresh
                        if (IntParser.isExpired(last.get(), 20_000L)) {
                            last.set(System.currentTimeMillis())
                        }
                        // 记录失败结果
                        IntParser.recordFailure(resolver, hostKey, t)
                    } finally {
                        if (conn != null) {
                            conn.disconnect()
                        }
                    }
                    break
                } while (false)

                if (lines != null) {
                    for (line in lines) {
                        if (line.contains(",")) {
                            val ps: Array<String> =
                                line.split(",".toRegex()).toTypedArray()
                            if (ps.size == 2 && HostValidator.isValidHost(ps[0])) {
                                val ip = ps[0]
                                val created: Long = System.currentTimeMillis()
                                val ttl: Long =
                                    (ps[1].trim { it <= ' ' }.toLongOrNull() ?: continue) * 1000
                                dnsRecords.add(DnsRecord(ip, created, ttl))
                            }
                        } else {
                            // A bare address gets a default TTL of 600 000 ms, which is ten
                            // minutes.
                            if (HostValidator.isValidHost(line)) {
                                dnsRecords.add(
                                    DnsRecord(line, System.currentTimeMillis(), 600000)
                                )
                            }
                        }
                    }
                }

                // Only a non-empty result replaces the cache entry, so a failed or empty lookup
                // keeps the old one.
                if (hostKey.isNotEmpty() && dnsRecords.isNotEmpty()) {
                    cache.memory[hostKey] = dnsRecords
                    val store = cache.store
                    if (store != null) {
                        var json: String? = null
                        try {
                            // If serialization fails, the memory cache is already updated but the
                            // preferences are not.
                            json = DnsCacheStore.gson!!.toJson(dnsRecords)
                        } catch (_: Exception) {
                            return
                        }
                        store.prefs.edit().putString(hostKey, json).apply()
                    }
                }
            }

            else -> {
                // An Exception from call goes to onError and onSuccess is skipped; a Throwable
                // that is not an Exception escapes run.
                val callback = argument as ResultCallback2<Any?>
                val result: Any? = try {
                    val callable = target as Callable<*>
                    callable.call()
                } catch (e: Exception) {
                    callback.onError(e)
                    return
                }
                callback.onSuccess(result)
            }
        }
    }
}
