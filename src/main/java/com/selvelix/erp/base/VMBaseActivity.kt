/*
 * Activity base for MVVM screens. During initData it creates the subclass's ViewModel, binds it
 * into the data-binding layout, and observes the ViewModel's UI-change LiveData, so the ViewModel
 * can request loading dialogs, navigation, finishing, back navigation and toasts. Subclasses
 * supply the ViewModel and the binding variable id, and add their own observers in
 * initViewObservables, which runs after the common callbacks are registered.
 */
package com.selvelix.erp.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.selvelix.erp.utils.ToastUtils

/**
 * @desc ViewModel的基类
 */
abstract class VMBaseActivity<V : ViewDataBinding, VM : BaseViewModel<*>> : VBaseActivtiy<V>() {

    /**
     * Assigned in initViewDataBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    override fun initData() {
        super.initData()
        // Must come first, because the following steps read viewModel.
        initViewDataBinding()
        registerUIChangeLiveDataCallback() //注册 ViewModel 与 View 的契约 UI 回调事件>> 此时便可在ViewModel添加回调
        initViewObservables()
    }

    //注入绑定
    private fun initViewDataBinding() {
        viewModel = initViewModel()
        binding.setVariable(initVariableId(), viewModel)
        // A lifecycle owner lets LiveData used in layout expressions update the views.
        binding.lifecycleOwner = this
    }

    //封装一个 MVVM 框架通用的 UI 交互回调事件>> 方便开发者拿到ViewModel中触发的 UI 回调事件，直接弹窗或者跳转新页面
    private fun registerUIChangeLiveDataCallback() {
        //加载对话框显示
        viewModel.uiChangeLiveData.showLoadingLiveData?.observe(this, Observer { s: String? ->
            showProgressLoading(s)
        })
        //加载对话框消失
        viewModel.uiChangeLiveData.dismissLoadingLiveData?.observe(this, Observer { hideProgressLoading() })
        //跳入新页面
        viewModel.uiChangeLiveData.startActivityLiveData?.observe(
            this,
            Observer { params: Map<String, Any> ->
                val clz = params["CLASS"] as Class<*>?
                val bundle = params["BUNDLE"] as? Bundle
                // The map must carry the target class under "CLASS"; without it the observer
                // returns and nothing starts. A non-Bundle value under "BUNDLE" is treated as no
                // extras.
                jumpToActivity(clz ?: return@Observer, bundle)
            })
        //关闭界面
        viewModel.uiChangeLiveData.finishLiveData?.observe(this, Observer { params: Map<String, Any> ->
            val bundle = params["BUNDLE"] as Bundle?
            if (bundle != null) {
                val intent = Intent()
                intent.putExtras(bundle)
                // A result is set only when a bundle is sent; the screen finishes either way.
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        })
        //返回Back
        viewModel.uiChangeLiveData.onBackPressedLiveData?.observe(this, Observer { navigationBackClick() })
        //显示Toast
        viewModel.uiChangeLiveData.showToastLiveData?.observe(this, Observer { it: String -> ToastUtils.showToast(it) })
    }

    abstract fun initViewModel(): VM

    // 绑定 ViewModel 的变量 id
    abstract fun initVariableId(): Int

    open fun initViewObservables() {}
}
