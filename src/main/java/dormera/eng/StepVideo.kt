package dormera.eng

import com.zensazo.android.common.data.BaseData

/**
 * The video of a lesson step.
 */
class StepVideo : BaseData()
