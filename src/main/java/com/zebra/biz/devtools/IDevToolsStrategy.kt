package com.zebra.biz.devtools

/**
 * A product's defaults for the developer tools' switches.
 */
interface IDevToolsStrategy {
    val defaultReviewModeEnabled: Boolean
}
