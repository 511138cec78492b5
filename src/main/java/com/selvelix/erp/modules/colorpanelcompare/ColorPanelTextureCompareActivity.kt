/*
 * Shows ColorPanelTextureDto items from the launching intent as a two-column grid. initData reads
 * the list from the extras under COLOR_PANEL_TEXTURES, sets up the RecyclerView, and hands the
 * list to the one adapter created with the activity. The view model and binding come from the
 * VMBaseActivity hooks.
 */
package com.selvelix.erp.modules.colorpanelcompare

import android.os.Build
import androidx.recyclerview.widget.GridLayoutManager

import com.selvelix.erp.adapter.ColorPanelTextureAngleAdapter
import com.selvelix.erp.base.VMBaseActivity
import com.selvelix.erp.bean.dto.ColorPanelTextureDto
import com.selvelix.erp.databinding.ActivityColorPanelTextureCompareBinding
import com.selvelix.erp.getViewModels

class ColorPanelTextureCompareActivity :
    VMBaseActivity<ActivityColorPanelTextureCompareBinding, ColorPanelTextureCompareViewModel>() {

    companion object {
        private const val TAG = "ColorPanelTextureCompar"
        const val COLOR_PANEL_TEXTURES = "color_panel_textures"
    }

    private val mAdapter = ColorPanelTextureAngleAdapter()

    override fun initViewModel(): ColorPanelTextureCompareViewModel {
        return getViewModels(ColorPanelTextureCompareViewModel::class)
    }

    override fun createViewBinding(): ActivityColorPanelTextureCompareBinding {
        return ActivityColorPanelTextureCompareBinding.inflate(layoutInflater)
    }

    override fun getTitleString(): String {
        return "图片详情"
    }

    override fun initVariableId(): Int {
        return 6
    }

    override fun initData() {
        super.initData()
        // Android 13 and later use the class-typed getParcelableArrayList, and older versions use
        // the untyped overload. If the extras or the key are missing, two default DTOs fill one
        // grid row.
        val data = intent?.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(COLOR_PANEL_TEXTURES, ColorPanelTextureDto::class.java)
            } else {
                it.getParcelableArrayList<ColorPanelTextureDto>(COLOR_PANEL_TEXTURES)
            }
        } ?: arrayListOf(ColorPanelTextureDto(), ColorPanelTextureDto())
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(this@ColorPanelTextureCompareActivity, 2)
            adapter = mAdapter
            // The grid does not take part in nested scrolling with a parent.
            isNestedScrollingEnabled = false
        }
        mAdapter.setNewInstance(data)
    }
}
