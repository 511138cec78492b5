/*
 * Wraps a search EditText in a layout that reads android:hint and android:background from XML and
 * shows a clear icon while the text is not empty. Each text change first updates that icon and
 * then goes to the single external TextWatcher set by addTextChangedLisenter, which replaces any
 * earlier one. When no watcher is set, only the icon updates.
 */
package com.selvelix.erp.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvelix.erp.R
import com.selvelix.erp.databinding.LayoutSearchBinding
import android.widget.EditText

class SearchEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutSearchBinding? = null

    private var textWatcher: TextWatcher? = null

    init {
        binding = LayoutSearchBinding.inflate(LayoutInflater.from(context), this, true)
        var hintStr: String? = null
        // Attributes are read once here. Without a background attribute, a default drawable
        // resource is used, and the typed array is recycled after both reads.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SearchEditText)
        hintStr = ta.getString(R.styleable.SearchEditText_android_hint)
        binding?.etSearch?.setHint(hintStr)
        val searchBackgroundDrawable = ta.getDrawable(R.styleable.SearchEditText_android_background)
        if (searchBackgroundDrawable == null) {
            setBackgroundResource(R.drawable.app_bg_5469d4_radius_4)
        } else {
            setBackground(searchBackgroundDrawable)
        }
        ta.recycle()
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
                textWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textWatcher?.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text hides the icon, while a null Editable leaves it visible.
                binding?.ivClear?.visibility = if (s != null && s.isEmpty()) GONE else VISIBLE
                textWatcher?.afterTextChanged(s)
            }
        })

        // Clearing goes through setText, so the watcher above hides the icon and the external
        // watcher also sees the change.
        binding?.ivClear?.setOnClickListener { binding?.etSearch?.setText("") }
    }

    fun setHintTextString(hint: String?) {
        binding?.etSearch?.setHint(hint)
    }

    fun getInputView(): EditText? {
        return binding?.etSearch
    }

    /**
     * Returns the current text as a new String, or null only if binding is null.
     */
    fun getInputString(): String? {
        return binding?.etSearch?.text?.toString()
    }

    // Some callers read these two as properties.
    val inputView: EditText?
        @JvmName("inputViewProperty") get() = getInputView()
    val inputString: String?
        @JvmName("inputStringProperty") get() = getInputString()

    fun addTextChangedLisenter(textWatcher: TextWatcher) {
        this.textWatcher = textWatcher
    }
}
