package com.vallenix.android.zebraenglish.monitor.api.pageload

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Page load timing at /monitor/pageLoadService: key pages report start, data start, render end
 * and end; other pages start and end only.
 */
interface IPageLoadMonitorService : IProvider {
    fun onKeyPageLoadStart(pageName: String)

    fun onKeyPageLoadEnd(pageName: String)

    fun onKeyPageLoadDataStart(pageName: String)

    fun onKeyPageRenderEnd(pageName: String)

    fun onNormalPageLoadStart(pageName: String)

    fun onNormalPageLadEnd(pageName: String)
}
