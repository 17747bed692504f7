/*
 * Enumerates three chapter page types, declared in the order cover, content, result.
 */
package newchapter

enum class ChapterPageType {
    Cover,
    Content,
    Result
}
