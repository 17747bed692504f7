/*
 * Holds one lesson episode as data: its metadata, ordered chapters, resource URLs, download flags
 * and web-app settings. Most members are plain getters and setters over private fields. A few
 * derive values: getType folds the review type into the system lesson type,
 * getSizeOfNotZebraCallOrReportOrGoodBye counts chapters whose type is outside an exclusion list,
 * and getShareFooterText takes a title from the first picture-book or video-story chapter.
 */
package com.vallenix.android.zebraenglish.episode.data;

import androidx.annotation.Nullable;

import com.vallenix.android.zebraenglish.lesson.data.LexileInfo;
import com.zensazo.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

import dormera.chneng.PicbookChapter;
import dormera.chneng.VidstoryChapter;

import dravebex.model.PaintingConfigs;

public class Episode extends BaseData {
    private int id;
    private int lessonType;
    private long totalSize;
    /**
     * Defaults to 1 until set through setSubject or filled otherwise.
     */
    private int subject = 1;
    private LexileInfo lexileInfo;
    private String name;
    private String aphorism;
    private String aphorismAuthor;
    private String desc;
    private String audioUrl;
    private String fillUploadingAudioUrl;
    private String coverImageUrl;
    private String knowledgeSummary;
    private int type;
    private List<Chapter> chapters;
    private List<String> resourceUrls;
    private int stageId;
    private String stageName;
    private int week;
    private int day;
    private String pumpkinQuestionBackgroundImage = "";
    private String mainWebAppUrl;
    @Nullable
    private List<PreloadUrl> preloadURLs;
    private PaintingConfigs config;
    private String titleKnowledgePoint = "";
    private boolean needAutoSkipToNextChapter;
    private String screenshotImageUrl;

    public String getAudioUrl() {
        return audioUrl;
    }

    private boolean useNewWebApp = false;

    /**
     * Both checksums default to an empty string rather than null.
     */
    private String coreJsonMd5 = "";
    private String coreResourceMd5 = "";

    /**
     * The download and JSON-update flags have getters only here and start false.
     */
    private boolean needDownloadResource = false;

    private boolean needUpdateJson = false;

    public boolean isUseNewWebApp() {
        return useNewWebApp;
    }

    public void setUseNewWebApp(boolean useNewWebApp) {
        this.useNewWebApp = useNewWebApp;
    }

    public String getCoreJsonMd5() {
        return coreJsonMd5;
    }

    public String getCoreResourceMd5() {
        return coreResourceMd5;
    }

    public boolean isNeedDownloadResource() {
        return needDownloadResource;
    }

    public boolean isNeedUpdateJson() {
        return needUpdateJson;
    }

    public int getId() {
        return id;
    }

    public int getLessonType() {
        return lessonType;
    }

    public int getSubject() {
        return subject;
    }

    @Nullable
    public LexileInfo getLexileInfo() {
        return lexileInfo;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public String getAphorism() {
        return aphorism;
    }

    @Nullable
    public String getAphorismAuthor() {
        return aphorismAuthor;
    }

    public String getDesc() {
        return desc;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getKnowledgeSummary() {
        return knowledgeSummary;
    }

    /**
     * Raw type as stored, without the mapping that getType applies.
     */
    public int getOriginType() {
        return type;
    }

    /**
     * Only TYPE_REVIEW is remapped: 10 returns 1, while TYPE_UNIT_REVIEW 11 and any other value
     * come back unchanged.
     */
    public int getType() {
        if (type == TYPE_REVIEW) {
            return TYPE_LESSON_SYSTEM;
        }
        return type;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public List<String> getResourceUrls() {
        return resourceUrls;
    }

    public int getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public int getWeek() {
        return week;
    }

    public int getDay() {
        return day;
    }

    public String getFillUploadingAudioUrl() {
        return fillUploadingAudioUrl;
    }

    @Nullable
    public String getPumpkinQuestionBackgroundImage() {
        return pumpkinQuestionBackgroundImage;
    }

    @Nullable
    public String getMainWebAppUrl() {
        return mainWebAppUrl;
    }

    @Nullable
    public List<PreloadUrl> getPreloadUrls() {
        return preloadURLs;
    }

    public PaintingConfigs getConfig() {
        return config;
    }

    /**
     * Returns the same field as getConfig, but annotated as possibly null.
     */
    @Nullable
    public PaintingConfigs paintingConfigs() {
        return config;
    }

    @Nullable
    public String getTitleKnowledgePoint() {
        return titleKnowledgePoint;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public void setFillUploadingAudioUrl(String fillUploadingAudioUrl) {
        this.fillUploadingAudioUrl = fillUploadingAudioUrl;
    }

    public void setLexileInfo(LexileInfo lexileInfo) {
        this.lexileInfo = lexileInfo;
    }

    public void setTitleKnowledgePoint(@Nullable String titleKnowledgePoint) {
        this.titleKnowledgePoint = titleKnowledgePoint;
    }

    public void setMainWebAppUrl(String mainWebAppUrl) {
        this.mainWebAppUrl = mainWebAppUrl;
    }

    public void setPumpkinQuestionBackgroundImage(String pumpkinQuestionBackgroundImage) {
        this.pumpkinQuestionBackgroundImage = pumpkinQuestionBackgroundImage;
    }

    /**
     * Counts chapters whose type is not in the exclusion list; null chapters give 0. Example:
     * chapter types 9, 3, 3 give 2, since 9 is excluded.
     */
    public int getSizeOfNotZebraCallOrReportOrGoodBye() {
        // Built once before the loop instead of once per chapter.
        List<Integer> types = notZebraCallOrReportOrGoodByeChapterTypes();

        int size = 0;
        if (chapters != null) {
            for (Chapter chapter : chapters) {
                if (!types.contains(chapter.getType())) {
                    size += 1;
                }
            }
        }
        return size;
    }

    /**
     * Returns a fresh list on each call, so a caller may change it without affecting others; it
     * holds eight literal types followed by Chapter.scienceUnnecessaryTypes, and a repeated value
     * does not change the contains check.
     */
    public List<Integer> notZebraCallOrReportOrGoodByeChapterTypes() {
        List<Integer> types = new ArrayList<Integer>();
        types.add(9);
        types.add(100);
        types.add(404);
        types.add(29);
        types.add(35);
        types.add(36);
        types.add(48);
        types.add(310);
        types.addAll(Chapter.scienceUnnecessaryTypes);

        return types;
    }

    public void setResourceUrls(List<String> resourceUrls) {
        this.resourceUrls = resourceUrls;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Values returned by getType and getOriginType.
     */
    public static final int TYPE_LESSON_SYSTEM = 1;

    public static final int TYPE_LESSON_TRIAL = 2;
    public static final int TYPE_REVIEW = 10;
    public static final int TYPE_UNIT_REVIEW = 11;

    public static final int TYPE_FEATURED_COURSE = 12;

    public static final int TYPE_WEEKLY_TV_SHOW = 14;

    public static final int TYPE_STREAM_LINE_VIDEO = 15;

    public static final int TYPE_WRITING_SMALL_CLASS = 16;

    public static final int TYPE_WRITING_LARGE_CLASS = 17;

    /**
     * Aliases of the lesson types, equal to 1 and 2.
     */
    public static final int TYPE_NORMAL = TYPE_LESSON_SYSTEM;
    public static final int TYPE_TESTING = TYPE_LESSON_TRIAL;

    @Nullable
    public boolean isNeedAutoSkipToNextChapter() {
        return needAutoSkipToNextChapter;
    }

    @Nullable
    public void setNeedAutoSkipToNextChapter(boolean needAutoSkipToNextChapter) {
        this.needAutoSkipToNextChapter = needAutoSkipToNextChapter;
    }

    @Nullable
    public String getScreenshotImageUrl() {
        return screenshotImageUrl;
    }

    /**
     * Walks chapters in order and returns the title of the first match: types 3 or 4 give the
     * picture book's chapter name, 5 or 6 the video story's name; with no match it returns "".
     * Example: types 1, 5, 3 return the video story's name.
     */
    public String getShareFooterText() {
        for (Chapter chapter : chapters) {
            int type = chapter.getType();
            if (type == 3 || type == 4) {
                // The cast requires chapters of type 3 or 4 to be PicbookChapter instances, and
                // those of 5 or 6 VidstoryChapter instances.
                return ((PicbookChapter) chapter).getPicbook().getChapterName();
            } else if (type == 5 || type == 6) {
                return ((VidstoryChapter) chapter).getVidstory().getName();
            }
        }
        return "";
    }

}
