/*
 * Reports whether a mission is opened for the first time by negating the stored status for its id.
 */
package newchapter

import com.zebra.biz.base.subject.BaseSubjectServiceApi

/**
 * desc   : 判断该任务是否第一次打开
 */
internal class MissionFirstChecker(
        private val missionId: Int
) : () -> Boolean {
    override fun invoke(): Boolean {
        return !BaseSubjectServiceApi.chapterMissionStatusStore.getSubjectChapterMissionStatus(missionId)
    }
}
