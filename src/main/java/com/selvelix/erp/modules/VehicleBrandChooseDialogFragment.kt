/*
 * Shows a two-level bottom-sheet picker. The first level is a brand list with an initial-letter
 * index; tapping a brand opens the second level, that brand's model list. Tapping a model sends
 * the brand and model to a BrandChooseLisenter and closes the sheet. The search box filters
 * whichever level mCurrentLevel names, with spaces removed and case ignored. setCurrentLevel
 * rewrites the search text, and that rewrite fires the text watcher, so every level switch also
 * re-runs searchKeywod for the new level.
 */
package com.selvelix.erp.modules

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.bean.reponse.Model
import com.selvelix.erp.bean.reponse.VehicleBrandBean
import com.selvelix.erp.bean.reponse.WordsBean
import com.selvelix.erp.databinding.BottomSheetBrandChooseLayoutBinding
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.widget.HoverItemDecoration
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.utils.ScreenUtils
import com.selvelix.lib_base.view.BottomSheetModel

class VehicleBrandChooseDialogFragment :
    CommonBottomSheetFragment<BottomSheetBrandChooseLayoutBinding>() {

    /**
     * 所有车品牌数据列表(包含车型)
     */
    private var mBrandList = arrayListOf<VehicleBrandBean>()

    /**
     * 监听
     */
    private var lisenter: BrandChooseLisenter? = null

    /**
     * 当前车型品牌
     */
    private var mCurrentBrandBean: VehicleBrandBean? = null


    /**
     * 品牌列表
     */
    private val mAdapter by lazy {
        BrandListAdapter<VehicleBrandBean>()
    }

    /**
     * 车型列表
     */
    private val mAdapter1 by lazy {
        BrandListAdapter<Model>()
    }

    /**
     * 首字母索引列表
     */
    private val mWordsAdapter by lazy {
        WordListAdapter()
    }

    /**
     * 吸顶菜单高度
     */
    private val mDividerHeight by lazy {
        ScreenUtils.dp2px(24f).toInt()
    }

    /**
     * 品牌列表头部吸顶分割线
     */
    private val itemDecoration by lazy {
        // Stays null if first read while the fragment has no context; the sticky header is then
        // never added and every isAddHeader write is skipped.
        context?.let {
            HoverItemDecoration(it, mDividerHeight, true)
        }
    }

    /**
     * 是哪个级别(1:品牌,2:车型)
     */
    private var mCurrentLevel = 1

    /**
     * 当前车型列表
     */
    private var mCurrentModelList = arrayListOf<Model>()

    /**
     * 搜索的关键字(1级)
     */
    private var searchKeywordLevel1: String? = ""

    /**
     * Puts the brand list and listener straight onto the new instance; the list is kept by
     * reference and is the source for the full brand list and every brand filter.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            list: ArrayList<VehicleBrandBean>,
            li: BrandChooseLisenter
        ) =
            VehicleBrandChooseDialogFragment().apply {
                this.mBrandList = list
            this.lisenter = li
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetBrandChooseLayoutBinding {
        return BottomSheetBrandChooseLayoutBinding.inflate(inflater, container, false)
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.EXACTLY
    }

    /**
     * Each resume scrolls brands to the top, clears the saved brand keyword and asks for level 1.
     * setCurrentLevel returns at once when already at level 1, so views change only if the sheet
     * was left showing models. The sticky header is on only when the typed text, with spaces
     * removed, is empty.
     */
    override fun onResume() {
        super.onResume()
        binding?.recyclerView?.scrollToPosition(0)
        searchKeywordLevel1 = ""
        setCurrentLevel(1)
        itemDecoration?.isAddHeader =
            binding?.searchContainer?.inputString?.replace(" ", "").isNullOrEmpty()
    }

    override fun initViews() {

        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = mAdapter
        mAdapter.setNewInstance(mBrandList)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as VehicleBrandBean
            // A brand whose models is null is ignored, so the sheet stays at level 1.
            val models = bean.models ?: return@setOnItemClickListener
            mCurrentModelList = models
            mCurrentBrandBean = bean
            // Saves the brand-level text before setCurrentLevel(2) clears the box, so Back can
            // restore the same filter.
            searchKeywordLevel1 = binding?.searchContainer?.inputString
            mAdapter1.setNewInstance(mCurrentModelList)
            setCurrentLevel(2)
        }

        binding?.recyclerView1?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView1?.adapter = mAdapter1

        mAdapter1.setOnItemClickListener { adapter, view, position ->
            val model = adapter.getItem(position) as Model?
            lisenter?.chooseItemBrandAndModel(mCurrentBrandBean, model)
            dismiss()
        }

        binding?.btnBack?.setOnClickListener {
            setCurrentLevel(1)
        }

        // Builds the index letters from the uppercase first character of each brand's nameHint,
        // keeping only the first appearance of each letter in list order. For nameHints "aodi",
        // "baoma", "benchi", "aston" this gives A, B: "benchi" matches its predecessor and "aston"
        // is already present.
        val words = arrayListOf<String>()
        mBrandList.forEachIndexed { index, it ->
            if (index == 0) {
                words.add(
                    it.nameHint.first().toString().uppercase()
                )
            } else {
                // A missing hint becomes the text "NULL" here, which compares equal only to
                // another missing hint.
                val pre = mBrandList[index - 1]?.nameHint?.firstOrNull()
                    .toString().uppercase()
                val cur = it?.nameHint?.firstOrNull()
                    .toString().uppercase()
                if (pre != cur && !words.contains(cur)) {
                    words.add(it.nameHint.first().toString().uppercase())
                }
            }
        }

        val wordsList = arrayListOf<WordsBean>()
        // Only the letter equal to the first brand's initial starts selected; an empty brand list
        // yields no letters at all.
        words.forEach {
            //设置是否选中
            val select = if(mBrandList.isNotEmpty()){
                "${mBrandList[0].nameHint.firstOrNull()}".uppercase()
            }else{
                ""
            }
            wordsList.add(WordsBean(it, it == select))
        }

        binding?.rvWord?.layoutManager = LinearLayoutManager(activity)
        binding?.rvWord?.adapter = mWordsAdapter
        mWordsAdapter.setNewInstance(wordsList)
        // Jumps the visible list to the first row whose initial matches the tapped letter, then
        // highlights that letter even when no row matches.
        mWordsAdapter.setOnItemClickListener { _, _, position ->
            val item = mWordsAdapter.getItem(position)?:return@setOnItemClickListener
            var pos = -1
            var manager : RecyclerView.LayoutManager? = null
            if(binding?.recyclerView?.isVisible == true){
                pos = mAdapter.findFirstIndexPosition(item)
                if(pos != -1) {
                    binding?.recyclerView?.scrollToPosition(pos)
                    manager = binding?.recyclerView?.layoutManager
                }
            }else if(binding?.recyclerView1?.isVisible == true){
                pos = mAdapter1.findFirstIndexPosition(item)
                if(pos != -1) {
                    binding?.recyclerView1?.scrollToPosition(pos)
                    manager = binding?.recyclerView1?.layoutManager
                }
            }
            // An offset of 0 puts the found row at the very top rather than merely on screen; this
            // runs only when a row was found, since manager stays null otherwise.
            if(manager is LinearLayoutManager){
                manager.scrollToPositionWithOffset(pos, 0)
            }
            mWordsAdapter.notifyChangeItemStatus(position)
        }

        // Keeps the index highlight in step with scrolling by mapping the first visible brand to
        // its letter. NO_POSITION, meaning nothing is laid out, and items with no matching letter
        // leave the highlight unchanged.
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition: Int =
                        layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                        return
                    }
                    val item = mAdapter.getItem(firstVisibleItemPosition)
                    val position = mWordsAdapter.findPositionByFirstVisibleItem(item)
                    if(position != -1){
                        mWordsAdapter.notifyChangeItemStatus(position)
                    }
                }
            }
        })

        // Does the same highlight sync for the model list, using the same letter index.
        binding?.recyclerView1?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition: Int =
                        layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                        return
                    }
                    val item = mAdapter1.getItem(firstVisibleItemPosition)
                    val position = mWordsAdapter.findPositionByFirstVisibleItem(item)
                    if(position != -1){
                        mWordsAdapter.notifyChangeItemStatus(position)
                    }
                }
            }
        })

        // Only the brand list gets the sticky letter header.
        itemDecoration?.let {
            binding?.recyclerView?.addItemDecoration(it)
        }

        binding?.searchContainer?.addTextChangedLisenter(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Removes spaces before searching, so "bao ma" searches "baoma". This runs on typing
            // and also on every setText made by setCurrentLevel.
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                val keword = input.replace(" ", "")
                searchKeywod(keword)
            }

        })


    }

    /**
     * 设置级别
     */
    private fun setCurrentLevel(level: Int) {
        // A request for the current level does nothing, which also leaves the search text
        // untouched.
        if (mCurrentLevel == level) return
        // The level is stored before setText below because the text watcher calls searchKeywod,
        // which reads mCurrentLevel to choose which list to filter.
        mCurrentLevel = level
        val model = mCurrentLevel == 1
        binding?.recyclerView?.isVisible = model
        binding?.rvWord?.isVisible = model
        binding?.recyclerView1?.isVisible = !model
        binding?.btnBack?.isVisible = !model
        binding?.tvTitle?.let {
            it.text = if (model) "车品牌选择" else mCurrentBrandBean?.name
        }
        // Level 1 restores the saved brand keyword and level 2 starts empty. The text watcher then
        // refreshes the shown list, so entering a brand shows its full model list.
        binding?.searchContainer?.inputView?.setText(
            if (model) StringUtils.handleEmptyString(
                searchKeywordLevel1
            ) else ""
        )
        // Moves the cursor to the end of the new text.
        binding?.searchContainer?.inputView?.setSelection(binding?.searchContainer?.inputString?.length ?: 0)
    }

    /**
     * 按关键字搜索品牌或车型
     */
    private fun searchKeywod(keyword: String?) {
        // An empty keyword restores the full brand list with the letter index and sticky header.
        // Any other keyword hides both while filtered rows are shown.
        if (mCurrentLevel == 1) {
            if (keyword.isNullOrEmpty()) {
                itemDecoration?.isAddHeader = true
                binding?.rvWord?.isVisible = true
                mAdapter.setNewInstance(mBrandList)
            } else {
                itemDecoration?.isAddHeader = false
                binding?.rvWord?.isGone = true
                // Keeps an item when its name or nameHint contains the keyword ignoring case, so
                // "bmw" matches "BMW"; an item with both fields null never matches.
                val list = mBrandList.filter {
                    it.name?.contains(keyword, true) == true || it.nameHint?.contains(
                        keyword,
                        true
                    ) == true
                }.toMutableList()
                mAdapter.setNewInstance(list)
            }
            binding?.recyclerView?.scrollToPosition(0)
        } else {
            // The model level filters only the tapped brand's models, mCurrentModelList, by the
            // same rule.
            if (keyword.isNullOrEmpty()) {
                mAdapter1.setNewInstance(mCurrentModelList)
            } else {
                val list = mCurrentModelList.filter {
                    it.name?.contains(keyword, true) == true || it.nameHint?.contains(
                        keyword,
                        true
                    ) == true
                }.toMutableList()
                mAdapter1.setNewInstance(list)
            }
            // Each search returns the shown list to its first row.
            binding?.recyclerView1?.scrollToPosition(0)
        }
    }


    /**
     * The caller implements this to receive the chosen brand and model; it is called once per
     * pick, just before the sheet closes.
     */
    interface BrandChooseLisenter {
        fun chooseItemBrandAndModel(brand: VehicleBrandBean?, model: Model?)
    }
}
