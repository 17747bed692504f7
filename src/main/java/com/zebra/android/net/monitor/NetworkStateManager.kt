/*
 * Tracks the device's active network through a ConnectivityManager callback and passes each change
 * on to registered listeners. getInstance lazily creates a shared instance, and construction
 * registers a callback for networks that have the internet and validated capabilities. Each
 * callback event launches a coroutine that waits, re-reads the active network's capabilities,
 * classifies its transport as a NetworkType and publishes a NetworkInfo snapshot. The init block
 * watches the previous and current type flows, so a type change notifies listeners, with an extra
 * onAvailable when the new type is Wi-Fi or cellular. Every listener call runs on the IO scope and
 * is guarded, so one listener that throws does not stop the rest.
 */
package com.zebra.android.net.monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import unnamed.AppContext
import unnamed.TreeLogger
import unnamed.NetworkChangeListener

class NetworkStateManager {
    /**
     * Concurrent set because notifyListeners iterates it on IO threads while addListener and
     * lifecycle teardown add and remove entries.
     */
    val listeners: MutableSet<NetworkChangeListener> = ConcurrentHashMap.newKeySet()

    @Volatile
    @JvmField
    var callbackRegistered = false

    // Actual network type
    @JvmField
    val currentType = MutableStateFlow(NetworkType.NONE)

    // Backup of network type
    private val previousType = MutableStateFlow(NetworkType.NONE)

    // Network State
    private val _networkInfo = MutableStateFlow(
        NetworkInfo(
            networkType = NetworkType.NONE,
            isAvailable = false,
            isValidated = false,
            hasInternet = false,
            timestamp = System.currentTimeMillis()
        )
    )
    val networkInfo: StateFlow<NetworkInfo> = _networkInfo.asStateFlow()

    // Cached ConnectivityManager
    private var connectivityManager: ConnectivityManager? = null

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, so later updates
     * and notifications still run.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    // True while the current type is Wi-Fi or cellular
    @Volatile
    private var isConnected = false

    companion object {
        @Volatile
        private var instance: NetworkStateManager? = null

        /**
         * Double-checked locking: the unsynchronized read covers the common case, and the second
         * check inside the lock stops two threads from each creating an instance.
         */
        fun getInstance(): NetworkStateManager =
            instance ?: synchronized(this) {
                instance ?: NetworkStateManager().also {
                    instance = it
                }
            }

        // Tag is applied anew for every log call
        private val logger get() = TreeLogger.tree.tag("NetworkStateManager")
    }

    init {
        initNetworkMonitoring()
        // updateNetworkState writes previousType before currentType, so for NONE to WIFI this sees
        // (NONE, WIFI) and reports onTypeChanged(NONE, WIFI); identical pairs are skipped.
        combine(previousType, currentType) { before, curr ->
            if (before != curr) {
                logger.debug("network type changed: $before -> $curr")
                notifyListeners { onTypeChanged(before, curr) }
                // isConnected holds the value from the latest updateNetworkState.
                if (isConnected) {
                    connectivityManagerest?.activeNetwork?.let { activeNetwork ->
                        notifyListeners {
                            onAvailable(activeNetwork)
                        }
                    }
                }
            }
        }.launchIn(scope)
    }

    /**
     * The listener is removed when the given owner is destroyed, or when the receiver itself is
     * destroyed if it is a LifecycleOwner; adding the same receiver twice keeps one set entry but
     * attaches a second observer.
     */
    fun addListener(receiver: NetworkChangeListener, owner: LifecycleOwner? = null) {
        if (!callbackRegistered) {
            initNetworkMonitoring()
        }
        (owner ?: (receiver as? LifecycleOwner))?.let { lifecycleOwner ->
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                // The observer unregisters itself after removing the receiver, so it fires at most
                // once.
                override fun onDestroy(owner: LifecycleOwner) {
                    if (!callbackRegistered) {
                        initNetworkMonitoring()
                    }
                    listeners.remove(receiver)
                    owner.lifecycle.removeObserver(this)
                }
            })
        }
        listeners += receiver
    }

    /**
     * Looks up the ConnectivityManager once and caches it; any exception while reading the app
     * context or the service yields null, so every caller uses safe calls.
     */
    val connectivityManagerest: ConnectivityManager?
        get() {
            return runCatching {
                connectivityManager ?: (AppContext.appContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as? ConnectivityManager)
                    ?.also { connectivityManager = it }
            }.getOrNull()
        }

    /**
     * The callback is registered only for networks that report both internet access and
     * validation.
     */
    fun initNetworkMonitoring() {
        if (callbackRegistered) return
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build()

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            private var updateCapabilitiesJob: Job? = null

            override fun onAvailable(network: Network) {
                logger.debug("onAvailable")
                scope.launch {
                    updateNetworkState()
                    notifyListeners {
                        onAvailable(network)
                    }
                }
            }

            override fun onLost(network: Network) {
                logger.debug("onLost")
                scope.launch {
                    updateNetworkState()
                    // After the refresh, loss is reported only if no Wi-Fi or cellular network is
                    // active, so losing one network while another remains active is not reported
                    // as onLost.
                    if (!isConnected) {
                        notifyListeners {
                            onLost(network)
                        }
                    }

                }
            }

            override fun onCapabilitiesChanged(
                network: Network,
                capabilities: NetworkCapabilities
            ) {
                logger.debug("onCapabilitiesChanged")
                // Cancelling the pending job merges bursts: three changes 100 ms apart cancel the
                // first two during their 500 ms delay, so one update and one notification follow.
                updateCapabilitiesJob?.let {
                    if (it.isActive) {
                        it.cancel()
                    }
                }
                updateCapabilitiesJob = scope.launch {
                    updateNetworkState()
                    notifyListeners {
                        onCapabilitiesChanged(network, capabilities)
                    }
                }
            }

            override fun onUnavailable() {
                logger.debug("onUnavailable")
                scope.launch {
                    updateNetworkState()
                    if (!isConnected) {
                        notifyListeners {
                            onNoNetwork()
                        }
                    }
                }
            }
        }
        connectivityManagerest?.registerNetworkCallback(request, networkCallback)
        callbackRegistered = true
        logger.info("NetworkCallback registered")
        // Initial read so the state reflects a network that was already up before the first
        // callback arrives.
        scope.launch {
            updateNetworkState()
        }
    }

    /***
     * 更新当前可能的网络状态变化
     */
    suspend fun updateNetworkState() {
        // This wait is also what lets onCapabilitiesChanged cancel an earlier update before it
        // writes any state.
        delay(500)
        val capabilities = try {
            connectivityManagerest?.let {
                it.activeNetwork?.let { activeNetwork ->
                    it.getNetworkCapabilities(activeNetwork)
                }
            }
        } catch (e: Exception) {
            logger.error(e, "getActiveCapabilities error")
            null
        }
        // Transports are checked in order, so a network that reports both Wi-Fi and VPN transports
        // is classed WIFI.
        val newType = when (capabilities) {
            null -> NetworkType.NONE
            else -> when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkType.BLUETOOTH
                else -> NetworkType.OTHER
            }
        }
        // Only Wi-Fi and cellular count as connected; ETHERNET, VPN, BLUETOOTH and OTHER leave
        // isAvailable false.
        isConnected = newType == NetworkType.WIFI || newType == NetworkType.CELLULAR
        // previousType must be written before currentType so the combine in init pairs the old
        // type with the new one.
        previousType.value = currentType.value
        currentType.value = newType
        val networkInfo = NetworkInfo(
            networkType = currentType.value,
            isAvailable = isConnected,
            isValidated = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                ?: false,
            hasInternet = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ?: false,
            timestamp = System.currentTimeMillis()
        )
        _networkInfo.value = networkInfo
        logger.info("Network State Updated: $networkInfo")
        notifyListeners {
            onNetworkInfoChanged(networkInfo)
        }
    }

    /**
     * Each call launches its own coroutine on the IO pool, so callers never block, but separate
     * notifications may reach listeners in any order.
     */
    private fun notifyListeners(block: NetworkChangeListener.() -> Unit) {
        scope.launch {
            listeners.forEach {
                try {
                    it.apply(block)
                } catch (e: Exception) {
                    logger.error(e, "notifyListeners error")
                }
            }

        }
    }
}
