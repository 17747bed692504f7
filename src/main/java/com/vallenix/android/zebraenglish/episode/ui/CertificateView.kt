/*
 * Inflates the certificate layout into this frame and binds the text and image fields named by
 * @ViewId.
 */
package com.vallenix.android.zebraenglish.episode.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.ui.layout.YtkFrameLayout
import com.zensazo.android.common.injector.Injector
import com.zensazo.android.common.injector.ViewId

class CertificateView : YtkFrameLayout {

    @ViewId(resName = "text_content")
    private lateinit var contentText: TextView
    @ViewId(resName = "image_avatar")
    private lateinit var avatarImage: ImageView
    @ViewId(resName = "text_date")
    private lateinit var dateText: TextView
    @ViewId(resName = "image_qrcode")
    private lateinit var qrcodeImage: ImageView

    constructor(context: Context) : super(context)

    override fun initView(context: Context?, inflater: LayoutInflater?, attrs: AttributeSet?) {
        inflater?.inflate(R.layout.episode_view_certificate, this)
        // Injection runs after inflation so the views named in @ViewId are already in this
        // hierarchy; if the inflater is null, nothing is inflated but injection still runs.
        Injector.inject(this, this)
    }
}
