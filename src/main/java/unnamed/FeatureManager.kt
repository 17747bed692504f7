package unnamed

import com.zebra.video.player.FeatureState

interface FeatureManager {
    val state: FeatureState

    fun setState(state: FeatureState)

    suspend fun execute(feature: HideControlFeatureKey)

    fun hasFeature(contract: DefaultProviderContract): Boolean

    /**
     * A null result means no feature was found for the contract.
     */
    fun <T : LifecycleAware> findFeature(contract: DefaultProviderContract): T?

    /**
     * Runs block with the feature kept for the contract, once it is there.
     */
    fun <T : LifecycleAware> withFeature(contract: DefaultProviderContract, block: (T) -> Unit)
}
