package com.vallenix.android.zebraenglish.record

/**
 * SendAudioTask picks the socket URL by this type. Types it does not list, such as the Music ones,
 * have no endpoint: their session fails at once.
 */
enum class RecognizerType {
    /**
     * 口语
     */
    Speaking,
    Silence,
    /**
     * AI 对话
     */
    AITalk,
    Chinese,
    /**
     * 魔法塔中的对话
     */
    MagicTower,
    ChinesePoetryRecite,
    /**
     * 视频语音控制
     */
    VideoControl,
    MusicSing,
    MusicInstrument,
    MusicSingRealTime,
    MusicInstrumentKeyExplore,
    MusicHiSing,
    /**
     * 英语连音打分
     */
    EngContinuousScore,
    GPTTalk,
    /**
     * 口语练习 oral_course
     */
    AiOralCourse,
    AiOpenQA,
    AiOpenContinuousQA,
}
