/*
 * Loads the topic-conversation share config, caches it, and hands it out only once the images for
 * the current device type are preloaded. attach adds a lifecycle observer that starts ensureReady
 * on each resume unless a preload job is still running. fetchShareConfig goes through the same
 * ensureReady path. ensureReady fetches only when there is no cache or a refresh is forced, and it
 * preloads again only when the image URL list has changed. isReady, updateConfig and ensureReady
 * share three volatile fields: the cached config, a ready flag and the last preloaded URL list.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.usecase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.api.TopicConversationShareApi
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig
import com.zebra.android.common.util.DeviceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.ShareConfigProvider
import unnamed.TaggedName

class TopicConversationShareUseCase : BizLoggable, ShareConfigProvider {
    override val bizTag: BizTag = TaggedName("TopicConversationShareUseCase")

    /**
     * Serializes ensureReady, so a resume-triggered preload and a fetchShareConfig call never
     * fetch or preload at once. The caller that waits usually finds the cache ready afterwards.
     */
    private val loadMutex = Mutex()
    private var preloadJob: Job? = null

    // 缓存配置和预加载状态，避免重复预加载
    @Volatile private var cachedConfig: TopicConversationShareConfig? = null
    @Volatile private var imagesReady = false
    /**
     * URL list from the last successful preload. It is compared by list equality, which is
     * order-sensitive, against collectImageUrls of the current config.
     */
    @Volatile private var preloadedImageUrls: List<String> = emptyList()

    /**
     * 初始化预加载：绑定生命周期，resume 时若没有进行中的预加载则开始预加载
     */
    override fun attach(
        lifecycleOwner: LifecycleOwner,
        coroutineScope: CoroutineScope,
    ) {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // A null job, or one that has finished or been cancelled, is not active, so a new
                // preload starts. A job that is still running is left alone.
                if (preloadJob?.isActive != true) {
                    preloadJob = coroutineScope.launch {
                        ensureReady()
                    }
                }
            }
        })
    }

    override suspend fun fetchShareConfig(): TopicConversationShareConfig? {
        return ensureReady()
    }

    internal suspend fun ensureReady(forceRefresh: Boolean = false): TopicConversationShareConfig? {
        return loadMutex.withLock {
            if (!forceRefresh && isReady()) {
                return@withLock cachedConfig
            }

            // 只有在没有缓存或强制刷新时才进行网络调用
            val config = if (forceRefresh || cachedConfig == null) {
                fetchConfig()
            } else {
                // 如果有缓存且不需要强制刷新，直接使用缓存配置
                cachedConfig
            }

            // Fails only when the fetch gave nothing and nothing is cached. If a forced refresh
            // returns null, the older cached config is used instead.
            if (config == null && cachedConfig == null) {
                logger().warn("ensureReady fail: fetch null")
                return@withLock null
            }

            // 如果有新配置或者缓存配置，验证更新配置
            config?.let {
                updateConfig(it)
            }

            // 确保图片已预加载
            val currentConfig = cachedConfig ?: return@withLock null
            val imageUrls = collectImageUrls(currentConfig)

            // 如果图片已预加载且URL列表未变化，直接返回
            if (imagesReady && preloadedImageUrls == imageUrls) {
                return@withLock cachedConfig
            }

            // 需要重新预加载
            val ready = preloadImages(imageUrls)
            imagesReady = ready
            if (ready) {
                preloadedImageUrls = imageUrls
            }
            // preloadedImageUrls keeps its old value here, but isReady still reports false because
            // the flag is now false.
            if (!ready) {
                logger().warn("ensureReady fail: images not ready")
                return@withLock null
            }
            cachedConfig
        }
    }

    private fun updateConfig(config: TopicConversationShareConfig) {
        val oldConfig = cachedConfig
        val oldImageUrls = oldConfig?.let { collectImageUrls(it) }
        val newImageUrls = collectImageUrls(config)

        cachedConfig = config

        // 如果图片URL发生变化，重置预加载状态
        if (oldImageUrls != newImageUrls) {
            logger().info("updateConfig: image urls changed")
            imagesReady = false
            preloadedImageUrls = emptyList()
        }
    }

    override fun isReady(): Boolean {
        val config = cachedConfig ?: return false
        return imagesReady && preloadedImageUrls == collectImageUrls(config)
    }

    private fun collectImageUrls(config: TopicConversationShareConfig): List<String> {
        // The pad check runs on every call. Example: on a phone, bg "a", icon "" and a null thumb
        // give ["a"].
        val isPad = DeviceUtils.isPad()
        return listOfNotNull(
            (if (isPad) config.padBgImageUrl else config.bgImageUrl)?.takeIf { it.isNotEmpty() },
            (if (isPad) config.padIconImageUrl else config.iconImageUrl)?.takeIf { it.isNotEmpty() },
            config.thumbUrl?.takeIf { it.isNotEmpty() },
        )
    }
}
