package com.zebra.service.customer.service

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.CustomerServiceHelper

/**
 * 客服入口
 */
interface CustomerService : IProvider {
    // 客服helper
    val customerServiceHelper: CustomerServiceHelper

}
