package com.vallenix.android.zebraenglish.webapp.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.util.intentBooleanExtra
import com.vallenix.android.zebraenglish.util.intentStringExtra
import com.vallenix.android.zebraenglish.webapp.WebAppStack
import unnamed.KeyConstants
import unnamed.WebAppStackHost

/**
 * The web app screen (/webAppApi/WebAppActivity, opened by WebAppActivityEndAction): a stack of web
 * app pages over the screen's content, the first page being the route's url. Closing the last page
 * ends the screen (WebAppStack).
 */
@Route(path = "/webAppApi/WebAppActivity")
open class WebAppActivity : ZBBaseActivity(), WebAppStackHost {

    private val url by intentStringExtra("url")
    private val title by intentStringExtra("title")
    private val hideNavigation by intentBooleanExtra(KeyConstants.HIDE_NAVIGATION)
    protected open val isLandscape by intentBooleanExtra("isLandscape")
    private val useMathResourceDir by intentBooleanExtra("useMathResourceDir")

    override val webAppStack by lazy { WebAppStack(this, useMathResourceDir = useMathResourceDir) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isLandscape) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        webAppStack.loadWebApp(url, hideNavigation, title)
    }

    /** The top page takes back first; the screen closes when no page does. */
    override fun onBackPressed() {
        if (!webAppStack.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
