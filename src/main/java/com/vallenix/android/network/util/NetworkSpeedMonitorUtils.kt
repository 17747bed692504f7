/*
 * Measures network speed by sampling TrafficStats counters for the whole device and for this app.
 * Each updateSpeed call reads the counters and the elapsed-realtime clock, then divides the change
 * since the previous sample by the elapsed time. It publishes the results as download and upload
 * speeds in KB per second, appends them to 30-entry history queues, and stores the current
 * readings as the baseline for the next call.
 */
package com.vallenix.android.network.util

import android.content.Context
import android.net.TrafficStats
import android.os.SystemClock
import java.util.Collections
import java.util.LinkedList
import java.util.Timer
import unnamed.Logger
import unnamed.NetworkSpeedSampleTask

/**
 * Desc 获取网络上传、下载速度
 */
//网络速度工具类
object NetworkSpeedMonitorUtils {

    // 下载速度 单位：kb/s
    @Volatile
    @JvmField
    var downSpeed = 0L

    // 上传速度 单位：kb/s
    @Volatile
    @JvmField
    var upSpeed = 0L

    // 上次总的接受的网络数据，有开机到现在的总的接受流量，单位：kb
    var lastTotalRxBytes = 0L

    // 上次总的发送的网络数据， 有开机到现在的总的发送流量，单位：kb
    var lastTotalTxBytes = 0L

    // 上次当前进程的接受的网络数据，有开机到现在的总的接受流量，单位：kb
    private var lastUidRx = 0L

    // 上次当前进程发送的网络数据， 有开机到现在的总的发送流量，单位：kb
    private var lastUidTx = 0L

    // 上次更新时间戳(参照：系统开机到现在的时间)
    var lastSampleTime = 0L

    // 下载速度队列，限定长度，
    private val downQueue = lazy { LinkedList<Long>() }

    // 上传速度队列，限定长度
    private val upQueue = lazy { LinkedList<Long>() }

    // 上次移动网络接收、发送的流量，单位：kb
    var lastMobileRxBytes = 0L

    var lastMobileTxBytes = 0L

    var timerTask: NetworkSpeedSampleTask? = null

    var timer: Timer? = null

    /**
     * This supplies the app uid; per-app readings stay 0 until it is assigned.
     */
    var appContext: Context? = null

    /**
     * Baselines start at zero, so the first call yields the average since boot, which is total KB
     * divided by uptime. Each later call covers only the time since the previous successful call.
     */
    fun updateSpeed() {
        // 总的接受字节， 包含Mobile和WiFi和网络接口，手机开机到现在总的接受流量
        val nowTotalRx = getTotalRxBytes()

        // 总的发送字节(转换成kb)
        val nowTotalTx = getTotalTxBytes()

        // 当前进程接收的流量
        val nowUidRx = getUidRxKb()

        // 当前进程发送的流量
        val nowUidTx = getUidTxKb()

        // 毫秒级别，手机到开机到现在的时间
        val nowTimeStamp = SystemClock.elapsedRealtime()

        // This is the elapsed time in milliseconds. For example, 512 KB received over 2000 ms
        // gives 512 * 1000 / 2000 = 256 KB/s, with integer division dropping any remainder.
        val speedSpan = nowTimeStamp - lastSampleTime
        // Guards the divisions below; on a non-positive interval the baselines stay untouched, so
        // the next call also spans the skipped time.
        if (speedSpan <= 0) {
            Logger.tag("NetWorkSpeedUtils")
            Logger.debug("分母为0  nowTimeStamp=$nowTimeStamp  lastSampleTime=$lastSampleTime")
            return
        }

        // 网络下载总流量 = 现在总的接受的 - 刚才的总的接受的
        val downTotalSpan = nowTotalRx - lastTotalRxBytes

        // 下载速度 = 下载总流量 * 1000 / 网络速度时间间隔
        downSpeed = (downTotalSpan * 1000 / speedSpan)

        // 当前进程下载总流量 = 现在当前进程的接受的 - 刚才的当前进程的接受的
        val downUidSpan = nowUidRx - lastUidRx

        // 当前进程的下载速度 = 下载总流量 * 1000 / 网络速度时间间隔
        val upUidSpan = (downUidSpan * 1000 / speedSpan)

        // 网络上传总流量 = 现在总的发送的 - 刚才总的发送的
        val upTotalSpan = (nowTotalTx - lastTotalTxBytes)

        // 上传速度 = 上传总流量 * 1000 / 网络速度时间间隔
        upSpeed = (upTotalSpan * 1000 / speedSpan)

        // 当前进程的总上传总流量 = 现在当前进程的发送的 - 刚才的当前进程的发送的
        val upUidSpan2 = nowUidTx - lastUidTx

        // 当前进程的上传速度 = 上传总流量 * 1000 / 网络速度时间间隔
        val upUidSpan3 = (upUidSpan2 * 1000 / speedSpan)

        //获取到最大下载速度
        val maxDownSpeed: Long
        //判断下载速度是否已经初始化，最大值限制30个数据
        if (downQueue.value.size < 30) {
            downQueue.value.add(downSpeed)
        } else {
            // Once 30 speeds are held, the oldest is dropped before appending, which keeps a
            // sliding window of the latest 30 samples.
            downQueue.value.pollFirst()
            downQueue.value.add(downSpeed)
        }
        ((Collections.max(downQueue.value).toLong()).also { maxDownSpeed = it })

        //获取到最大上传速度
        val maxUpSpeed: Long
        if (upQueue.value.size < 30) {
            upQueue.value.add(upSpeed)
        } else {
            upQueue.value.pollFirst()
            upQueue.value.add(upSpeed)
        }
        ((Collections.max(upQueue.value).toLong()).also { maxUpSpeed = it })

        // Baselines advance only after a successful computation, so each delta is measured from
        // the last accepted sample.
        lastSampleTime = nowTimeStamp
        lastTotalRxBytes = nowTotalRx
        lastTotalTxBytes = nowTotalTx
        lastUidRx = nowUidRx
        lastUidTx = nowUidTx
    }

    /**
     * 获取当前进程的接收的网络总流量, 手机开机到现在的流量
     * @return long, unit: KB
     */
    private fun getUidRxKb(): Long {
        // Without a context there is no uid to query, so per-app traffic reads as 0 KB.
        val applicationInfo = appContext?.applicationInfo ?: return 0
        val rxBytes = TrafficStats.getUidRxBytes(applicationInfo.uid)
        // UNSUPPORTED maps to 0 instead of a negative value, and bytes are truncated to whole KB,
        // so 1500 bytes gives 1.
        return if (rxBytes == TrafficStats.UNSUPPORTED.toLong()) 0 else (rxBytes / 1024)
    }

    /**
     * 获取当前进程发送的网络总流量, 手机开机到现在的流量
     * @return long, unit: KB
     */
    private fun getUidTxKb(): Long {
        val applicationInfo = appContext?.applicationInfo ?: return 0
        val txBytes = TrafficStats.getUidTxBytes(applicationInfo.uid)
        return if (txBytes == TrafficStats.UNSUPPORTED.toLong()) 0 else (txBytes / 1024)
    }

    // 手机开机到现在总的接收、发送流量，单位：kb
    fun getTotalRxBytes(): Long = toKb(TrafficStats.getTotalRxBytes())

    fun getTotalTxBytes(): Long = toKb(TrafficStats.getTotalTxBytes())

    // 移动网络开机到现在接收、发送的流量，单位：kb
    fun getMobileRxBytes(): Long = toKb(TrafficStats.getMobileRxBytes())

    /**
     * Mobile counters pass through toKb like the totals, so an unsupported reading becomes 0.
     */
    fun getMobileTxBytes(): Long = toKb(TrafficStats.getMobileTxBytes())

    //转化成kb
    private fun toKb(bytes: Long): Long = if (bytes == TrafficStats.UNSUPPORTED.toLong()) 0 else (bytes / 1024)
}
