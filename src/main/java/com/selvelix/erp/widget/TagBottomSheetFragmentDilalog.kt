/*
 * Shows a bottom sheet where the user either types a new tag or taps one of the suggested tags,
 * which are laid out in wrapping rows. The suggestions are fetched from the server only when
 * previewType equals the NA code. Any other type leaves the list empty, so only typed entry is
 * possible. The single network subscription is tracked in a disposable container that is cleared
 * when the view is destroyed, so a late response is not delivered to a sheet whose view is gone.
 */
package com.selvelix.erp.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.databinding.LayoutTagBottomSheetBinding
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
import com.luck.picture.lib.utils.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Bottom sheet that reports one tag through lisenter, either typed or picked from the list, and
 * then dismisses itself. previewType is kept in the arguments, so the system can recreate the
 * sheet; lisenter is set only by newInstance, so a recreated sheet reports nothing and just
 * dismisses.
 */
class TagBottomSheetFragmentDilalog : CommonBottomSheetFragment<LayoutTagBottomSheetBinding>() {
    /**
     * Read from the arguments on every access instead of being cached, so it reflects what
     * newInstance stored and is null when no arguments were set.
     */
    val previewType: String? get() = arguments?.getString("previewType")
    private var lisenter: OnTagClickLisenter? = null
    private val mAdapter:TagAdapter by lazy{TagAdapter()}
    /**
     * clear() disposes the pending request but keeps the container usable, so a view recreated for
     * the same fragment can subscribe again.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Row direction with wrapping lets tags of different widths flow left to right and
        // continue on new lines instead of scrolling sideways.
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        manager.justifyContent = JustifyContent.FLEX_START
        manager.flexWrap = FlexWrap.WRAP
        binding?.recyclerView?.layoutManager = manager
        binding?.recyclerView?.adapter = mAdapter
        setLisenters()
        // Only the NA type loads suggestions; e.g. any other code skips the request and shows just
        // the input field.
        if(previewType==ServiceVehicleImageUrlType.NA.code){
            loadTags()
        }
    }

    private fun setLisenters() {
        binding?.apply {
            btnAdd.setOnClickListener {
                // Trimming makes whitespace-only input count as empty, so "   " shows the toast
                // and the sheet stays open.
                val text=editText.text?.toString()?.trim()
                if(text.isNullOrEmpty()){
                    ToastUtils.showToast(context,"标签名称不可为空")
                }else{
                    lisenter?.onTagClick(text)
                    dismiss()
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item=mAdapter.getItem(position)?:return@setOnItemClickListener
            lisenter?.onTagClick(item.name ?: return@setOnItemClickListener)
            dismiss()
        }
    }

    private fun loadTags() {
        // The request runs on the IO scheduler, and its result is delivered on the main thread
        // because the adapter may only be changed there.
        NetworkManager.create(BaseApiService::class.java)
            .commonHint("SVCIMGTAG")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseReponse<CommonHintDto>> {
                override fun onSubscribe(d: Disposable) {
                    // Registered so onDestroyView can cancel this request.
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseReponse<CommonHintDto>) {
                    // A response whose data is null leaves the list unchanged.
                    t.data?.let { mAdapter.addData(it) }
                }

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
        return LayoutTagBottomSheetBinding.inflate(inflater,container,false)
    }

    override fun getPeekHeight(): Int {
        // The peek height is based on half the screen height; e.g. a 2000 px screen passes 1000F
        // to NumberUtils.
        return NumberUtils.getPeekHeight(ScreenUtils.getScreenHeight()/2F, false)
    }

    class TagAdapter:BaseQuickAdapter<CommonHintDto,BaseViewHolder>(R.layout.item_tag_layout){
        override fun convert(holder: BaseViewHolder, item: CommonHintDto) {
            // Each suggestion is shown with a "# " prefix, e.g. a name of Front is shown as "#
            // Front".
            holder.setText(R.id.tvTag,"# ${item.name}")
        }
    }
    interface OnTagClickLisenter{
        fun onTagClick(tag:String)
    }

    companion object {
        @JvmStatic
        fun newInstance(previewType: String?, lisenter: OnTagClickLisenter) = TagBottomSheetFragmentDilalog().apply {
            arguments = Bundle().apply { putString("previewType", previewType) }
            this.lisenter = lisenter
        }
    }
}
