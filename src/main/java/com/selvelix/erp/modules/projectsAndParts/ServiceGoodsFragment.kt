/*
 * Shows a vertical list of ServiceGoodsDto items passed in through the fragment arguments.
 * newInstance stores the list under the "parts" key and initUI reads the same key, so the two must
 * match. After that the adapter's data is the working list: getServiceGoods reads it,
 * setServiceGoods replaces it, and the item decoration sizes its gaps from its length.
 */
package com.selvelix.erp.modules.projectsAndParts

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.adapter.ServiceGoodsAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.dto.ServiceGoodsDto
import com.selvelix.erp.databinding.FragmentRecyclerBinding
import com.selvelix.lib_base.utils.ScreenUtils

class ServiceGoodsFragment : VBaseFragment<FragmentRecyclerBinding>() {

    /**
     * Created lazily on first use, so the decoration, initUI and the getter and setter all share
     * this one adapter.
     */
    private val mAdapter by lazy { ServiceGoodsAdapter() }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)

        binding?.recyclerView?.layoutManager= LinearLayoutManager(activity)
        binding?.recyclerView?.adapter=mAdapter
        binding?.recyclerView?.addItemDecoration(object :RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The first row gets 24dp above it, the last row 12dp above and 24dp below, and
                // every other row 12dp above. With a single row only the first-row case matches,
                // so that row gets no bottom gap.
                val position = parent.getChildAdapterPosition(view)
                val itemCount = mAdapter.data.size
                if (position == 0){
                    outRect.top = ScreenUtils.dp2px(24f).toInt()
                }else if (position == itemCount - 1){
                    outRect.top = ScreenUtils.dp2px(12f).toInt()
                    outRect.bottom = ScreenUtils.dp2px(24f).toInt()
                }else{
                    outRect.top = ScreenUtils.dp2px(12f).toInt()

                }
            }

        })
        // This is null when the fragment was not built through newInstance, and the adapter then
        // receives null.
        val serviceGoods =arguments?.getParcelableArrayList<ServiceGoodsDto>("parts")
        mAdapter.setNewInstance(serviceGoods)
    }

    companion object {

        @JvmStatic
        fun newInstance(goods: ArrayList<ServiceGoodsDto>) =
            ServiceGoodsFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("parts", goods)
                    }
                }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecyclerBinding = FragmentRecyclerBinding.inflate(inflater,container,false)

    /**
     * Returns the adapter's current list, so changes made through the adapter or setServiceGoods
     * show up here.
     */
    fun getServiceGoods():List<ServiceGoodsDto>{
        return mAdapter.data
    }
    fun setServiceGoods(list:ArrayList<ServiceGoodsDto>){
        mAdapter.setNewInstance(list)
    }
}
