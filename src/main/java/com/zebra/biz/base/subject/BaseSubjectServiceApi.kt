/*
 * Gives one process-wide entry point for subject features and screen navigation. It implements
 * both BaseSubjectService and ActivityUtilService and passes each call except init to one of two
 * delegates. Each delegate is looked up in RouterServiceLocator when the object is first touched,
 * with an object from ServiceFallbackFactory used when the lookup fails. Calls then go straight
 * through: arguments are passed unchanged, results and nulls come back unchanged, and nothing is
 * cached or checked here. Each method is tied to one delegate: navigation, resource lookup and URL
 * handling go to activityUtilService, while stores, helpers, mission calls and most screen
 * launches go to baseSubjectService.
 */
package com.zebra.biz.base.subject

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.vallenix.android.network.data.ApiCall
import com.vallenix.android.resources.CourseLanguageModel
import com.vallenix.android.zebraenglish.activity.portal.HomePageCurryTab
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.episode.data.Episode
import com.vallenix.android.zebraenglish.episode.data.HighFiveConfig
import com.vallenix.android.zebraenglish.exhibit.data.ShowRemark
import com.vallenix.android.zebraenglish.lesson.data.Mission
import com.vallenix.android.zebraenglish.lesson.data.MissionRefreshedData
import com.vallenix.android.zebraenglish.lesson.data.UserMission
import com.vallenix.android.zebraenglish.parentlive.ParentsClassRoom
import com.vallenix.android.zebraenglish.util.ActivityUtilService
import com.zebra.android.common.mission.UniqIdWrapper

import java.io.InputStream

import kotlinx.coroutines.flow.Flow

import org.json.JSONObject

import retrofit2.Call

import unnamed.ChapterFrogHelper
import unnamed.EpisodeReportHelperUtil
import unnamed.LogUtils2
import unnamed.DialogHelper2
import unnamed.ChapterLogHelper
import unnamed.EpisodeStore
import unnamed.Markers
import unnamed.ChapterMissionStatusStore
import unnamed.MissionManager
import unnamed.RouterServiceLocator
import unnamed.ShareableActivity
import unnamed.EncyclopediaCacheStorage
import unnamed.ExhibitStore
import unnamed.UEEpisodeReportHelper
import unnamed.VoiceCommentCache
import unnamed.DeleteEpisodeHelper
import unnamed.RemarkAddPointJobFactory
import unnamed.VoiceDownloadCancelUtil
import unnamed.CleanUserDataLogic
import unnamed.UnreadCommentViewProvider
import unnamed.AppService
import unnamed.VidstoryReadReportHelper
import unnamed.ResourceHelper
import unnamed.FlutterMeddiaCache
import unnamed.PicbookPopDialogManager
import unnamed.WordPlayer
import unnamed.DownloadEventListener
import unnamed.QuizOptionDataUtil
import unnamed.LessonStore
import unnamed.ApiResponse
import unnamed.ActivityLifecycleAdapter
import unnamed.ZebraCallVideoUrlProvider
import unnamed.ServiceFallbackFactory
import unnamed.YlVideoPredownloaderSwitchConsts
import unnamed.EpisodeApiUtil
import unnamed.ResourceHelperStaticProxy
import unnamed.YlVideoPredownloader
import unnamed.EpisodeDbStore
import unnamed.EpisodeReportHelper

import dormera.chneng.VidstoryChapter
import dormera.report.QuizReport
import dormera.report.RepeatReport
import dormera.report.VidstoryReport

object BaseSubjectServiceApi : BaseSubjectService, ActivityUtilService {

    /**
     * Resolved once, the first time this object is accessed, and never looked up again. An
     * implementation registered with RouterServiceLocator after that point is not picked up. When the
     * locator returns null, the fallback from ServiceFallbackFactory is used instead, so this
     * field is never null and callers need no null checks.
     */
    private val baseSubjectService: BaseSubjectService =
        RouterServiceLocator.getService(BaseSubjectService::class.java)
            ?: ServiceFallbackFactory.create(BaseSubjectService::class.java)
    /**
     * Uses the same lookup-then-fallback rule as baseSubjectService. It handles toHome, the three
     * toHomeWithFinishAll overloads, toBridgeBookCover, toLearnCharacter, toLetterAlphabet,
     * toWordGame, toWordPlay, openUrl, shouldIntercept, getResourceExtension,
     * getResourceInputStream and getParentLiveCoverActivityClassName. Every other forwarded member
     * uses baseSubjectService. The two fields are resolved separately, so one can be a real
     * implementation while the other is a fallback.
     */
    private val activityUtilService: ActivityUtilService =
        RouterServiceLocator.getService(ActivityUtilService::class.java)
            ?: ServiceFallbackFactory.create(ActivityUtilService::class.java)

    /**
     * Both toChoosePicture overloads go to baseSubjectService, unlike the toHomeWithFinishAll
     * overloads beside them. A null activity is handed on as is because nothing here checks it.
     */
    override fun toChoosePicture(activity: Activity?) {
        baseSubjectService.toChoosePicture(activity)
    }

    /**
     * The compiler picks one of the three toHomeWithFinishAll overloads from the argument types:
     * no tab, a HomePageCurryTab or a HomePageTab. Each calls the matching overload on the
     * delegate, so the tab kind is never converted here.
     */
    override fun toHomeWithFinishAll(activity: Activity?) {
        activityUtilService.toHomeWithFinishAll(activity)
    }

    /**
     * This is the Fragment form of the Activity overload above, and the caller's static type
     * decides which one runs. A variable typed Fragment? that holds null still reaches this
     * overload.
     */
    override fun toChoosePicture(fragment: Fragment?) {
        baseSubjectService.toChoosePicture(fragment)
    }

    override fun toHomeWithFinishAll(activity: Activity?, tab: HomePageCurryTab) {
        activityUtilService.toHomeWithFinishAll(activity, tab)
    }

    override fun toHomeWithFinishAll(activity: Activity?, tab: HomePageTab) {
        activityUtilService.toHomeWithFinishAll(activity, tab)
    }

    /**
     * The delegate's ApiCall comes back unchanged, including null. getUserMission and
     * getUserMissionFlow below take the same mission id and return a retrofit Call and a Flow
     * instead.
     */
    override fun buildGetUserMissionCall(missionId: Int): ApiCall<UserMission>? {
        return baseSubjectService.buildGetUserMissionCall(missionId)
    }

    /**
     * length and groupId are passed through with no unit conversion or range check, so any limits
     * the delegate expects apply directly to callers.
     */
    override fun calcAndUploadEpisodePreSize(episode: Episode?, length: Long, groupId: Int) {
        baseSubjectService.calcAndUploadEpisodePreSize(episode, length, groupId)
    }

    /**
     * This object keeps nothing it returns, so every call reaches the delegate again. Whether a
     * fresh instance is built each time is up to the delegate.
     */
    override fun createEpisodeReportHelper(): EpisodeReportHelper {
        return baseSubjectService.createEpisodeReportHelper()
    }

    override fun createVoiceDownloadCancelUtil(): VoiceDownloadCancelUtil {
        return baseSubjectService.createVoiceDownloadCancelUtil()
    }

    /**
     * The three optional lists keep their positions. spellingWordIndices and specialIndices share
     * the type List<Int>?, so the compiler will not catch a call site that swaps them.
     */
    override fun createWordPlayer(
        textView: TextView,
        text: String,
        spellingWordIndices: List<Int>?,
        wordStartTimes: List<Long>?,
        specialIndices: List<Int>?
    ): WordPlayer {
        return baseSubjectService.createWordPlayer(textView, text, spellingWordIndices, wordStartTimes, specialIndices)
    }

    /**
     * duration is passed as a raw Long. Its unit and the format of the returned text are set by
     * the delegate.
     */
    override fun formatAudioDuration(duration: Long): String {
        return baseSubjectService.formatAudioDuration(duration)
    }

    override fun getAppService(): AppService {
        return baseSubjectService.getAppService()
    }

    /**
     * The popup factory comes back as a Markers.Marker and the matcher below as a
     * Markers.SecondaryMarker. Callers that need both must call both accessors.
     */
    override fun getBaseUnreadCommentPopupFragmentFactory(): Markers.Marker {
        return baseSubjectService.getBaseUnreadCommentPopupFragmentFactory()
    }

    override fun getBaseUnreadCommentPopupFragmentMatcher(): Markers.SecondaryMarker {
        return baseSubjectService.getBaseUnreadCommentPopupFragmentMatcher()
    }

    /**
     * This getter and those after it return helpers and stores held by the delegate. Nothing is
     * stored here, so if the delegate swaps an instance, the next call sees the new one.
     */
    override fun getChapterFrogHelper(): ChapterFrogHelper {
        return baseSubjectService.getChapterFrogHelper()
    }

    override fun getChapterLogHelper(): ChapterLogHelper {
        return baseSubjectService.getChapterLogHelper()
    }

    override fun getChapterMissionStatusStore(): ChapterMissionStatusStore {
        return baseSubjectService.getChapterMissionStatusStore()
    }

    override fun getCleanUserDataLogic(): CleanUserDataLogic {
        return baseSubjectService.getCleanUserDataLogic()
    }

    /**
     * There is no backing field here: each read and write reaches the delegate's property. A value
     * set through this object is read back only if the delegate keeps it.
     */
    override var courseLangData: CourseLanguageModel?
        get() = baseSubjectService.courseLangData
        set(value) {
            baseSubjectService.courseLangData = value
        }

    /**
     * Like courseLangData, this non-null String property passes each get and set straight to the
     * delegate, with no local copy.
     */
    override var courseLanguageKiddo: String
        get() = baseSubjectService.courseLanguageKiddo
        set(value) {
            baseSubjectService.courseLanguageKiddo = value
        }

    override fun getDeleteEpisodeHelper(): DeleteEpisodeHelper {
        return baseSubjectService.getDeleteEpisodeHelper()
    }

    override fun getDialogHelper(): DialogHelper2 {
        return baseSubjectService.getDialogHelper()
    }

    /**
     * The lookup is keyed by mission id, not episode id. The raw JSONObject or null is returned as
     * the delegate gives it, with no parsing here.
     */
    override fun getEpisode(missionId: Int): JSONObject? {
        return baseSubjectService.getEpisode(missionId)
    }

    override fun getEpisodeApiUtil(): EpisodeApiUtil {
        return baseSubjectService.getEpisodeApiUtil()
    }

    override fun getEpisodeDbStore(): EpisodeDbStore {
        return baseSubjectService.getEpisodeDbStore()
    }

    /**
     * The result is nullable and returned unchanged, so callers must handle a delegate that has no
     * callback to register.
     */
    override fun getEpisodeMissionLifecycleCallback(): ActivityLifecycleAdapter? {
        return baseSubjectService.getEpisodeMissionLifecycleCallback()
    }

    override fun getEpisodeReportHelperUtil(): EpisodeReportHelperUtil {
        return baseSubjectService.getEpisodeReportHelperUtil()
    }

    override fun getEpisodeStore(): EpisodeStore {
        return baseSubjectService.getEpisodeStore()
    }

    override fun getExhibitStore(): ExhibitStore {
        return baseSubjectService.getExhibitStore()
    }

    override fun getFlutterMeddiaCache(): FlutterMeddiaCache {
        return baseSubjectService.getFlutterMeddiaCache()
    }

    override fun getLessonStore(): LessonStore {
        return baseSubjectService.getLessonStore()
    }

    override fun getLogUtils(): LogUtils2 {
        return baseSubjectService.getLogUtils()
    }

    /**
     * The return type is EncyclopediaCacheStorage, whatever the method name suggests, and callers
     * get exactly what the delegate returns.
     */
    override fun getMathResourceCacheStorage(): EncyclopediaCacheStorage {
        return baseSubjectService.getMathResourceCacheStorage()
    }

    override fun getMissionManager(): MissionManager {
        return baseSubjectService.getMissionManager()
    }

    /**
     * A null Flow is passed back, so callers must check before collecting. The flow is not
     * collected or shared here, so each caller collects whatever the delegate returned.
     */
    override fun getMissionRefreshedDataFlowByUniqId(uniqIdWrapper: UniqIdWrapper): Flow<ApiResponse<MissionRefreshedData>>? {
        return baseSubjectService.getMissionRefreshedDataFlowByUniqId(uniqIdWrapper)
    }

    /**
     * This is one of the few getters routed to activityUtilService. It gives a class name as a
     * String rather than a Class, so callers resolve or compare it themselves.
     */
    override fun getParentLiveCoverActivityClassName(): String {
        return activityUtilService.getParentLiveCoverActivityClassName()
    }

    override fun getPicbookPopDialogManager(): PicbookPopDialogManager {
        return baseSubjectService.getPicbookPopDialogManager()
    }

    override fun getQuizOptionDataUtil(): QuizOptionDataUtil {
        return baseSubjectService.getQuizOptionDataUtil()
    }

    override fun getRemarkAddPointJobFactory(): RemarkAddPointJobFactory {
        return baseSubjectService.getRemarkAddPointJobFactory()
    }

    /**
     * This method and getResourceInputStream go to activityUtilService, while getResourceHelper
     * and its static proxy go to baseSubjectService. The url is passed unchanged.
     */
    override fun getResourceExtension(url: String): String {
        return activityUtilService.getResourceExtension(url)
    }

    override fun getResourceHelper(): ResourceHelper {
        return baseSubjectService.getResourceHelper()
    }

    override fun getResourceHelperStaticProxy(): ResourceHelperStaticProxy {
        return baseSubjectService.getResourceHelperStaticProxy()
    }

    /**
     * A null stream is returned as is. Nothing here reads or closes the stream, so whoever gets it
     * must close it.
     */
    override fun getResourceInputStream(context: Context, url: String): InputStream? {
        return activityUtilService.getResourceInputStream(context, url)
    }

    /**
     * skyRoomId is passed unchanged, and a null ApiCall from the delegate reaches the caller.
     */
    override fun getRoomPreview(skyRoomId: Int): ApiCall<ParentsClassRoom>? {
        return baseSubjectService.getRoomPreview(skyRoomId)
    }

    /**
     * The given name is inserted into the text by the delegate. This object adds no formatting or
     * localisation of its own.
     */
    override fun getSubjectLeaveChapterWithoutFinishString(name: String): String {
        return baseSubjectService.getSubjectLeaveChapterWithoutFinishString(name)
    }

    override fun getUEEpisodeReportHelper(): UEEpisodeReportHelper {
        return baseSubjectService.getUEEpisodeReportHelper()
    }

    override fun getUnreadCommentViewProvider(): UnreadCommentViewProvider {
        return baseSubjectService.getUnreadCommentViewProvider()
    }

    /**
     * The retrofit Call is neither executed nor enqueued here; the caller decides how and when to
     * run it.
     */
    override fun getUserMission(missionId: Int): Call<UserMission>? {
        return baseSubjectService.getUserMission(missionId)
    }

    override fun getUserMissionFlow(missionId: Int): Flow<ApiResponse<UserMission>>? {
        return baseSubjectService.getUserMissionFlow(missionId)
    }

    /**
     * Both arguments are non-null and handed over as the same objects, so any changes the helper
     * makes to them are visible to the caller.
     */
    override fun getVidstoryReadReportHelper(vidstoryChapter: VidstoryChapter, vidstoryReport: VidstoryReport): VidstoryReadReportHelper {
        return baseSubjectService.getVidstoryReadReportHelper(vidstoryChapter, vidstoryReport)
    }

    override fun getVoiceCommentCache(): VoiceCommentCache {
        return baseSubjectService.getVoiceCommentCache()
    }

    override fun getYlVideoPredownloader(): YlVideoPredownloader {
        return baseSubjectService.getYlVideoPredownloader()
    }

    override fun getYlVideoPredownloaderSwitchConsts(): YlVideoPredownloaderSwitchConsts {
        return baseSubjectService.getYlVideoPredownloaderSwitchConsts()
    }

    /**
     * Despite the getter's name, the type callers receive is DownloadEventListener.
     */
    override fun getZbPreStaticsHelper(): DownloadEventListener {
        return baseSubjectService.getZbPreStaticsHelper()
    }

    override fun getZebraCallVideoUrlProvider(): ZebraCallVideoUrlProvider {
        return baseSubjectService.getZebraCallVideoUrlProvider()
    }

    /**
     * isMath, episodeId, missionId and index reach the delegate in this order, and its Boolean
     * decision is returned unchanged.
     */
    override fun handleShouldShowIpFinish(isMath: Boolean, episodeId: Int, missionId: Int, index: Int): Boolean {
        return baseSubjectService.handleShouldShowIpFinish(isMath, episodeId, missionId, index)
    }

    // Nothing to set up; both delegates are resolved when the object is created.
    override fun init(context: Context?) {
    }

    /**
     * This is separate from init(context), which does nothing. Calling init does not set this up,
     * so callers must call it directly.
     */
    override fun initMissionRefreshHelper() {
        baseSubjectService.initMissionRefreshHelper()
    }

    /**
     * This is also not started by init(context). The explicit return only passes the delegate's
     * Unit through.
     */
    override fun initZBLottiePreloadManager() {
        return baseSubjectService.initZBLottiePreloadManager()
    }

    /**
     * func is handed to the delegate, which decides whether and when it runs. This object never
     * calls it.
     */
    override fun jumpStudyPlanOrHome(subject: Int, phase: Int, func: () -> Unit) {
        return baseSubjectService.jumpStudyPlanOrHome(subject, phase, func)
    }

    /**
     * showId and remarkId are both Long and next to each other, so the compiler will not catch a
     * call site that swaps them.
     */
    override fun jumpToDetailExhibit(showId: Long, remarkId: Long, type: Int, isPush: Boolean, fromPageType: Int) {
        return baseSubjectService.jumpToDetailExhibit(showId, remarkId, type, isPush, fromPageType)
    }

    override fun jumpToExhibit(subject: Int) {
        return baseSubjectService.jumpToExhibit(subject)
    }

    override fun jumpToUnreadRemark(showRemark: ShowRemark?, subject: Int) {
        return baseSubjectService.jumpToUnreadRemark(showRemark, subject)
    }

    /**
     * activity is non-null here, unlike the nullable Activity taken by toChoosePicture. callBack
     * may be null and is passed on as is.
     */
    override fun onDay5MissionClick(activity: Activity, missionId: Int, callBack: (() -> Unit)?) {
        return baseSubjectService.onDay5MissionClick(activity, missionId, callBack)
    }

    /**
     * onFail and onSuccess each take a Pair of Strings. Neither is called here; only the delegate
     * decides which one fires.
     */
    override fun onUploadFileOfPicUploadUtil(picTypeName: String, localPath: String?, needAccelerate: Boolean, deleteOnSuccess: Boolean, onFail: (Pair<String, String>) -> Unit, onSuccess: (Pair<String, String>) -> Unit) {
        return baseSubjectService.onUploadFileOfPicUploadUtil(picTypeName, localPath, needAccelerate, deleteOnSuccess, onFail, onSuccess)
    }

    /**
     * A null url is passed on; any handling of null or malformed urls is left to
     * activityUtilService.
     */
    override fun openUrl(context: Context, url: String?) {
        activityUtilService.openUrl(context, url)
    }

    override fun setPreloadHit(groupId: Int, resourceId: Long) {
        baseSubjectService.setPreloadHit(groupId, resourceId)
    }

    /**
     * This signature has several Int parameters (missionId, episodeId, episodeType, subject) and
     * three Booleans in a row, so the positional order at call sites matters. All nine arguments
     * reach the delegate in the same order.
     */
    override fun shareActivityByWechatTimeline(activityZB: ShareableActivity, missionId: Int, episodeId: Int, episodeType: Int, finishOnCancel: Boolean, fromReport: Boolean, isChat: Boolean, subject: Int, invisibleShareContainer: ViewGroup?) {
        baseSubjectService.shareActivityByWechatTimeline(activityZB, missionId, episodeId, episodeType, finishOnCancel, fromReport, isChat, subject, invisibleShareContainer)
    }

    /**
     * The delegate's Boolean decides whether the url is intercepted; no extra rule is added here.
     */
    override fun shouldIntercept(url: String): Boolean {
        return activityUtilService.shouldIntercept(url)
    }

    /**
     * Book cover launches go through activityUtilService, while toEpisodeCoverActivity below goes
     * through baseSubjectService.
     */
    override fun toBridgeBookCover(context: Context?, missionId: Int, episode: Episode?, index: Int, mode: Int, startTime: Long) {
        activityUtilService.toBridgeBookCover(context, missionId, episode, index, mode, startTime)
    }

    override fun toEpisodeCoverActivity(context: Context?, mission: Mission, date: Int, subject: Int, isAllChapterDone: Boolean) {
        baseSubjectService.toEpisodeCoverActivity(context, mission, date, subject, isAllChapterDone)
    }

    override fun toFridayMission(activity: Activity?, missionId: Int, userMissionId: Long) {
        baseSubjectService.toFridayMission(activity, missionId, userMissionId)
    }

    override fun toHome(activity: Activity?) {
        activityUtilService.toHome(activity)
    }

    /**
     * toLandscapeQuiz, toQuizAnswer and toQuizReport share the mission, episode, chapter, start
     * time and subject arguments. Each passes them in its own order, so check each signature.
     */
    override fun toLandscapeQuiz(context: Context?, mode: Int, missionId: Int, episodeId: Int, chapterIndex: Int, startTime: Long, subject: Int) {
        baseSubjectService.toLandscapeQuiz(context, mode, missionId, episodeId, chapterIndex, startTime, subject)
    }

    override fun toLearnCharacter(context: Context?, missionId: Int, episodeId: Int, index: Int, startTime: Long, displayType: Int) {
        activityUtilService.toLearnCharacter(context, missionId, episodeId, index, startTime, displayType)
    }

    override fun toLessonIntro(context: Context?, lessonId: Int, keyFrom: String?, enrollmentId: Int, webUrl: String?, isWebApp: Boolean, hideNavigation: Boolean, title: String?) {
        baseSubjectService.toLessonIntro(context, lessonId, keyFrom, enrollmentId, webUrl, isWebApp, hideNavigation, title)
    }

    override fun toLetterAlphabet(context: Context?, missionId: Int, episode: Episode?, index: Int, startTime: Long) {
        activityUtilService.toLetterAlphabet(context, missionId, episode, index, startTime)
    }

    /**
     * This launch takes no Context, so any host for the screen is chosen by the delegate.
     */
    override fun toPreviewOrLive(roomId: Int, source: String) {
        baseSubjectService.toPreviewOrLive(roomId, source)
    }

    override fun toQuizAnswer(context: Context?, quizReport: QuizReport?, missionId: Int, episodeId: Int, chapterIndex: Int, startTime: Long, subject: Int) {
        baseSubjectService.toQuizAnswer(context, quizReport, missionId, episodeId, chapterIndex, startTime, subject)
    }

    override fun toQuizReport(context: Context?, missionId: Int, episodeId: Int, chapterIndex: Int, report: QuizReport, startTime: Long, subject: Int, videoUrl: String?, highFiveConfig: HighFiveConfig?) {
        baseSubjectService.toQuizReport(context, missionId, episodeId, chapterIndex, report, startTime, subject, videoUrl, highFiveConfig)
    }

    override fun toReadReplay(context: Context, report: RepeatReport?, previewUrl: String?, readReplaySharable: Boolean) {
        baseSubjectService.toReadReplay(context, report, previewUrl, readReplaySharable)
    }

    /**
     * The Boolean from the delegate is returned unchanged, and callers use it to learn whether the
     * special chapter path was taken.
     */
    override fun toSpecialChapter(context: Context?, missionId: Int, episodeId: Int, chapterIndex: Int, showCover: Boolean): Boolean {
        return baseSubjectService.toSpecialChapter(context, missionId, episodeId, chapterIndex, showCover)
    }

    /**
     * toTestingReportWithQuizReport below takes a ready QuizReport but no subject, and puts
     * episodeType after the report rather than first.
     */
    override fun toTestingReport(context: Context?, episodeType: Int, missionId: Int, episodeId: Int, showShare: Boolean, addCoins: Int, subject: Int) {
        baseSubjectService.toTestingReport(context, episodeType, missionId, episodeId, showShare, addCoins, subject)
    }

    override fun toTestingReportWithQuizReport(context: Context?, missionId: Int, episodeId: Int, report: QuizReport, episodeType: Int, showShare: Boolean, addCoins: Int) {
        baseSubjectService.toTestingReportWithQuizReport(context, missionId, episodeId, report, episodeType, showShare, addCoins)
    }

    override fun toWebApp(context: Context?, url: String?, hideNavigation: Boolean, title: String?, isLandscape: Boolean) {
        baseSubjectService.toWebApp(context, url, hideNavigation, title, isLandscape)
    }

    override fun toWordGame(context: Context?, missionId: Int, episodeId: Int, chapterIndex: Int, startTime: Long) {
        activityUtilService.toWordGame(context, missionId, episodeId, chapterIndex, startTime)
    }

    override fun toWordPlay(context: Context?, missionId: Int, episode: Episode?, index: Int, startTime: Long, chapterType: Int) {
        activityUtilService.toWordPlay(context, missionId, episode, index, startTime, chapterType)
    }

    /**
     * context is non-null here. images is passed as the same array object, not a copy, so changes
     * either side makes are shared.
     */
    override fun toWritingReport(context: Context, missionId: Int, episodeId: Int, index: Int, startTime: Long, images: Array<String>?, recordPath: String?) {
        baseSubjectService.toWritingReport(context, missionId, episodeId, index, startTime, images, recordPath)
    }

}
