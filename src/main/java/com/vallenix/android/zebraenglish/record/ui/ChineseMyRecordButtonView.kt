/*
 * Inflates the replay button's layout into this frame through view binding when YtkFrameLayout
 * asks for its content.
 */
package com.vallenix.android.zebraenglish.record.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.vallenix.android.zebraenglish.recognize.api.databinding.ChineseMyRecordViewBinding
import com.vallenix.android.zebraenglish.ui.layout.YtkFrameLayout

/**
 * The button beside the Chinese record button that replays the child's own recording.
 */
class ChineseMyRecordButtonView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YtkFrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ChineseMyRecordViewBinding

    override fun inflateContent(context: Context?, inflater: LayoutInflater?, attrs: AttributeSet?) {
        // With a null inflater the method returns before binding is set, so any later read of the
        // lateinit binding throws UninitializedPropertyAccessException.
        binding = inflater?.let {
            ChineseMyRecordViewBinding.inflate(it, this, true)
        } ?: return
    }
}
