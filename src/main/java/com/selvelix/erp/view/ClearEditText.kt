/*
 * Wraps an inflated search layout in a ConstraintLayout, takes a hint and a search-icon flag from
 * XML attributes, shows the clear icon only while the field holds text, and passes every text
 * change on to the optional lisenter. The layout is inflated before initView runs, because
 * findViewById can only find the children once they exist.
 */
package com.selvelix.erp.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvelix.erp.R

class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var ivSearch: ImageView?=null
    var etSearch: EditText?=null
    private var ivClear: ImageView?=null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_search, this)
        initView()
        //解析属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText)
        //搜索框提示文字
        val inputHint = ta.getString(R.styleable.ClearEditText_inputHint)
        // If the attribute is absent, getString returns null and the field shows no hint.
        etSearch?.setHint(inputHint)

        //搜索框是否需要显示搜索图标
        val inputType = ta.getInt(R.styleable.ClearEditText_inputType, 0)
        // Only 0 and 1 are handled. The default of 0 hides the icon, and any other value leaves
        // the layout's own visibility.
        when (inputType) {
            0 ->
                ivSearch?.visibility = View.GONE
            1 ->
                ivSearch?.visibility = View.VISIBLE
        }

        initLisenters()

    }
    /**
     * This null initializer runs after init, once the watcher is attached. The watcher reads the
     * property on each callback, so a value assigned later is still used.
     */
    var lisenter: TextWatcher?=null

    private fun initView() {
        ivSearch = findViewById(R.id.ivSearch)
        etSearch = findViewById(R.id.etSearch)
        ivClear = findViewById(R.id.ivClear)
    }

    private fun initLisenters() {
        etSearch?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                lisenter?.beforeTextChanged(s,start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                lisenter?.onTextChanged(s,start,before,count)
            }

            override fun afterTextChanged(s: Editable?) {
                val string = s?.toString()
                ivClear?.visibility = if(string.isNullOrEmpty())GONE else VISIBLE
                lisenter?.afterTextChanged(s)
            }

        })
        ivClear?.setOnClickListener {
            // Setting empty text goes through the watcher, which hides the clear icon and notifies
            // lisenter.
            etSearch?.setText("")
        }
    }
}
