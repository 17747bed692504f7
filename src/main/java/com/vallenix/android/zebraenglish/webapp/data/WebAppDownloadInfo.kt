package com.vallenix.android.zebraenglish.webapp.data

/** A download that a web app page started: the id of the page's call, which its progress is kept under. */
data class WebAppDownloadInfo(val callId: String = "")
