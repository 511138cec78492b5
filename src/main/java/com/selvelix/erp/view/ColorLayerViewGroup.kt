/*
 * Builds a horizontal row holding one ColorLayerTextView each for COLOR and PEARL, tagged with
 * their layer and using this group as their click listener. setUI derives the add view's
 * visibility, the pearl tab's visibility and both tabs' selection from procedureType,
 * selectedColorLayer and isCanableEdite. setmProcedureType changes those values and reapplies
 * setUI, while onClick moves the selection and reports it to the registered lisenter. The add view
 * is found by ADD_VIEW_TAG and only takes effect if some view in the group carries that tag.
 */
package com.selvelix.erp.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvelix.erp.R
import com.selvelix.erp.bean.enum_.ColorLayer
import com.selvelix.erp.bean.enum_.ProcedureType
import com.selvelix.lib_base.utils.ScreenUtils

class ColorLayerViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr), View.OnClickListener {

    //工艺类型
    private var procedureType = ProcedureType.STEPS_2

    //当前选中色层
    private var selectedColorLayer: ColorLayer = ColorLayer.COLOR

    //是否可编辑
    private var isCanableEdite: Boolean = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL


        // The attribute is read before setUI so that the first layout pass uses the XML value.
        context.obtainStyledAttributes(attrs,R.styleable.ColorLayerViewGroup).also {
            //是否可编辑
            isCanableEdite = it.getBoolean(R.styleable.ColorLayerViewGroup_clv_can_edite,false)
        }.recycle()

        initWidgets()

        // This must follow initWidgets, since setUI finds the tabs by their tags.
        setUI()
    }

    private var addView: View ?= null
    private var colorView: View ?= null
    private var pearView: View ?= null
    private fun getAddView(): View?{
        if(null == addView){
            // When the lookup fails, the cache stays null, so the next call searches again.
            addView = findViewWithTag(ADD_VIEW_TAG) ?: return null
        }
        return addView
    }
    private fun getColorView(): View?{
        if(null == colorView){
            colorView = findViewWithTag(ColorLayer.COLOR) ?: return null
        }
        return colorView
    }
    private fun getPearView(): View?{
        if(null == pearView){
            pearView = findViewWithTag(ColorLayer.PEARL) ?: return null
        }
        return pearView
    }

    /**
     * 初始化控件
     */
    private fun initWidgets() {
        //色层view
        val layerColorLayerView = createLayerView(ColorLayer.COLOR)
        addView(layerColorLayerView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))

        //珠光色层view
        val pearlColorLayerView = createLayerView(ColorLayer.PEARL)
        addView(pearlColorLayerView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                setMargins(ScreenUtils.dp2px(24f).toInt(),0,0,0)
            })

    }

    private fun setUI() {
        // When editable, the add view shows for every type except STEPS_3; for example, STEPS_2
        // with clv_can_edite true shows it. When not editable, it is always hidden.
        val isAddViewVisible = if(isCanableEdite){
            //可编辑的情况，只有在非三色情况才显示
            procedureType != ProcedureType.STEPS_3
        } else {
            false
        }
        getAddView()?.visibility = if (isAddViewVisible) VISIBLE else GONE

        //珠光色层
        val shouldShowPearlColorLayer = procedureType == ProcedureType.STEPS_3
        // With the default STEPS_2, the pearl tab starts hidden.
        getPearView()?.visibility = if (shouldShowPearlColorLayer) VISIBLE else GONE

        //刷新选中状态
        getColorView()?.isSelected = selectedColorLayer.code == ColorLayer.COLOR.code
        getPearView()?.isSelected  = selectedColorLayer.code == ColorLayer.PEARL.code
    }

    /**
     * @param type 工艺类型
     * @param colorLayer 色层
     * @param canable 是否可编辑：多了个加号方便添加配方工艺
     */
    fun setmProcedureType(type: ProcedureType,
                          colorLayer: ColorLayer? = null,
                          canable: Boolean? = null) {
        this.procedureType = type
        // Null arguments keep the current layer and editability.
        colorLayer?.let { selectedColorLayer = it }
        canable?.let { isCanableEdite = it }
        setUI()
    }

    fun getmColorLayer(): ColorLayer {
        return selectedColorLayer
    }

    fun setColorLayerClickLisenter(li: OnColorLayerViewGroupClickLisenter){
        lisenter = li
    }
    private var lisenter: OnColorLayerViewGroupClickLisenter ?= null

    override fun onClick(v: View?) {
        if (v == null) return
        // Switching to STEPS_3 shows the pearl tab and hides the add view. The synthetic click
        // then runs the normal path, which selects pearl and notifies lisenter. If pearl was
        // already the selected layer, the click stops at the isSelected check and nothing is
        // reported.
        if(v.tag == ADD_VIEW_TAG) {//加号点击
            setmProcedureType(ProcedureType.STEPS_3)
            getPearView()?.performClick()
            return
        }
        // Clicking the tab that is already selected neither changes state nor notifies lisenter.
        if (v.isSelected) return
        val colorLayer = v.tag as ColorLayer? ?: return
        selectedColorLayer = colorLayer
        // Only ColorLayerTextView children are cleared before the clicked tab is marked selected.
        cancelAllSelected()
        v.isSelected = true

        lisenter?.onToggleColorLayer(selectedColorLayer)
    }

    private fun cancelAllSelected() {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if(child is ColorLayerTextView){
                if (child.isSelected) {
                    child.isSelected = false
                }
            }

        }
    }

    private fun createLayerView(colorLayer: ColorLayer): ColorLayerTextView{
        return ColorLayerTextView(context).apply {
            text = colorLayer.message
            tag = colorLayer
            // The initial selection follows selectedColorLayer, which is COLOR by default.
            isSelected = colorLayer.code == selectedColorLayer.code
            setOnClickListener(this@ColorLayerViewGroup)

        }
    }


    companion object {
        const val ADD_VIEW_TAG = "ADD"
    }

    interface OnColorLayerViewGroupClickLisenter {
        fun onToggleColorLayer(colorLayer: ColorLayer?)
    }
}
