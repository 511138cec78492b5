/*
 * Base fragment that binds a view model to a data-binding layout and turns the view model's
 * UI-event LiveData into fragment actions. initData creates the view model and stores it as the
 * layout variable named by initVariableId. It then observes loading, empty-page, error,
 * navigation, finish, back and toast events on the view lifecycle. Subclasses supply initViewModel
 * and initVariableId, and may add their own observers in initViewObservables, which runs after the
 * view is created.
 */
package com.selvelix.erp.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.selvelix.erp.utils.ToastUtils

/**
 * Description:
 * 自定义ViewModel Fragment的基类，业务Fragment继承此类
 * 需要指定ViewBinding和ViewModel
 */
abstract class VMBaseFragment<V : ViewDataBinding, VM : BaseViewModel<*>> : VBaseFragment<V>() {
    /**
     * Stays null until initData runs; if initViewModel returns null, the binding and every
     * observer below are skipped through safe calls.
     */
    var viewModel: VM? = null

    open fun initViewObservables() {
    }

    override fun initData() {
        super.initData()
        // Binding must come first so the observers below read the view model just assigned; they
        // read viewLifecycleOwner, so initData has to run while the fragment's view exists.
        initViewDataBinding()
        registerUIChangeLiveDataCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObservables()
    }

    private fun initViewDataBinding() {
        viewModel = initViewModel()
        viewModel?.let {
            // setVariable binds nothing if the id from initVariableId is not a variable of this
            // layout.
            binding?.setVariable(initVariableId(), it)
        }
        binding?.lifecycleOwner = this
    }

    private fun registerUIChangeLiveDataCallback() {
        //加载对话框显示
        viewModel?.uiChangeLiveData?.showLoadingLiveData?.observe(viewLifecycleOwner) {
            this.showProgressLoading(it)
        }
        //加载对话框消失
        viewModel?.uiChangeLiveData?.dismissLoadingLiveData?.observe(viewLifecycleOwner) {
            this.hideProgressLoading()
        }
        //无内容页显示
        viewModel?.uiChangeLiveData?.showNoContentViewLiveData?.observe(viewLifecycleOwner) {
            this.showNoContentView(getNoContentString(it), getNoContentType())
        }
        //无内容页消失
        viewModel?.uiChangeLiveData?.hideNoContentViewLiveData?.observe(viewLifecycleOwner) {
            this.hideNoContentView()
        }
        //错误页面显示
        viewModel?.uiChangeLiveData?.showErrorViewLiveData?.observe(viewLifecycleOwner) {
            // The pair is passed in swapped order, so Pair(a, b) becomes showErrorView(b, a).
            this.showErrorView(it.second, it.first)
        }
        //跳转activity
        viewModel?.uiChangeLiveData?.startActivityLiveData?.observe(viewLifecycleOwner) {
            // A missing or null CLASS entry skips navigation, and a BUNDLE value that is not a
            // Bundle becomes null.
            val clazz = it["CLASS"] as Class<*>?
            val bundle = it["BUNDLE"] as? Bundle
            clazz?.let { jumpToActivity(it, bundle) }
        }
        //关闭页面
        viewModel?.uiChangeLiveData?.finishLiveData?.observe(viewLifecycleOwner) {
            // With a bundle, the activity gets RESULT_OK and the bundle as extras before
            // finishing; without one, it finishes with no result set here.
            val bundle = it["BUNDLE"] as Bundle?
            bundle?.let {
                activity?.apply {
                    val intent = Intent()
                    intent.putExtras(it)
                    setResult(Activity.RESULT_OK, intent)
                }
            }
            activity?.finish()
        }
        // 返回按键处理
        viewModel?.uiChangeLiveData?.onBackPressedLiveData?.observe(viewLifecycleOwner) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // 显示Toast
        viewModel?.uiChangeLiveData?.showToastLiveData?.observe(viewLifecycleOwner) {
            ToastUtils.showToast(it)
        }

    }

    /**
     * @return Determine the no content page type.
     * By default, no content page is displayed when there is no content.
     */
    open fun getNoContentType(): String = "common_empty"

    /**
     * @param message No content prompt
     */
    open fun getNoContentString(message: CharSequence?): CharSequence = message ?: "暂无内容"

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    abstract fun initVariableId(): Int

    /**
     * 初始化根ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    abstract fun initViewModel(): VM?
}
