/*
 * Rewrites URLs on seven known CDN hosts to a numbered alternate host, and tracks for each host
 * the active index and when it was last confirmed. A URL is normalized by stripping digits before
 * the CDN suffix and matched to a host key. It is then rebuilt with that host's index in front of
 * the suffix. refreshCdnHost renews a host's timestamp, and resolveAltUrl gives out the alternate
 * only while that timestamp is fresh. Every method is @Synchronized on this object, so calls run
 * one at a time.
 */
package com.vallenix.android.zebraenglish.download

import android.util.Patterns
import java.util.concurrent.ConcurrentHashMap
import unnamed.AltUrlState
import unnamed.CdnUrlSuffix
import unnamed.IntParser

object AltUrlManager {
    private val cdnHosts = setOf(
        "https://cdn-alpha${CdnUrlSuffix.getCdnSuffix()}",
        "https://cdn-beta${CdnUrlSuffix.getCdnSuffix()}",
        "https://cdn-gamma${CdnUrlSuffix.getCdnSuffix()}",
        "https://cdn-delta${CdnUrlSuffix.getCdnSuffix()}",
        "https://cdn-epsilon${CdnUrlSuffix.getCdnSuffix()}",
        "https://cdn-zeta${CdnUrlSuffix.getCdnSuffix()}",
        "https://cdn-eta${CdnUrlSuffix.getCdnSuffix()}"
    )

    /**
     * Built on first access. Each host starts at MAIN_CDN with the creation time as its timestamp,
     * so its first window is measured from then.
     */
    private val altUrlMap: ConcurrentHashMap<String, AltUrlState> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val map = ConcurrentHashMap<String, AltUrlState>()
        cdnHosts.forEach {
            val state = AltUrlState().apply {
                timestamp = System.currentTimeMillis()
                cdnIndex = AltCDNType.MAIN_CDN.value
            }
            map[it] = state
        }
        map
    }

    @Synchronized
    fun refreshCdnHost(url: String?) {
        val cdnHostKey = findCdnHostKey(url) ?: return
        val altUrlState = altUrlMap[cdnHostKey] ?: return
        // The digit right before the CDN suffix is the CDN index the url was loaded from
        val cdnIndex = synchronized(this) {
            if (url != null) {
                val suffixIndex = url.indexOf(CdnUrlSuffix.getCdnSuffix())
                if (suffixIndex > 0) {
                    // Example: for cdn-alpha2 followed by the suffix, the substring is "2"; with
                    // no suffix, or the suffix at position 0, the index is 0.
                    IntParser.toIntWithFallback(0, url.substring(suffixIndex - 1, suffixIndex))
                } else 0
            } else 0
        }
        // Only a load from the currently active index renews the window. cdnIndex itself is never
        // changed here.
        if (cdnIndex == altUrlState.cdnIndex) {
            altUrlState.apply {
                timestamp = System.currentTimeMillis()
                update()
            }
        }
    }

    @Synchronized
    fun resolveAltUrl(url: String): Pair<Boolean, String> {
        synchronized(this) {
            val altUrl = findAltUrl(url)
            if (altUrl.isNullOrEmpty()) {
                return Pair(false, url)
            }
            val needCdn = synchronized(this) {
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    val altUrlFromCache = buildAltUrl(url)
                    // True only when the URL does not already start with its rebuilt alternate.
                    // For example, with cdnIndex 2 a cdn-alpha URL needs rewriting to cdn-alpha2,
                    // while a cdn-alpha2 URL does not.
                    altUrlFromCache != null && !url.startsWith(altUrlFromCache)
                } else false
            }
            if (needCdn) {
                val altUrlState = synchronized(this) {
                    val cdnHostKey = findCdnHostKey(url) ?: return@synchronized null
                    altUrlMap[cdnHostKey]
                }
                val timestamp = altUrlState?.timestamp ?: System.currentTimeMillis()
                // 10 * 60 * 1000 = 600000 ms. Once this window since the switch has passed, the host
                // is reset to MAIN_CDN and the original URL is kept. Inside it the alternate URL is
                // returned with true.
                if (IntParser.isExpired(timestamp, 10 * 60 * 1000L)) {
                    val cdnHostKey = findCdnHostKey(url)
                    if (cdnHostKey != null) {
                        // After the reset, buildAltUrl adds no index for this host, so a main-host
                        // URL matches its alternate and passes through unchanged.
                        altUrlMap[cdnHostKey]?.apply {
                            cdnIndex = AltCDNType.MAIN_CDN.value
                        }
                    }
                } else return Pair(true, altUrl)
            }
        }
        return Pair(false, url)
    }

    @Synchronized
    fun hasAltUrl(url: String?): Boolean {
        val altUrl = AltUrlManager.findAltUrl(url)
        return !altUrl.isNullOrBlank()
    }

    @Synchronized
    private fun findCdnHostKey(url: String?): String? {
        val key = normalizeUrl(url) ?: return null
        // Runs on the normalized URL, so cdn-alpha2 and cdn-alpha URLs resolve to the same key;
        // the prefix check ignores case.
        altUrlMap.entries.firstOrNull {
            key.startsWith(it.key, true)
        }?.let { return it.key }
        return null
    }

    @Synchronized
    private fun buildAltUrl(url: String?): String? {
        if (!Patterns.WEB_URL.matcher(url).matches()) return null
        val (altKey, tail) = splitUrlAtCdnSuffix(url) ?: return null
        val altUrlState = altUrlMap[altKey + CdnUrlSuffix.getCdnSuffix()] ?: return null
        // The digit-free host plus suffix is a cdnHosts key, and the active index is spliced in
        // before the suffix. Example: cdnIndex 1 turns cdn-beta7 plus suffix and path into
        // cdn-beta1 with the same suffix and path.
        return altKey + (if (altUrlState.cdnIndex == AltCDNType.MAIN_CDN.value) "" else altUrlState.cdnIndex) + tail
    }

    @Synchronized
    private fun findAltUrl(url: String?): String? {
        val key = normalizeUrl(url) ?: return null
        if (altUrlMap.isNotEmpty()) {
            altUrlMap.entries.firstOrNull {
                key.startsWith(it.key, true)
            }?.let {
                return buildAltUrl(key)
            }
        }
        return null
    }

    @Synchronized
    private fun normalizeUrl(url: String?): String? {
        if (url == null || !Patterns.WEB_URL.matcher(url).matches()) return null
        val (altKey, tail) = splitUrlAtCdnSuffix(url) ?: return null
        return altKey + tail
    }

    @Synchronized
    private fun splitUrlAtCdnSuffix(url: String?): Pair<String, String>? {
        if (url == null || !Patterns.WEB_URL.matcher(url).matches()) {
            return null
        }
        val suffixLength = url.indexOf(CdnUrlSuffix.getCdnSuffix())
        if (suffixLength == -1) return null
        // Only the first occurrence of the suffix counts. Digits are stripped from everything
        // before it, not after.
        val altKey = url
            .substring(0, suffixLength)
            .replace("\\d".toRegex(), "")
        val tail = url.substring(suffixLength)
        return Pair(altKey, tail)
    }
}
