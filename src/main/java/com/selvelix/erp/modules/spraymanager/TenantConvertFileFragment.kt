/*
 * Shows a fixed list of downloadable files chosen by a type argument, lets the user check entries
 * singly or all at once, and copies the checked entries' URLs to the clipboard. newInstance stores
 * the type in the arguments, and initData reads it back into mType. initUI then builds the list
 * from mType and wires the row, select-all and copy handlers. The handlers share the adapter's
 * items, whose isChecked flags drive the select-all state, the multi-select bar and the copied
 * text.
 */
package com.selvelix.erp.modules.spraymanager

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.adapter.TenantConvertFileAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.GuangXuanFileDto
import com.selvelix.erp.databinding.FragmentGuangXuanFilesBinding
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.utils.AppUtils
import kotlin.jvm.JvmStatic

class TenantConvertFileFragment : VBaseFragment<FragmentGuangXuanFilesBinding>() {

    /**
     * Defaults to the promotional list when no type argument arrives. generateFiles treats any
     * value other than the promotional or download types as the fallback list.
     */
    private var mType = TYPE_GUANG_XUAN
    private val mAdapter by lazy { TenantConvertFileAdapter() }

    companion object {
        const val TYPE_GUANG_XUAN = "guangxuan"
        const val TYPE_TOGGLE     = "toggle"
        const val TYPE_FILE_DOWNLOAD = "fileDownload"

        @JvmStatic
        fun newInstance(type: String): TenantConvertFileFragment =
            TenantConvertFileFragment().apply {
                // The key "type" must match the one read in initData.
                arguments = Bundle().apply { putString("type", type) }
            }
    }

    override fun initData() {
        super.initData()
        // Must run before initUI calls generateFiles, or the list is built from the default type.
        mType = arguments?.getString("type") ?: TYPE_GUANG_XUAN
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.root?.setBackgroundColor(Color.WHITE)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = mAdapter
        mAdapter.setNewInstance(generateFiles())
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            item.isChecked = !item.isChecked
            mAdapter.notifyItemChanged(position)

            binding?.tvAllSelect?.let { allSelect ->
                allSelect.isSelected = mAdapter.data.all { it.isChecked }
            }

            // Show the multi-select bar once anything is checked, hide it when nothing is
            if (mAdapter.data.any { it.isChecked }) {
                // Visibility is written only when it changes state. Because only VISIBLE and GONE
                // are tested, a bar left INVISIBLE is not changed by this listener.
                if (binding?.llMultiSelectContainer?.visibility == View.GONE) {
                    binding?.llMultiSelectContainer?.visibility = View.VISIBLE
                }
            } else if (binding?.llMultiSelectContainer?.visibility == View.VISIBLE) {
                binding?.llMultiSelectContainer?.visibility = View.GONE
            }
        }
        binding?.tvAllSelect?.setOnClickListener {
            it.isSelected = !it.isSelected
            // Every item takes the new select-all state, and then the whole list is redrawn.
            mAdapter.data.forEach { data -> data.isChecked = it.isSelected }
            mAdapter.notifyDataSetChanged()
            // Visibility follows the select-all state directly instead of rechecking each item.
            binding?.llMultiSelectContainer?.visibility = if (it.isSelected) View.VISIBLE else View.GONE
        }

        binding?.llCopyLink?.setOnClickListener {
            // Only checked items are copied, joined by a blank line. For example, two checked
            // files with URLs A and B give "A", an empty line, then "B".
            AppUtils.copy2clipboard(context, mAdapter.data
                .filter { data -> data.isChecked }
                .joinToString("\n\n") { data -> data.fileUrl })
            ToastUtils.showToast("复制成功")
        }
    }

    private fun generateFiles(): ArrayList<GuangXuanFileDto> {
        val files = arrayListOf<GuangXuanFileDto>()
        // Only this branch passes a third argument to GuangXuanFileDto. TYPE_TOGGLE and any
        // unknown type fall through to the last branch.
        if (mType == TYPE_GUANG_XUAN) {
            files.add(GuangXuanFileDto("示例行面向车主的宣传折页_C端", getGuangXuanFileUrl("示例行面向车主的宣传折页_C端（图文）.zip"), "图文"))
            files.add(GuangXuanFileDto("示例行喷漆环保宣传手册", getGuangXuanFileUrl("示例行喷漆环保宣传手册（图文）.zip"), "图文"))
            files.add(GuangXuanFileDto("示例行车主喷涂讲解常用话术", getGuangXuanFileUrl("示例行车主喷涂讲解常用话术（图文）.pdf"), "图文"))
            files.add(GuangXuanFileDto("示例行短视频拍摄规范", getGuangXuanFileUrl("示例行短视频拍摄规范（图文）.pptx"), "图文"))
            files.add(GuangXuanFileDto("示例行合作网点品牌广宣支持", getGuangXuanFileUrl("示例行合作网点品牌广宣支持（图文）.pdf"), "图文"))
            files.add(GuangXuanFileDto("示例行教你学抖音", getGuangXuanFileUrl("示例行教你学抖音（图文）.pdf"), "图文"))
            files.add(GuangXuanFileDto("示例行体验式营销服务讲解", getGuangXuanFileUrl("示例行体验式营销服务讲解（图文）.pdf"), "图文"))
            files.add(GuangXuanFileDto("示例行营销活动落地解决方案", getGuangXuanFileUrl("示例行营销活动落地解决方案（图文）.pdf"), "图文"))
        } else if (mType == TYPE_FILE_DOWNLOAD) {
            files.add(GuangXuanFileDto("检测报告-示例行", getGuangXuanFileUrl("检测报告-示例行.zip")))
            files.add(GuangXuanFileDto("检测报告-鹦鹉90", getGuangXuanFileUrl("检测报告-鹦鹉90.zip")))
            files.add(GuangXuanFileDto("检测报告-RM", getGuangXuanFileUrl("检测报告-RM.zip")))
            files.add(GuangXuanFileDto("鹦鹉MSDS", getGuangXuanFileUrl("鹦鹉MSDS.zip")))
            files.add(GuangXuanFileDto("示例行MSDS", getGuangXuanFileUrl("示例行MSDS.zip")))
            files.add(GuangXuanFileDto("示例行TDS", getGuangXuanFileUrl("示例行TDS.zip")))
        } else {
            files.add(GuangXuanFileDto("Logo的使用标准", getFileUrl("01.logo的使用标准.zip")))
            files.add(GuangXuanFileDto("品牌灯箱门楣及指示牌", getFileUrl("02.品牌灯箱门楣及指示牌.zip")))
            files.add(GuangXuanFileDto("墙面广告及易拉宝", getFileUrl("03.墙面广告及易拉宝.zip")))
            files.add(GuangXuanFileDto("工位设备安装指南", getFileUrl("04.工位设备安装指南.zip")))
            files.add(GuangXuanFileDto("喷涂车间设备设施标准配置清单", getFileUrl("喷涂车间设备设施标准配置清单.pdf")))
            files.add(GuangXuanFileDto("示例行合作网点切换及应用广告使用规范", getFileUrl("示例行合作网点切换及应用广告使用规范.pdf")))
        }
        return files
    }

    /**
     * The suffix is inserted as-is, with no URL encoding, after a fixed base path.
     */
    private fun getFileUrl(suffixPath: String) = "https://resource.files.example/convert/切换文件/${suffixPath}"

    private fun getGuangXuanFileUrl(suffixPath: String) = "https://resource.files.example/convert/广宣文件/${suffixPath}"

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentGuangXuanFilesBinding.inflate(inflater, container, false)
}
