package com.vallenix.android.arouter

import com.alibaba.android.arouter.facade.template.IProvider

/** A service that ARouter creates and hands out by its interface or path. */
interface ZProvider : IProvider
