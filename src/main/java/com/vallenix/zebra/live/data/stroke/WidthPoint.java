/*
 * A point whose width shrinks linearly to zero over its lifetime, 5000 ms from construction by
 * default. It can be paused to freeze the shrinking, then resumed with its end pushed back by the
 * paused time.
 */
package com.vallenix.zebra.live.data.stroke;

/**
 * 宽度变化的点
 * 除了拥有普通的点的属性外，还额外拥有一个方法，用于获取宽度
 */
public class WidthPoint extends Point {

    private static final long DEFAULT_DURATION = 5000;

    // 宽度
    private float width;

    // 点的结束时间
    private long endTime = 0;

    // 点的存活时间(ms)
    private long duration = DEFAULT_DURATION;

    // 是否被暂停
    private boolean isPaused = false;

    // 被暂停的开始时间
    private long pauseTime = 0;

    public WidthPoint(float x, float y, float width, long duration) {
        super(x, y);
        this.width = width;
        this.duration = duration;
        this.endTime = System.currentTimeMillis() + duration;
    }

    public WidthPoint(float x, float y, float width) {
        this(x, y, width, DEFAULT_DURATION);
    }

    // 不设置结束时间
    public WidthPoint(float x, float y) {
        super(x, y);
        this.width = 1;
    }

    @Override
    public float getWidth() {
        long currentTime = System.currentTimeMillis();

        // While paused the clock is held at pauseTime, so the width stays at the value it had when
        // paused.
        currentTime = this.isPaused ? this.pauseTime : currentTime;
        // 按剩余存活时间等比例缩小宽度
        float curWidth = width * (endTime - currentTime) / duration;

        // Example: width 10, duration 5000, 2000 ms after creation gives 10 * 3000 / 5000 = 6;
        // after endTime the result is negative and is clamped to 0.
        return curWidth > 0 ? curWidth : 0;
    }

    public void isPaused(boolean isPaused) {
        // Each call with true moves pauseTime to now. On resume, endTime 5000 with pauseTime 3000,
        // resumed at 4000, becomes 6000, one second later; resuming while not paused changes
        // nothing.
        if (isPaused) {
            // 更新被暂停时间点
            this.pauseTime = System.currentTimeMillis();
        } else if (this.isPaused && !isPaused) {
            // 由暂停转成恢复后，将结束时间延长
            this.endTime = System.currentTimeMillis() + endTime - pauseTime;
        }

        this.isPaused = isPaused;
    }
}
