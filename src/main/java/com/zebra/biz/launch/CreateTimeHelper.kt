package com.zebra.biz.launch

/**
 * When the Application of this process was created (wall clock, ms); 0 before. Pages report their
 * cold-start time against it.
 */
object CreateTimeHelper {
    @Volatile
    private var createTime = 0L

    fun getCreateTime(): Long = createTime

    fun markCreated() {
        if (createTime == 0L) createTime = System.currentTimeMillis()
    }
}
