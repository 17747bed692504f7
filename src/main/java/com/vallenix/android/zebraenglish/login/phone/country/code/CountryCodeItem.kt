/*
 * Defines one row view for the country code list. It inflates its layout into itself and sets its
 * own RecyclerView layout params to full width and 46dp height.
 */
package com.vallenix.android.zebraenglish.login.phone.country.code

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.zebraenglish.account.biz.databinding.CountryCodeItemBinding
import com.vallenix.android.zebraenglish.login.country.data.CountryRegionData
import com.vallenix.android.zebraenglish.ui.layout.YtkFrameLayout
import unnamed.SizeUtils

class CountryCodeItem : YtkFrameLayout {
    private val binding: CountryCodeItemBinding

    companion object {
        const val DEFAULT_TYPE = 0
    }

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        binding = CountryCodeItemBinding.inflate(LayoutInflater.from(context), this)
        // This 46dp height must stay in step with the per-row height CountryCodeDialog uses to
        // size its list on phones.
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(46))
    }

    var onClick: ((View, CountryRegionData, Int) -> Unit)? = null
}
