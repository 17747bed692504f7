/*
 * Provider contract exposing math-episode, picbook and language strategies, plus Api, a singleton
 * delegating to the router-located implementation or to a fallback when none is found.
 */
package zcc.basesubject

import com.vallenix.android.arouter.ZProvider
import unnamed.LanguageStrategy
import unnamed.MathEpisodeStrategy
import unnamed.PicbookStrategy
import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator

interface AppStrategy : ZProvider {

    val mathEpisodeStrategy: MathEpisodeStrategy

    val picbookStrategy: PicbookStrategy

    val languageStrategy: LanguageStrategy

    companion object {
        const val PATH = "/AppStrategy/AppStrategy"
    }

    /**
     * Resolved once, when Api is first accessed.
     */
    object Api : AppStrategy by ((RouterServiceLocator.getService(AppStrategy::class.java)
        ?: ServiceFallbackFactory.create(AppStrategy::class.java)) as AppStrategy)
}
