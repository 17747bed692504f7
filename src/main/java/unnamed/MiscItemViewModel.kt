/*
 * Holds the misc entry list as a state flow, seeded from a per-user JSON cache. When the cache
 * cannot be read, it falls back to a built-in default of two groups with one item each. A
 * lifecycle observer fetches the config again on every resume and replaces the state with any
 * non-null result, while errors are only logged. Nothing in this class writes the state back to
 * the cache.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.vallenix.android.zebraenglish.aioral.home.misc.api.MiscApi
import com.vallenix.android.zebraenglish.aioral.home.misc.data.MiscInfo
import com.vallenix.android.zebraenglish.aioral.home.misc.data.MiscItem
import com.vallenix.android.zebraenglish.aioral.home.misc.data.MiscItemGroup
import com.zebra.service.account.AccountServiceApi
import com.zebra.android.network.retrofit.flow.onSuccessResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn

import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter

class MiscItemViewModel :
    MiscItemUseCase,
    SharedFlowEmitter,
    BizLoggable {

    override val bizTag: BizTag = TaggedName("MiscItemUseCase")

    /**
     * Runs once during construction and uses the user id current at that moment, so a later
     * account switch does not reload it.
     */
    override val miscState: MutableStateFlow<MiscInfo> = run {
        BizLoggable.logger(this).debug("readCache")
        // Any exception thrown while reading or parsing is logged and becomes null, which selects
        // the default.
        val cache = runCatching {
            JsonUtils.fromJson(
                MiscInfo::class.java,
                CacheStore.forUser(AccountServiceApi.userLogic.userId, null)
                    .getString("user.misc.cache")
            )
        }.onFailure {
            BizLoggable.logger(this).error(it, "readCache failed")
        }.getOrNull()
        MutableStateFlow(
            value = cache ?: MiscInfo(
                modules = mutableListOf(
                    MiscItemGroup(
                        "core_mod",
                        mutableListOf(
                            MiscItem(
                                "option",
                                "https://cdn.example/resource/2gc5jpz0i.png",
                                "设置",
                                "native://settings",
                                false
                            )
                        )
                    ),
                    MiscItemGroup(
                        "publish_mod",
                        mutableListOf(
                            MiscItem(
                                "credential",
                                "https://cdn.example/resource/pz2n7chhg.png",
                                "资质证照",
                                "https://pages.example/ct/ct1153.html",
                                false
                            )
                        )
                    )
                )
            )
        )
    }

    /**
     * Each call adds one more observer, so calling it twice fetches twice per resume; every fetch
     * runs in coroutineScope and stops when that scope is cancelled.
     */
    override fun observeRefreshOnResume(owner: LifecycleOwner, coroutineScope: CoroutineScope) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                MiscApi.service.getMiscConfig()
                    .onSuccessResult {
                        // A null payload leaves the previous state in place.
                        if (this != null) miscState.value = this
                    }
                    .onError {
                        BizLoggable.logger(this@MiscItemViewModel).error(it, "refreshMiscState failed")
                    }
                    .launchIn(coroutineScope)
            }
        })
    }
}
