/*
 * Builds a form row from editor_view_layout with an optional title, an editable field or a
 * read-only text, and an optional right-side icon or text, all configured in init from the
 * IconEditText XML attributes. Taps on the row, the text and the icon, and edits in the field, go
 * to a single IconEditTextLisenter along with this view's id. Each tap is dropped while the view
 * is disabled. setOptionType switches which text view is visible, and leftTextString reads from
 * whichever one is shown.
 */
package com.selvelix.erp.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selvelix.erp.R
import com.selvelix.erp.utils.InputFilterFactory
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.lib_base.utils.ScreenUtils

/**
 * 编辑框加Icon按钮的布局View
 */
class IconEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Callers set it both as a property and through setLisenter(); the setter's JVM name keeps
    // the two apart.
    @set:JvmName("setLisenterProperty")
    var lisenter: IconEditTextLisenter? = null
    private var tvTitle: TextView? = null
    /**
     * The getter is exposed to the JVM as getEditTextView, so it does not clash with the explicit
     * getEditText() method below.
     */
    @get:JvmName("getEditTextView")
    var editText: EditText? = null
        private set
    private var textView: TextView? = null
    private var ivIcon: ImageView? = null
    private var container: ViewGroup? = null
    /**
     * When true, which is the default, a tap on the icon also reports clickAllArea before
     * clickIcon.
     */
    private var isEqualClickIconOrAllArea = true
    private var tvRight: TextView? = null
    private var rightType = 0//右侧按钮,0:无按钮、1：点击；2：文本

    init {
        inflate(context, R.layout.editor_view_layout, this)
        tvTitle = findViewById(R.id.tvTitle) as TextView
        editText = findViewById(R.id.editText) as EditText
        textView = findViewById(R.id.textView) as TextView
        ivIcon = findViewById(R.id.ivIcon) as ImageView
        container = findViewById(R.id.container) as ViewGroup
        tvRight = findViewById(R.id.tvRight) as TextView
        // The attributes are read with defStyleAttr, so a theme style can supply defaults; the
        // array is recycled at the end of init, after the last attribute has been read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.IconEditText, defStyleAttr, 0)
        isEqualClickIconOrAllArea = array.getBoolean(R.styleable.IconEditText_isClickIconOrAllAreaEqual, true)
        val label = array.getString(R.styleable.IconEditText_option_title)
        // The title is hidden when option_title is missing or empty, and in that case its padding
        // and required marker are skipped as well.
        tvTitle?.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!label.isNullOrEmpty()) {
            val dimen =
                array.getDimension(R.styleable.IconEditText_option_title_paddingLeft, ScreenUtils.dp2px(16f).toFloat())
            tvTitle?.setPadding(dimen.toInt(), 0, 0, 0)
        }
        val isWillOption = array.getBoolean(R.styleable.IconEditText_isWillOption, false)
        val spanUtils = SpanUtils()
        if (!label.isNullOrEmpty()) {
            // A required field gets a red asterisk span in front of the label, so a label X
            // becomes *X and only the asterisk is coloured.
            if (isWillOption) {
                spanUtils.append("*").setForegroundColor(ResUtils.getColor(R.color.color_ff4d4f))
            }
            tvTitle?.text = spanUtils.append(label).create()
        }
        val optionType = array.getInt(R.styleable.IconEditText_option_type, 1)
        rightType = array.getInt(R.styleable.IconEditText_right_type, 0)//右侧按钮,0:无按钮、1：点击；2：文本

        setTheme(array.getBoolean(R.styleable.IconEditText_isWhiteTheme, true))
        val srcIcon = array.getDrawable(R.styleable.IconEditText_srcIcon)
        // A click-type right side (1) keeps the icon visible even when no srcIcon is given.
        ivIcon?.visibility = if (srcIcon == null && rightType != 1) View.GONE else View.VISIBLE//默认设置图标
        tvRight?.visibility = if (rightType == 2) View.VISIBLE else View.GONE//默认设置文本
        if (srcIcon != null) {
            ivIcon?.setImageDrawable(srcIcon)
        }

        val rightText = array.getString(R.styleable.IconEditText_right_text)
        tvRight?.text = rightText

        val hint = array.getText(R.styleable.IconEditText_hint)
        if (hint != null) {
            editText?.hint = hint
            textView?.hint = hint
        } else {
            // Without an explicit hint, the default depends on both types: optionType 0 with
            // rightType 1 gives the input-or-select hint, rightType 0 gives the input hint, any
            // other rightType 1 gives the select hint, and rightType 2 gives an empty hint.
            val hint2 = getDefaultHintByType(optionType, rightType)
            editText?.hint = hint2
            textView?.hint = hint2
        }
        val maxLength = array.getInt(R.styleable.IconEditText_android_maxLength, -1)
        val filters: MutableList<InputFilter> = ArrayList()
        if (maxLength > 0) {
            filters.add(InputFilter.LengthFilter(maxLength))
        }

        val isInputAmount = array.getBoolean(R.styleable.IconEditText_isInputAmount, false)
        if (isInputAmount) {
            filters.add(InputFilterFactory.createAmountInputFilter())

        }
        // Filters are assigned only when there is at least one, so a field with no maxLength and
        // no amount flag keeps the filters it was inflated with.
        if (filters.isNotEmpty()) {
            editText?.filters = filters.toTypedArray()
        }
        // -1 marks the attribute as absent, and the input type from the layout is then left as it
        // is.
        val inputType = array.getInt(R.styleable.IconEditText_android_inputType, -1)
        if (inputType > -1) {
            editText?.inputType = inputType
        }

        // The size comes back in pixels (by default 16dp converted), so it is applied with
        // COMPLEX_UNIT_PX to avoid a second sp scaling.
        val textSize = array.getDimensionPixelSize(
            R.styleable.IconEditText_textSize,
            ScreenUtils.dp2px(context, 16f)
        )
        editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        // optionType 0 shows only the edit field and 1 shows only the text view; any other value
        // hides both.
        editText?.visibility = if (optionType == 0) View.VISIBLE else View.GONE
        textView?.visibility = if (optionType == 1) View.VISIBLE else View.GONE

        val optionHeight = array.getInt(R.styleable.IconEditText_option_height, 0)//按钮高度，0：自适应，1: 撑满父容器
        //是否能输入回车，默认不能;只有输入框类型才能设置是否可换行输入
        if (optionHeight == 1 && optionType == 0) {
            editText?.setMaxLines(Int.MAX_VALUE)
        }
        array.recycle()
        setListeners()
    }


    /**
     * Taps also stop being reported, because each click handler checks this view's isEnabled; the
     * icon's own enabled state is left to setIconEnable.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        container?.isEnabled = enabled
        editText?.isEnabled = enabled
        textView?.isEnabled = enabled
    }

    /**
     * The getter returns the text of whichever child view is visible, or an empty string when both
     * are hidden. The setter writes both views, so the value survives a later setOptionType
     * switch. Setting the edit field's text also fires the TextWatcher, and with it the listener's
     * text callbacks.
     */
    @get:JvmName("getLeftTextStringProperty")
    @set:JvmName("setLeftTextStringProperty")
    var leftTextString: String? = null
        get() {
            val iconString: String? = if (editText?.visibility == View.VISIBLE)
                editText?.text?.toString()
            else if (textView?.visibility == View.VISIBLE)
                textView?.text?.toString()
            else
                ""
            return iconString
        }
        set(leftTextString) {
            field = leftTextString
            editText?.setText(leftTextString)
            textView?.text = leftTextString
        }

    /**
     * 主题
     *
     * @param isLightTheme true:背景白色的风格，false:背景是蓝色的风格
     */
    fun setTheme(isLightTheme: Boolean) {
        if (isLightTheme) {
            container?.setBackgroundResource(R.drawable.selector_options_storke)
        } else {
            container?.setBackgroundResource(R.drawable.selector_option)
        }
    }

    fun setOptionTitle(title: CharSequence) {
        tvTitle?.text = title
    }

    /**
     * 设置输入框的种类
     *
     * @param optionType 0：输入框;1：文本；
     */
    fun setOptionType(optionType: Int) {
        // Recomputes the default hint from the new type and the rightType read in init, which
        // replaces any hint set through the XML hint attribute.
        editText?.visibility = if (optionType == 0) View.VISIBLE else View.GONE
        textView?.visibility = if (optionType == 1) View.VISIBLE else View.GONE
        val hint = getDefaultHintByType(optionType, rightType)
        editText?.hint = hint
        textView?.hint = hint
    }

    /**
     * 设置点击事件
     */
    private fun setListeners() {
        container?.setOnClickListener {
            if (!isEnabled) {
                return@setOnClickListener
            }
            lisenter?.clickAllArea(id)
        }
        textView?.setOnClickListener {
            if (!isEnabled) {
                return@setOnClickListener
            }
            lisenter?.clickTextViewArea(id)
            // The text view fills the row, so a tap on it is a tap on the row as well.
            lisenter?.clickAllArea(id)
        }

        ivIcon?.setOnClickListener {
            if (!isEnabled) {
                return@setOnClickListener
            }
            if (isEqualClickIconOrAllArea) {
                lisenter?.clickAllArea(id)
            }
            lisenter?.clickIcon(id)
        }
        // Only the before and after callbacks are forwarded; afterTextChanged passes the final
        // Editable, after any input filters have already run.
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                lisenter?.beforeTextChanged(s, start, count, after, id)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                lisenter?.inputTextString(s, id)
            }
        })
    }

    fun getEditText(): EditText? {
        return editText
    }

    fun setLisenter(lisenter: IconEditTextLisenter?) {
        this.lisenter = lisenter
    }

    fun getLeftTextString(): String? = leftTextString

    fun setLeftTextString(leftTextString: String?) {
        this.leftTextString = leftTextString
    }

    /**
     * 设置Icon是否可用
     *
     * @param enable
     */
    fun setIconEnable(enable: Boolean) {
        // Only the icon's enabled state changes. A disabled view does not fire its click listener,
        // so icon taps stop while the rest of the row keeps working.
        ivIcon?.isEnabled = enable
    }

    /**
     * 根据左右按钮类型，设置输入框默认提示语
     *
     * @param optionType
     * @param rightType01 0：右侧无按钮；1：右侧为选择按钮
     * @return
     */
    private fun getDefaultHintByType(optionType: Int, rightType01: Int): String {
        return if (optionType == 0 && rightType01 == 1) {
            "请输入或选择"
        } else if (rightType01 == 0) {
            "请输入"
        } else if (rightType01 == 1) {
            "请选择"
        } else {
            ""
        }
    }

    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * needs; each one receives the id of the IconEditText that raised it.
     */
    interface IconEditTextLisenter {
        /**
         * 点击整个区域
         *
         * @param viewId
         */
        fun clickAllArea(viewId: Int) {}

        /**
         * 点击icon区域
         *
         * @param viewId
         */
        fun clickIcon(viewId: Int) {}

        /**
         * 点击TextView
         *
         * @param viewId
         */
        fun clickTextViewArea(viewId: Int) {}

        /**
         * 编辑框输入后的字符串
         *
         * @param s
         * @param viewId
         */
        fun inputTextString(s: Editable?, viewId: Int) {}

        /**
         * 编辑前
         * @param s      输入框当前内容
         * @param start  输入框开始位置
         * @param count  输入框加载的文字个数
         * @param after  改变之后内容个数
         * @param viewId viewId
         */
        fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
            viewId: Int
        ) {
        }

    }
}
