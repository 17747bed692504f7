/*
 * Declares the contract one module provides through ARouter, so other modules can reach
 * encyclopedia list builders, sale fragments, repositories, offline download controls and cached
 * resource files by interface type alone.
 */
package com.vallenix.android.encyclopedia.api

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.alibaba.android.arouter.facade.template.IProvider
import java.io.File
import unnamed.AddictedControlRepository
import unnamed.EncyclopediaCacheStorage
import unnamed.EncyclopediaCourseQuestionRepository
import unnamed.EncyclopediaStorageUtils
import unnamed.OfflineDownloadBadgeRepository
import unnamed.SaleFragment
import unnamed.VideoFrogHelper
import unnamed.YlVideoPredownloader2

/**
 * Extending IProvider lets an implementation be registered with ARouter and found by this
 * interface class, as EncyclopediaServiceApi does.
 */
interface EncyclopediaService: IProvider {
    val decoration: RecyclerView.ItemDecoration
    /**
     * Adds items to a Compose lazy grid. The scrolling state comes through a function, so it is
     * read when needed rather than fixed at call time.
     */
    fun LazyGridScope.toCardViewNew(
        index: Int,
        element: Any,
        onClick: (Any) -> Unit,
        isScrollingProvider: () -> Boolean,
    )
    /**
     * Adds Epoxy models, so it has to be called during the controller's model-building pass.
     */
    fun EpoxyController.buildItemNew(templateWrapper: Any, hd: Boolean)
    val newSaleFragment: SaleFragment
    val saleHdFragment: SaleFragment
    fun offlineDownloadPause()
    fun offlineDownloadResume()
    val cannotDownActivityClassNameList: ArrayList<String>
    val encyclopediaStorageUtils: EncyclopediaStorageUtils
    val encyclopediaCacheStorage: EncyclopediaCacheStorage
    val addictedControlRepo: AddictedControlRepository
    val offlineDownloadBadgeRepo: OfflineDownloadBadgeRepository
    val encyclopediaCourseQuestionRepo: EncyclopediaCourseQuestionRepository
    val ylVideoPredownloader: YlVideoPredownloader2
    /**
     * Both the URL and the result are nullable, so callers must handle a null file.
     */
    fun getResourceFile(resourceUrl: String?): File?
    fun getBannerVideoControlFeature(
        videoCover: String?,
        videoFrogHelper: VideoFrogHelper?,
        onCoverShowHideCallback: (Boolean) -> Unit,
        onVideoPlayerStartCallback: () -> Unit,
        initMute: Boolean,
    ): Any
    fun initUploadOfflinePendingRecord()
    fun releaseHDExoPlayerCacheAll()
}
