package com.vallenix.android.arouter

import com.alibaba.android.arouter.facade.template.IProvider

/** A configuration that a module asks the app for, registered with ARouter under its path. */
interface ZConfig : IProvider
