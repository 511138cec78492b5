/*
 * Base preview page for one LocalMedia that shows and edits its tag and remark through a
 * ViewBinding supplied by a subclass. onViewCreated runs initDatas, initViews and setLisenters in
 * that order, so the visibility flags are decided before views are filled and before listeners are
 * attached. Edits are written straight into localMedia and mark a parent
 * PictureExternalPreviewFragment as changed. Views are found only for picture and video bindings.
 */
package com.selvelix.erp.pictures.preview

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.selvelix.erp.R
import com.selvelix.erp.databinding.FragmentPictureBinding
import com.selvelix.erp.databinding.FragmentVideoBinding
import com.selvelix.erp.pictures.getmTag
import com.selvelix.erp.pictures.isCanableEditeRemark
import com.selvelix.erp.pictures.isCanableEditeTag
import com.selvelix.erp.pictures.isShowRemark
import com.selvelix.erp.pictures.isShowTag
import com.selvelix.erp.pictures.remark
import com.selvelix.erp.pictures.setmTag
import com.selvelix.erp.widget.TagBottomSheetFragmentDilalog
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia

abstract class PictureBaseFragment<V : ViewBinding> : Fragment() {
    protected var binding: V? = null

    /**
     * Must be set before the view is created, because initDatas reads it there; a null value hides
     * tag and remark unless their editing is enabled.
     */
    var localMedia: LocalMedia? = null

    protected var isShowTag = false

    protected var isShowRemark = false

    protected var previewType: String? = null

    /**
     * Read lazily from the shared selector provider the first time a flag is checked.
     */
    protected val config: SelectorConfig by lazy { SelectorProviders.getInstance().getSelectorConfig() }

    abstract fun createViewDataBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): V?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = createViewDataBinding(inflater, container, savedInstanceState)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDatas()
        initViews()
        setLisenters()
    }

    open fun initDatas() {
        // The tag shows only when the config allows tags and either editing is on or a non-empty
        // tag exists. For example, with editing off, a tag "red" shows, while null or "" stays
        // hidden.
        this.isShowTag = (config.isShowTag &&
                (if (config.isCanableEditeTag) true else localMedia != null && localMedia!!.getmTag()?.length ?: 0 > 0))
        // Remarks follow the same rule: shown when allowed and either editable or already
        // non-empty.
        this.isShowRemark = (config.isShowRemark &&
                if (config.isCanableEditeRemark) true
                else localMedia != null &&
                        !localMedia!!.remark.isNullOrEmpty())
    }

    open fun initViews() {
        setTagViewVisiblyAndWidth()
        setTagViewText()
        setRemarkVisibilityAndEnable()
        setTimeVisisblyAndText()
    }

    /**
     * 根据需要，可以复写
     */
    open fun setTimeVisisblyAndText() {
    }

    private fun setTagViewVisiblyAndWidth() {
        getTagView()?.setVisibility(if (isShowTag) View.VISIBLE else View.GONE)
        // When tags are shown read-only, the view stays visible but disabled.
        getTagView()?.setEnabled((isShowTag && config.isCanableEditeTag))
    }

    private fun setTagViewText() {
        if (isShowTag) {
            val empty: Boolean = TextUtils.isEmpty(localMedia?.getmTag())
            // An empty tag shows the add icon and add_tag text; a set tag drops the icon and gets
            // a "# " prefix.
            getTagView()?.setCompoundDrawablesRelativeWithIntrinsicBounds(if (empty) R.drawable.icon_preview_add_tag else 0, 0, 0, 0)
            if (empty) {
                getTagView()?.setText(R.string.add_tag)
            } else {
                getTagView()?.let {
                    it.setText("# " + localMedia?.getmTag())
                }
            }
        }
    }

    private fun setRemarkVisibilityAndEnable() {
        getRemarkContainer()?.setVisibility(if (isShowRemark) View.VISIBLE else View.GONE)
        // Enabling follows only the config flag, while visibility is set on the container from
        // isShowRemark.
        getRemarkView()?.setEnabled(config.isCanableEditeRemark)
        getRemarkView()?.setText(if (localMedia?.remark.isNullOrEmpty()) "" else localMedia?.remark)
    }

    open fun setLisenters() {
        getTagView()?.setOnClickListener({ showTagBottomFragment() })
        getRemarkView()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The watcher is attached after initViews has filled in the remark, so that initial
            // setText does not mark the parent changed. Each later edit does, and it overwrites
            // localMedia.remark.
            override fun afterTextChanged(s: Editable?) {
                onChangeFlag()
                localMedia?.remark = s?.toString()
            }
        })
    }

    protected fun showTagBottomFragment() {
        // Checked again here, so the sheet opens only when tag editing is allowed.
        if (config.isCanableEditeTag) {
            TagBottomSheetFragmentDilalog.newInstance(previewType, object : TagBottomSheetFragmentDilalog.OnTagClickLisenter {
                override fun onTagClick(tag: String) {
                    onChangeFlag()
                    localMedia?.setmTag(tag)
                    setTagViewText()
                }
            }).show(getChildFragmentManager(), "tags")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes every view getter return null once the views are destroyed.
        binding = null
    }

    private fun onChangeFlag() {
        // Only a direct parent of type PictureExternalPreviewFragment is flagged. Any other
        // parent, or none, leaves nothing marked.
        var parent: Fragment? = getParentFragment()
        if (parent is PictureExternalPreviewFragment) {
            parent.isChanged = true
        }
    }

    @SuppressLint("NonConstantResourceId")
    private fun getTagView(): TextView? {
        // Both binding types use the same tagView, rlRemark and etRemark names, so each getter
        // only picks the matching cast.
        if (binding is FragmentPictureBinding) {
            return (binding as FragmentPictureBinding?)?.tagView
        } else if (binding is FragmentVideoBinding) {
            return (binding as FragmentVideoBinding?)?.tagView
        }
        return null
    }

    @SuppressLint("NonConstantResourceId")
    private fun getRemarkContainer(): ViewGroup? {
        if (binding is FragmentPictureBinding) {
            return (binding as FragmentPictureBinding?)?.rlRemark
        } else if (binding is FragmentVideoBinding) {
            return (binding as FragmentVideoBinding?)?.rlRemark
        }
        return null
    }

    @SuppressLint("NonConstantResourceId")
    private fun getRemarkView(): EditText? {
        if (binding is FragmentPictureBinding) {
            return (binding as FragmentPictureBinding?)?.etRemark
        } else if (binding is FragmentVideoBinding) {
            return (binding as FragmentVideoBinding?)?.etRemark
        }
        return null
    }

}
