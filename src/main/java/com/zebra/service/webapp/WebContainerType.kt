package com.zebra.service.webapp

/** The containers a web route can ask for (its "containerType" parameter) besides the web app page. */
enum class WebContainerType(val type: String) {
    Course("course"),
    UE_COURSE("ueCourse"),
}
