package unnamed;

import android.os.SystemClock;

/**
 * ElapsedTimeUtils - 高精度时间工具类
 *
 * 基于系统启动时间（而非墙钟时间）计时，不受系统时间调整的影响，适合测量时间间隔。
 *
 * Android里面三个方法：
 * SystemClock.uptimeMillis() ：开机到现在的毫秒，不包括休眠时间
 * SystemClock.elapsedRealtime() ：开机到现在的毫秒，包括休眠时间
 * SystemClock.elapsedRealtimeNanos() ：开机到现在的纳秒，包括休眠时间
 */
public final class ElapsedTimeUtils {
    /**
     * 计算从指定的启动后时间点到现在经过的毫秒数
     *
     * @param elapsedRealtimeNanos 之前记录的设备启动后经过的时间（纳秒）
     * @return 经过的毫秒数（双精度浮点数）
     */
    public static double elapsedMillis(final long elapsedRealtimeNanos) {
        // 计算经过的纳秒，再乘以 NANOS_TO_MILLIS（即 10^-6）换算为毫秒
        return (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) * NANOS_TO_MILLIS;
    }

    /** 零常量 */
    public static final int ZERO = 0;

    /**
     * 纳秒到毫秒的转换系数 (10^-6)
     */
    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10.0, 6.0);
}
