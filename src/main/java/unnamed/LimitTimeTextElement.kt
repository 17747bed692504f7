package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * One piece of a sale card's limited-time line: its text as it changes (a countdown ticks), and whether
 * its digits keep equal widths so the line does not jitter while counting.
 */
class LimitTimeTextElement(val textFlow: Flow<String>, val equalWidth: Boolean)
