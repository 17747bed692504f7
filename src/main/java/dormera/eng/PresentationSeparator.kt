/*
 * One separator, set by a start time and a duration, both Long.
 */
package dormera.eng

import com.zensazo.android.common.data.BaseData

data class PresentationSeparator(
        var startTime: Long,
        var duration: Long
) : BaseData()
