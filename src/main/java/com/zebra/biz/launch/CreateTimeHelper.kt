package com.zebra.biz.launch

/**
 * When the welcome page of a cold start was created (wall clock, ms); 0 until then. Pages report
 * their cold-start time against it.
 */
class CreateTimeHelper {
    @Volatile
    private var createTime = 0L

    fun getCreateTime(): Long = createTime

    fun markCreated() {
        if (createTime == 0L) createTime = System.currentTimeMillis()
    }
}
