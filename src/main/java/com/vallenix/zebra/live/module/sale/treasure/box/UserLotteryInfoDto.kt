package com.vallenix.zebra.live.module.sale.treasure.box

/**
 * The student's lottery state in a sale room's treasure box, as TreasureApi.getUserLotteryInfo
 * answers it.
 */
class UserLotteryInfoDto
