package zcc.basesubject

import com.vallenix.android.arouter.ZProvider
import unnamed.LanguageStrategy
import unnamed.MathEpisodeStrategy
import unnamed.PicbookStrategy
import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator2

interface AppStrategy : ZProvider {

    val mathEpisodeStrategy: MathEpisodeStrategy

    val picbookStrategy: PicbookStrategy

    val languageStrategy: LanguageStrategy

    companion object {
        /**
         * Route path under which this provider is registered.
         */
        const val PATH = "/AppStrategy/AppStrategy"
    }

    /**
     * Delegate resolved once, when Api is first accessed; a null lookup is replaced by the
     * instance from ServiceFallbackFactory.
     */
    object Api : AppStrategy by ((ServiceLocator2.getService(AppStrategy::class.java)
        ?: ServiceFallbackFactory.create(AppStrategy::class.java)) as AppStrategy)
}
