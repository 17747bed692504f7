/*
 * Gives one app-wide ChnEngBridge that passes every activity class name lookup and the init call
 * on to a delegate implementation. The delegate is looked up once through RouterServiceLocator.
 * When the locator returns null, a ServiceFallbackFactory instance built for the same interface is
 * used instead. This object holds no state besides that delegate, so what every member returns
 * depends wholly on the implementation that was found.
 */
package com.vallenix.android

import android.content.Context
import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator

/**
 * Callers use this object directly as a ChnEngBridge, without looking up the service themselves.
 */
object ChnEngBridgeApi: ChnEngBridge {
    /**
     * Kotlin initializes this once, on the object's first access, and the value never changes
     * after that. A ChnEngBridge service that becomes available only after that first access is
     * never picked up. The fallback is created only when getService yields null.
     */
    private val delegate: ChnEngBridge =
            RouterServiceLocator.getService(ChnEngBridge::class.java)
                    ?: ServiceFallbackFactory.create(ChnEngBridge::class.java)

    /**
     * Each getter here and below is a computed property that reads the delegate on every access
     * instead of keeping a copy. A name that changes inside the delegate is seen at once.
     */
    override val newVideoWordTimeActivityClassName: String
        get() = delegate.newVideoWordTimeActivityClassName

    override val writingTimeActivityClassName: String
        get() = delegate.writingTimeActivityClassName

    override val phonicsTimeActivityClassName: String
        get() = delegate.phonicsTimeActivityClassName

    override val engStoryLandscapePlayActivityClassName: String
        get() = delegate.engStoryLandscapePlayActivityClassName

    override val englishFeaturedCourseActivityClassName: String
        get() = delegate.englishFeaturedCourseActivityClassName

    override val chineseReadPoemActivityClassName: String
        get() = delegate.chineseReadPoemActivityClassName

    override val chineseFeaturedCourseActivityClassName: String
        get() = delegate.chineseFeaturedCourseActivityClassName

    override val multiGameActivityClassName: String
        get() = delegate.multiGameActivityClassName

    override val chnLandscapePlayActivityClassName: String
        get() = delegate.chnLandscapePlayActivityClassName

    override val practiceActivityClassName: String
        get() = delegate.practiceActivityClassName

    override val landscapePlayActivityClassName: String
        get() = delegate.landscapePlayActivityClassName

    override val portraitReadActivityClassName: String
        get() = delegate.portraitReadActivityClassName

    override val landscapeReadActivityClassName: String
        get() = delegate.landscapeReadActivityClassName

    override val chineseEpisodeCoverActivityClassName: String
        get() = delegate.chineseEpisodeCoverActivityClassName

    override val englishEpisodeCoverActivityClassName: String
        get() = delegate.englishEpisodeCoverActivityClassName

    override val chineseQuizActivityClassName: String
        get() = delegate.chineseQuizActivityClassName

    override val engLandScapeQuizActivityClassName: String
        get() = delegate.engLandScapeQuizActivityClassName

    override val chinesePlayPagerActivityClassName: String
        get() = delegate.chinesePlayPagerActivityClassName

    override val newZebraCallingActivityClassName: String
        get() = delegate.newZebraCallingActivityClassName

    override val characterPlayActivityClassName: String
        get() = delegate.characterPlayActivityClassName

    override val coverPageActivityClassName: String
        get() = delegate.coverPageActivityClassName

    override val engLandScapeQuizActivity2ClassName: String
        get() = delegate.engLandScapeQuizActivity2ClassName

    override val stageExamActivityClassName: String
        get() = delegate.stageExamActivityClassName

    override val featuredCourseCoverActivityClassName: String
        get() = delegate.featuredCourseCoverActivityClassName

    override val landscapeWordPlayActivityClassName: String
        get() = delegate.landscapeWordPlayActivityClassName

    override val landscapePreReadActivityClassName: String
        get() = delegate.landscapePreReadActivityClassName

    override val landscapePreReadActivity2ClassName: String
        get() = delegate.landscapePreReadActivity2ClassName

    override val landscapeImageReportActivityClassName: String
        get() = delegate.landscapeImageReportActivityClassName

    override val landscapeChapterCoverActivityClassName: String
        get() = delegate.landscapeChapterCoverActivityClassName

    override val featuredCourseReportActivityClassName: String
        get() = delegate.featuredCourseReportActivityClassName

    override val episodeVideoPlayActivityClassName: String
        get() = delegate.episodeVideoPlayActivityClassName

    override val featuredCourseDetailListActivityClassName: String
        get() = delegate.featuredCourseDetailListActivityClassName

    /**
     * Only passes the context on. Any setup that depends on it happens in the delegate, not in
     * this object.
     */
    override fun init(context: Context) {
        delegate.init(context)
    }
}
