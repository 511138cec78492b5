/*
 * Shows a fixed set of promotional videos in a two-column grid and opens a preview when one is
 * tapped. The list is built locally by getGuangXuanFiles, which pairs each display title with a
 * URL from getFilePath. In initUI the list is handed to one adapter that lives as long as the
 * fragment. A tap looks the item up by position and passes its URL and title to
 * PictureSelectorUtils as a one-item preview list.
 */
package com.selvelix.erp.modules.spraymanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.selvelix.erp.R
import com.selvelix.erp.adapter.TenantConvertVideoAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.GuangXuanFileDto
import com.selvelix.erp.databinding.FragmentGuangXuanFilesBinding
import com.selvelix.erp.pictures.newLocalMedia
import com.selvelix.erp.pictures.name
import com.selvelix.erp.utils.PictureSelectorUtils
import com.selvelix.erp.utils.SpanItemDecoration
import com.selvelix.lib_base.utils.ScreenUtils
import com.luck.picture.lib.entity.LocalMedia

class TenantConvertVideoFragment : VBaseFragment<FragmentGuangXuanFilesBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): TenantConvertVideoFragment {
            return TenantConvertVideoFragment()
        }
    }

    /**
     * Created on first access in initUI and kept for the fragment's lifetime, so a recreated view
     * reuses it and setNewInstance replaces its data.
     */
    private val mAdapter by lazy {
        TenantConvertVideoAdapter()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGuangXuanFilesBinding {
        // Passing false leaves attaching the inflated view to the fragment host.
        return FragmentGuangXuanFilesBinding.inflate(inflater, container, false);
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.recyclerView?.adapter = mAdapter
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
        // The span count of 2 matches the GridLayoutManager; the 12dp gap is converted to pixels
        // and truncated to an Int.
        binding?.recyclerView?.addItemDecoration(
            SpanItemDecoration(
                2,
                ScreenUtils.dp2px(12f).toInt()
            )
        )
        mAdapter.setNewInstance(getGuangXuanFiles())
        mAdapter.addChildClickViewIds(R.id.btn)

        // Tapping an item opens a preview of its video
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItemOrNull(position)
            // Skips the preview when the position no longer maps to an item in the adapter.
            if (item != null) {
                // The preview always gets a single-element list, so the start index is 0.
                PictureSelectorUtils.openPreview(
                    activity,
                    false,
                    false,
                    false,
                    false,
                    false,
                    arrayListOf<LocalMedia>(newLocalMedia(item.fileUrl).apply {
                        // Copies the display title onto the media entry rather than relying on the
                        // URL's file name.
                        name = item.fileName;
                    }),
                    0
                );
            }
        }
    }

    /**
     * Returns a new list of 14 entries on each call, and their order here sets their order in the
     * grid.
     */
    private fun getGuangXuanFiles(): ArrayList<GuangXuanFileDto> {
        return ArrayList<GuangXuanFileDto>().also { list ->
            list.add(GuangXuanFileDto("示范店公司宣传", getFilePath("宣传片.mp4")))
            list.add(GuangXuanFileDto("巴斯夫鹦鹉漆宣传", getFilePath("巴斯夫鹦鹉宣传.mp4")))
            list.add(GuangXuanFileDto("示范店干磨系统宣传", getFilePath("示范店中央集尘干磨系统宣传.mp4")))
            list.add(GuangXuanFileDto("示范店喷漆环保说明", getFilePath("示范店喷漆环保说明.mp4")))
            list.add(GuangXuanFileDto("示范店十八道工艺流程", getFilePath("示范店十八道工艺流程（视频）.mp4")))
            list.add(GuangXuanFileDto("喷漆营销话术培训", getFilePath("喷漆营销话术培训.mp4")))

            list.add(GuangXuanFileDto("干磨比水磨的优势", getFilePath("干磨比水磨的优势.mp4")))
            list.add(GuangXuanFileDto("汽车油性漆的有害物质真有这么多吗？", getFilePath("汽车油性漆的有害物质真有这么多吗？.mp4")))
            list.add(GuangXuanFileDto("水性漆对比油性漆的优势", getFilePath("水性漆对比油性漆的优势.mp4")))
            list.add(GuangXuanFileDto("为什么喷漆比别人贵?", getFilePath("为什么喷漆比别人贵？.mp4")))
            list.add(GuangXuanFileDto("示范店工艺流程比其他地方好在哪里?", getFilePath("示范店工艺流程比其他地方好在哪里？.mp4")))
            list.add(GuangXuanFileDto("示范店喷漆和其他地方区别", getFilePath("示范店喷漆和其他地方区别.mp4")))
            list.add(GuangXuanFileDto("示范店用的什么油漆?", getFilePath("示范店用的什么油漆？.mp4")))
            list.add(GuangXuanFileDto("终身质保都保什么?", getFilePath("终身质保都保什么？.mp4")))
        }
    }

    /**
     * The suffix is appended verbatim to a fixed base directory, so each name must match the
     * remote file exactly, including full-width punctuation.
     */
    private fun getFilePath(suffixPath: String) =
        "https://resource.demo-shop.example/convert/广宣文件/$suffixPath"
}
