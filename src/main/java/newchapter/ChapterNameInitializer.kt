/*
 * Supplies the current chapter's name from the provider, or an empty string when none.
 */
package newchapter

internal class ChapterNameInitializer(
        private val chapterInfoProvider: ChapterInfoProvider
) : () -> String {
    override fun invoke(): String {
        return chapterInfoProvider()?.name ?: ""
    }
}
