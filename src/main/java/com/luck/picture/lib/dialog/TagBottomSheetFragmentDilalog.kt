/*
 * Bottom sheet for picking a tag, either typed into the edit box or tapped in a wrapping list,
 * which reports the choice to the listener and then dismisses. newInstance stores previewType and
 * the listener. onViewCreated sets up the flex layout, the adapter and the click handlers. It
 * fetches suggested tags from the network only when previewType equals the NA code. That request's
 * subscription is held in a composite disposable that is cleared when the view is destroyed.
 */
package com.luck.picture.lib.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvelix.lib_base.BaseApiService
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.enums.ServiceVehicleImageUrlType
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.NumberUtils
import com.selvelix.lib_base.utils.ScreenUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.luck.picture.lib.adapter.TagAdapter
import com.luck.picture.lib.databinding.LayoutTagBottomSheetBinding
import com.luck.picture.lib.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * previewType is kept in the arguments, so the system can recreate the sheet; lisenter is set only
 * by newInstance, so a recreated sheet reports nothing and just dismisses.
 */
class TagBottomSheetFragmentDilalog : CommonBottomSheetFragment<LayoutTagBottomSheetBinding>() {

    /**
     * Read from the arguments on each access, so it is null when no arguments or no such key
     * exist.
     */
    val previewType: String? get() = arguments?.getString("previewType")
    private var lisenter: OnTagClickLisenter? = null

    interface OnTagClickLisenter{

        fun onTagClick(tag:String)
    }

    /**
     * The lazy adapter belongs to the fragment instance, not the view, so it outlives a destroyed
     * view.
     */
    private val mAdapter by lazy {
        TagAdapter()
    }

    private val compositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes pending requests but leaves the container usable, so a recreated view
        // can register new subscriptions.
        compositeDisposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START// 水平方向靠左边
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        // Rows start at the left and wrap, so tags of different widths pack like words in a
        // paragraph.
        binding?.recyclerView?.layoutManager = flexboxLayoutManager
        binding?.recyclerView?.adapter = mAdapter

        setLisenters()

        if (previewType == ServiceVehicleImageUrlType.NA.code){
            loadTags()
        }

    }

    private fun setLisenters(){
        binding?.btnAdd?.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, and a null binding also yields
            // null and shows the toast.
            val text = binding?.editText?.text?.toString()?.trim()
            if (text.isNullOrEmpty()){
                ToastUtils.showToast(context,"标签名称不可为空")
                return@setOnClickListener
            }

            lisenter?.onTagClick(text)
            dismiss()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            lisenter?.onTagClick(item.name)
            dismiss()
        }
    }


    private fun loadTags(){
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // adapter is only touched on the UI thread.
        NetworkManager.create(BaseApiService::class.java)
            .commonHint("SVCIMGTAG")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Observer<BaseReponse<CommonHintDto>>{
                override fun onSubscribe(d: Disposable) {
                    // Registering the disposable lets onDestroyView cancel an in-flight request
                    // before it reaches the adapter.
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseReponse<CommonHintDto>) {
                    val data = t.data
                    data?.let {
                        // Results are appended to whatever the adapter already holds, not swapped
                        // in.
                        mAdapter.addData(it)
                    }
                }

                // Failures are dropped: the list stays as it is and the user can still type a tag.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutTagBottomSheetBinding {
        return LayoutTagBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun getPeekHeight(): Int {
        // Half the screen height in pixels, such as 1000f on a 2000 px screen, is handed to
        // NumberUtils.getPeekHeight to get the collapsed height.
        return NumberUtils.getPeekHeight(ScreenUtils.getScreenHeight() / 2f,false)
    }

    companion object {
        /**
         * Lets Java callers use TagBottomSheetFragmentDilalog.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(previewType: String?, lisenter: OnTagClickLisenter) = TagBottomSheetFragmentDilalog().apply {
            arguments = Bundle().apply { putString("previewType", previewType) }
            this.lisenter = lisenter
        }
    }
}
