/*
 * Builds the result board from draw records. from() formats each winner as nickname(suffix), picks
 * a style by winner count and packs the names into one joined line or two columns. An empty list
 * gives no content, and from() always sets show to true.
 */
package com.vallenix.zebra.live.module.sale.treasure.board

import com.zensazo.android.common.data.BaseData

data class TreasureBoardVo(
    val show: Boolean,
    val style: String,
    val names: List<String>,
    val count: Int
) : BaseData() {
    companion object {
        const val STYLE_NOBODY_WON = "nobody_won"
        const val STYLE_ONE_LINE = "one_line"
        const val STYLE_TWO_COLUMNS_LESS = "two_columns_less"
        const val STYLE_TWO_COLUMNS_LARGE = "two_columns_large"

        fun from(result: List<LotteryRecordDto>): TreasureBoardVo {
            val tempResult = result.toMutableList()
            // 转换用户名显示格式
            val names = tempResult.map {
                "${it.nickName}(${it.suffixOfPhone})"
            }

            // Counts map to styles as follows: 0 is nobody won, 1 or more than 20 is one line, 2
            // to 10 is small columns and 11 to 20 is large columns.
            val style = when {
                // 空样式
                names.isEmpty() -> STYLE_NOBODY_WON
                // 一行展示
                names.size == 1 || names.size > 20 -> STYLE_ONE_LINE
                // 两列, 小样式
                names.size <= 10 -> STYLE_TWO_COLUMNS_LESS
                // 两列, 大样式
                else -> STYLE_TWO_COLUMNS_LARGE
            }

            val content = when (style) {
                STYLE_ONE_LINE -> listOf(names.joinToString(separator = "、"))
                STYLE_TWO_COLUMNS_LESS, STYLE_TWO_COLUMNS_LARGE -> {
                    // Even indices go to the left column and odd ones to the right, so five names
                    // give three on the left and two on the right.
                    val (left, right) = names.withIndex().partition { it.index % 2 == 0 }
                    listOf(left.joinToString(separator = "\n") { it.value }, right.joinToString(separator = "\n") { it.value })
                }
                else -> {
                    listOf<String>()
                }
            }
            return TreasureBoardVo(true, style, content, names.size)
        }

    }


    fun isNobodyWon(): Boolean = style == STYLE_NOBODY_WON
}
