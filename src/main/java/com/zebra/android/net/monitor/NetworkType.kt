package com.zebra.android.net.monitor

/**
 * 网络类型
 */
enum class NetworkType {
    NONE,       // 无网络
    WIFI,       // WiFi网络
    CELLULAR,   // 移动网络 (2G/3G/4G/5G)
    ETHERNET,   // 以太网
    VPN,        // VPN连接
    BLUETOOTH,  // 蓝牙网络
    /**
     * OTHER covers any transport not listed above.
     */
    OTHER       // 其他类型
}
