/*
 * Reports whether a chapter's mission is being opened for the first time by negating the stored
 * mission status for missionId.
 */
package newchapter

import com.zebra.biz.base.subject.BaseSubjectServiceApi

/**
 * desc   : 判断该章节是否第一次打开
 */
internal class ChapterFirstChecker(
        private val missionId: Int,
        private val chapterInfoProvider: ChapterInfoProvider
) : () -> Boolean {
    override fun invoke(): Boolean {
        // True when the store returns false for this id.
        return !BaseSubjectServiceApi.chapterMissionStatusStore.getSubjectChapterMissionStatus(missionId)
    }
}
