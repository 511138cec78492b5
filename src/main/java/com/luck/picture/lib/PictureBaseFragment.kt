/*
 * Base fragment for previewing one LocalMedia item, with an optional tag button and remark field.
 * A subclass supplies the ViewBinding, and onViewCreated then runs initDatas, initViews and
 * setLisenters in that order. The tag and remark views are found by matching the binding against
 * FragmentPictureBinding or FragmentVideoBinding; any other binding yields null, so those steps do
 * nothing. Tag picks and remark edits are written back into localMedia and mark the parent
 * PictureExternalPreviewFragment as changed. localMedia and config must be ready before the view
 * is created, because initDatas reads them at that point.
 */
package com.luck.picture.lib

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.luck.picture.lib.config.PictureSelectionConfig
import com.selvelix.erp.databinding.FragmentPictureBinding
import com.selvelix.erp.databinding.FragmentVideoBinding
import com.luck.picture.lib.dialog.TagBottomSheetFragmentDilalog
import com.luck.picture.lib.entity.LocalMedia
import androidx.fragment.app.Fragment

abstract class PictureBaseFragment<V : ViewBinding> : Fragment() {
    /**
     * 子类ViewBinding实例对象
     */
    private var binding: V? = null

    /**
     * 是否显示标签view
     */
    protected var isShowTag = false

    /**
     * 是否显示备注view
     */
    protected var isShowRemark = false

    /**
     * 当前预览的资源
     */
    var localMedia: LocalMedia? = null
    /**
     * 配置对象
     */
    protected val config: PictureSelectionConfig by lazy { PictureSelectionConfig.getInstance() }
    /**
     * 预览类型
     */
    protected var previewType: String? = null


    protected fun getBinding(): V? {
        return binding
    }

    protected fun setBinding(binding : V?){
        this.binding = binding
    }

    /**
     * 子类需实现，创建对应的binding实例
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @param savedInstanceState Bundle?
     * @return V?
     */
    abstract fun createViewDataBinding(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): V?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be stored before any view getter runs, since tagView, remarkContainer
        // and remarkView all read it; a null binding returns no root view.
        binding = createViewDataBinding(inflater, container, savedInstanceState)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initDatas computes isShowTag and isShowRemark, which initViews reads, and
        // listeners are attached only after the initial remark text is set.
        initDatas()
        initViews()
        setLisenters()
    }

    /**
     * 初始化数据
     */
    open fun initDatas() {
        // Example: with isShowTag on and tag editing off, a media tagged "A" shows the tag
        // read-only, while an untagged one hides it.
        isShowTag = config.isShowTag&& (config.isCanableEditeTag||(!localMedia?.getmTag().isNullOrEmpty()))
        isShowRemark = config.isShowRemark&&(config.isCanableEditeRemark||(!localMedia?.remark.isNullOrEmpty()))
    }

    /**
     * 初始化和更新View
     */
    open fun initViews(){
        setTagViewVisiblyAndWidth()
        setTagViewText()
        setRemarkVisibilityAndEnable()
        setTimeVisisblyAndText()
    }



    /**
     * 设置标签view的显示隐藏
     */
    private fun setTagViewVisiblyAndWidth(){
        tagView?.visibility = if(isShowTag) View.VISIBLE else View.GONE
        // A shown but non-editable tag is disabled, so it does not react to clicks.
        tagView?.isEnabled = isShowTag&&config.isCanableEditeTag
    }

    /**
     * 设置标签view的文字
     */
    private fun setTagViewText(){
        if(isShowTag){
            // noTag covers both null and empty tags; it shows the add icon and the add_tag string,
            // otherwise "# tag" with the drawable cleared by passing 0.
            val noTag = TextUtils.isEmpty(localMedia?.getmTag())
            tagView?.setCompoundDrawablesRelativeWithIntrinsicBounds(if(noTag) R.drawable.icon_preview_add_tag else 0,0,0,0)
            if(noTag){
                tagView?.setText(R.string.add_tag)
            }else{
                tagView?.text = "# ${ localMedia?.getmTag()}"
            }
        }
    }

    /**
     * 设置备注view的显示隐藏和可编辑状态
     */
    private fun setRemarkVisibilityAndEnable(){
        remarkContainer?.visibility = if(isShowRemark) View.VISIBLE else View.GONE
        // Editability depends only on the config flag, while visibility uses the container
        // computed in initDatas.
        remarkView?.isEnabled = config.isCanableEditeRemark
        // This runs before setLisenters attaches the TextWatcher, so filling in the initial remark
        // does not flag a change.
        remarkView?.setText(if(localMedia?.remark.isNullOrEmpty()) "" else localMedia?.remark)
    }

    /**
     * 修饰和更新时间view的显示文字
     */
    open fun setTimeVisisblyAndText(){

    }

    /**
     * 设置标签view、备注等添加监听
     */
    open fun setLisenters(){
        tagView?.setOnClickListener {
          showTagBottomFragment()
        }
        remarkView?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit flags a change and stores the text, so clearing the field stores an empty
            // string rather than null.
            override fun afterTextChanged(s: Editable?) {
                onChangeFlag()
                localMedia?.remark = s?.toString()
            }

        })
    }

    /**
     * 显示选择标签的Dialog
     */
    protected fun showTagBottomFragment(){
        // This is checked again here because the method is protected and can be called apart from
        // the tag view's click listener.
        if(config.isCanableEditeTag){
            TagBottomSheetFragmentDilalog.newInstance(previewType,object : TagBottomSheetFragmentDilalog.OnTagClickLisenter{
                override fun onTagClick(tag: String?) {
                    onChangeFlag()
                    localMedia?.setmTag(tag)
                    // Refreshes the label so the new tag, or the add prompt for an empty pick,
                    // shows at once.
                    setTagViewText()
                }
            }).show(childFragmentManager,"tags")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the view getters return null, so later calls to initViews or setTagViewText
        // do nothing.
        binding = null
    }


    /**
     * 通知父Fragment，有数据更改
     */
    private fun onChangeFlag(){

        (parentFragment as? PictureExternalPreviewFragment)?.run {
            // This reaches the parent only when it is a PictureExternalPreviewFragment and does
            // nothing otherwise; the parent uses the flag to decide whether to return a result.
            isChanged = true
        }
    }

    /**
     * 返回子类binding中的tagView，不同的preview子类的id可能不同
     * @return TextView?
     */
    private val tagView: TextView?
        get() {
            return when (binding) {
                is FragmentPictureBinding -> {
                    (binding as FragmentPictureBinding).tagView
                }
                is FragmentVideoBinding -> {
                    (binding as FragmentVideoBinding).tagView
                }
                else -> {
                    null
                }
            }
        }

    /**
     *返回子类binding中的rlRemark，不同的preview子类的id可能不同
     * @return ViewGroup?
     */
    private val remarkContainer: ViewGroup?
        get() {
            return when (binding) {
                is FragmentPictureBinding -> {
                    (binding as FragmentPictureBinding).rlRemark
                }
                is FragmentVideoBinding -> {
                    (binding as FragmentVideoBinding).rlRemark
                }
                else -> {
                    null
                }
            }
        }

    /**
     *返回子类binding中的etRemark，不同的preview子类的id可能不同
     * @return EditText?
     */
    private val remarkView: EditText?
        get() {
            return when (binding) {
                is FragmentPictureBinding -> {
                    (binding as FragmentPictureBinding).etRemark
                }
                is FragmentVideoBinding -> {
                    (binding as FragmentVideoBinding).etRemark
                }
                else -> {
                    null
                }
            }
        }

}
