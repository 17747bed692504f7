package com.vallenix.android.zebraenglish.sale.data

/** A tab of the sale home, as the tab-config endpoint lists them; its id asks for its content. */
data class SaleTab(val tabId: Int)
