/*
 * Event value holding only a pool id, the same key that getLotteryRecords queries by.
 */
package com.vallenix.zebra.live.module.sale.treasure.board

data class TreasureBoardEvent(val poolId: Long)
