/*
 * Packages the about screen's new-version flag and four click callbacks into a composable lambda
 * that renders AboutView when invoked.
 */
package com.vallenix.android.zebraenglish.aioral.home.activity

import androidx.compose.runtime.Composable

internal class AboutViewContent(
    val hasNewVersion: Boolean,
    val onClickVersionName: () -> Unit,
    val onClickCustomerService: () -> Unit,
    val onClickBack: () -> Unit,
    val onClickUpgrade: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so their order must match AboutView's parameters.
        AboutView(
            hasNewVersion,
            onClickVersionName,
            onClickCustomerService,
            onClickBack,
            onClickUpgrade
        )
    }
}
