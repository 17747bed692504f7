/*
 * Shows the live pages layout and hands clicks on its enter button to a MultiActionClickListener
 * built with this activity and 4.
 */
package com.vallenix.android.zebraenglish.misc.activity

import android.os.Bundle
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.devtools.databinding.LayoutViewHdLivePagesActivityBinding
import unnamed.MultiActionClickListener

/**
 * Dev-tools page that opens a live-sale room by the id typed in.
 */
class ViewHDLivePagesActivity : ZBBaseActivity() {
    /**
     * Set in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: LayoutViewHdLivePagesActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutViewHdLivePagesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.liveSaleEnter.setOnClickListener(MultiActionClickListener(this, 4))
    }
}
