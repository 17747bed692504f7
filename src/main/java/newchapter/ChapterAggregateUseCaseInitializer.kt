/*
 * Builds the chapter aggregate use case for the current mission. It reads the mission id from the
 * chapter info provider, asks the mission API for that id's type, and maps the bridge, consolidate
 * and chapter types each to its own use case.
 */
package newchapter

internal class ChapterAggregateUseCaseInitializer(
        private val chapterInfoProvider: ChapterInfoProvider
) : () -> ChapterAggregateUseCase {
    override fun invoke(): ChapterAggregateUseCase {
        val missionId = chapterInfoProvider()?.missionIdForFlow
        val missionType = missionId?.let { NewChapterServiceApi.missionApi.getMissionType(missionId) }

        // A null provider result or mission id leaves missionType null, which falls to else and
        // throws with the id formatted as null.
        return when (missionType) {
            EMissionType.BRIDGE.value -> AggregateUseBridgeCase()
            EMissionType.CONSOLIDATE.value -> AggregateUseConsolidateCase()
            EMissionType.CHAPTER.value -> AggregateUseChapterCase()
            else -> throw IllegalArgumentException("can not find mission type for id %s"
                    .format(missionId))
        }
    }

}
