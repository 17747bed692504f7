package com.vallenix.zebraenglish.moment.common.data

/** Posted on EventBus when the video recorder has finished. */
class VideoRecordFinishEvent
