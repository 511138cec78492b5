/*
 * Wraps a titled comment input with a live character counter that is set up once from XML
 * attributes. The constructor reads the title, theme, maximum length and hint, then adds an
 * internal watcher that rewrites the counter after each edit. Callers add their own watchers, read
 * or set the text, and switch the enabled state through the public methods.
 */
package com.selvelix.erp.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.selvelix.erp.R
import com.selvelix.erp.databinding.LayoutCommentBinding

class CommentEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {




    private val binding = LayoutCommentBinding.bind(inflate(context, R.layout.layout_comment, this))
    init {
        // Every attribute is read from the typed array before it is recycled below.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommentEditText)
        val title = ta.getString(R.styleable.CommentEditText_comment_title)
        binding.tvCommentTitle.text = title
        binding.tvCommentTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        val isWhiteTheme = ta.getBoolean(R.styleable.CommentEditText_comment_isWhiteTheme, true)
        setTheme(isWhiteTheme)

        // The default is 300. A value of zero or below skips the length filter, but the counter
        // still shows that value as the limit, for example 0/0.
        val maxLen = ta.getInt(R.styleable.CommentEditText_comment_max_length, 300)
        if (maxLen > 0) binding.etRemark.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLen))
        val hintText = ta.getString(R.styleable.CommentEditText_comment_hint) ?: "输入内容..."
        binding.etRemark.hint = hintText

        ta.recycle()

        binding.tvInputCount.text = "0/$maxLen"
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This counts UTF-16 chars, the same unit LengthFilter limits, so at the cap the
                // counter reads 300/300.
                val len = s?.toString()?.length ?: 0
                binding.tvInputCount.text = "$len/$maxLen"
            }

        })
    }

    fun setTheme(isWhiteTheme: Boolean){
        binding.commentContainer.setBackgroundResource(if (isWhiteTheme) R.drawable.selector_options_storke else R.drawable.selector_option)
    }

    fun addCommentTextChangeLisenter(textWatcher: TextWatcher){
        binding.etRemark.addTextChangedListener(textWatcher)
    }

    fun getCommentTextString(): String {
        return binding.etRemark.text.toString()
    }

    // Some callers read the text as a property.
    val commentTextString: String
        /**
         * On the JVM, Kotlin would name this getter getCommentTextString, which clashes with the
         * function above, so it gets a distinct JVM name.
         */
        @JvmName("commentTextStringProperty") get() = getCommentTextString()
    /**
     * Null becomes an empty string. setText fires the watchers, so the counter and any watchers
     * the caller added see the new text.
     */
    fun setCommentTextString(remark: String?) {
        binding.etRemark.setText(remark ?: "")
    }

    override fun setEnabled(enabled: Boolean) {
        // LinearLayout does not pass its enabled state on to its children, so the input and its
        // container are switched here as well.
        super.setEnabled(enabled)
        binding.etRemark.isEnabled = enabled
        binding.commentContainer.isEnabled = enabled
    }
}
