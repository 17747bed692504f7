/*
 * Routed screen that hosts a stack of web apps in its root container. It loads the first app from
 * intent extras on create and finishes once a close leaves the stack empty. Back presses go to the
 * stack first, and load timing is recorded from just before creation until resume.
 */
package com.zebra.android.ai.oral.preview

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeConfig
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.util.intentBooleanExtra
import com.vallenix.android.zebraenglish.util.intentStringExtra
import com.zebra.android.ai.oral.R
import unnamed.ActivityLoadTracker
import unnamed.PreviewWebAppStack
import unnamed.RouteConstants
import unnamed.WebAppStackHost

@Route(
    path = "/bizAiOralApi/PreviewWebAppActivity"
)
class PreviewWebAppActivity : ZBBaseActivity(), WebAppStackHost {

    private val url by intentStringExtra("url")

    private val title by intentStringExtra("title")

    /**
     * Read from the extra keyed by HIDE_NAVIGATION_PARAM, then passed to loadWebApp as its
     * show-close-button argument.
     */
    private val showCloseButton by intentBooleanExtra(RouteConstants.HIDE_NAVIGATION_PARAM)

    override val webAppStack =
        PreviewWebAppStack(this, containerViewId = R.id.rootContainer).apply {
            // Finishes only when the last web app is closed; closing one of several leaves the
            // activity open.
            onCloseWebApp = {
                if (isEmpty()) {
                    finish()
                }
            }
        }

    override val edgeToEdgeConfig: EdgeToEdgeConfig
        get() = EdgeToEdgeConfig.create(true)

    override fun onBackPressed() {
        // A true result means the stack consumed the press, so default back handling is skipped.
        if (webAppStack.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate so the measured span includes base activity setup.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ai_oral_preview_webapp_layout)
        // Runs after setContentView so the layout is attached before the stack loads into
        // containerViewId.
        webAppStack.loadWebApp(url, showCloseButton, title)
    }

    override fun onResume() {
        super.onResume()
        ActivityLoadTracker.recordEnd(this)
    }

}
