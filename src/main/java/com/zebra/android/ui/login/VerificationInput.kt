/*
 * Mirrors the text of one input field into six CodeItemView boxes. Each text change reports the
 * whole text to textChangeCallback, copies character i into box i, puts the cursor on the first
 * empty box, and calls verificationCallback only when no box is empty. Input focus decides whether
 * that box shows its cursor.
 */
package com.zebra.android.ui.login

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.vallenix.android.zebraenglish.account.biz.databinding.TutorViewVerificationInputBinding

/**
 * 验证码输入
 */
class VerificationInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var verificationCallback: ((text: String) -> Unit)? = null
    var textChangeCallback: ((text: String) -> Unit)? = null

    val binding = TutorViewVerificationInputBinding.inflate(LayoutInflater.from(context), this, false)

    private val codeViews = listOf(
        binding.code1, binding.code2, binding.code3, binding.code4, binding.code5, binding.code6
    )

    /**
     * Starts at the first box and changes only in afterTextChanged.
     */
    private var currentCodeView: CodeItemView = binding.code1

    init {
        addView(binding.root)
        setOnClickListener {
            binding.input.requestFocus()
            InputUtils.showKeyboard(context, binding.input)
        }
        // Posted so that it runs after the input is attached. It moves the cursor to the end of the text.
        binding.input.post {
            binding.input.setSelection(binding.input.length())
        }
        binding.input.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                currentCodeView.setFocus(true)
            } else {
                currentCodeView.setFocus(false)
            }
        }
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                textChangeCallback?.invoke(binding.input.text.toString())
                // Example: text "482" fills boxes 1 to 3 with 4, 8 and 2 and empties boxes 4 to 6,
                // while a null Editable empties all six. Every cursor is cleared here so that only
                // the box chosen below shows one.
                codeViews.forEachIndexed { index, charView ->
                    charView.text = if (s != null && index in defaultIndex..s.lastIndex) {
                        "${s[index]}"
                    } else {
                        ""
                    }
                    charView.setFocus(false)
                }
                val focus = codeViews.find { it.text.isEmpty() }
                // No empty box means six or more characters, so the callback receives the full
                // text, including anything past the sixth character. It fires again on each later
                // change that keeps all boxes filled.
                if (focus != null) {
                    currentCodeView = focus
                    focus.setFocus(true)
                } else {
                    verificationCallback?.invoke(binding.input.text.toString())
                }
            }
        })
    }

    companion object {
        const val defaultIndex = 0
    }

}
