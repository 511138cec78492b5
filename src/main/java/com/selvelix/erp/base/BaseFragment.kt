/*
 * Provides the shared lifecycle for fragments: onCreateView inflates and binds the subclass layout
 * and can register with EventBus, and onViewCreated then calls initData before initUI. The empty
 * and error placeholders come from ViewStubs that are inflated on first need, and each one hides
 * the other when shown. onDestroyView unbinds, unsubscribes Rx work, drops the placeholder
 * references and unregisters from EventBus, so a recreated view starts fresh.
 */
package com.selvelix.erp.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.ButterKnife
import butterknife.Unbinder

import com.selvelix.erp.R
import com.selvelix.lib_base.manager.RxManager
import com.selvelix.erp.utils.LoadingView

import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : Fragment(), IBaseView {
    val mRxManger: RxManager by lazy { RxManager() }
    /**
     * Built from the host activity on first access. The lazy value is computed only once, so if it
     * is first read while activity is null it stays null and the show and hide calls do nothing.
     */
    private val loadingView: LoadingView? by lazy {
        activity?.let {
            LoadingView.Builder(it).create()
        }
    }
    /**
     * Set in onActivityCreated; it stays null when the host is not a BaseActivity.
     */
    var mActivity: BaseActivity? = null
    private var mEmptyView: View? = null
    private var mErrorView: View? = null
    private var unBinder: Unbinder? = null

    override fun showProgressLoading(message: String?) {
        if (loadingView?.isShowing == true) return
        loadingView?.show()
    }

    override fun hideProgressLoading() {
        loadingView?.dismiss()
    }

    /**
     * 是否需要注册eventbus
     */
    open fun isNeedRegisterEventBus(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(getLayoutId(), container, false)
        unBinder = ButterKnife.bind(this, inflate)
        // This conditional registration is paired with the isRegistered check in onDestroyView.
        if (isNeedRegisterEventBus()) {
            EventBus.getDefault().register(this)
        }
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initUI(view, savedInstanceState)
    }

    open fun initData() {

    }

    open fun initUI(view: View, savedInstanceState: Bundle?) {

    }


    abstract fun getLayoutId(): Int


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity = activity as? BaseActivity
    }

    /**
     * 显示暂无内容
     */
    fun showNoContentView(emptyMessage: String = "没有查到相关内容") {
        mErrorView?.visibility = View.GONE
        try {
            if (mEmptyView == null) {
                // A ViewStub removes itself from the hierarchy when inflated, so a later lookup of
                // the stub returns null; mEmptyView keeps the inflated result for reuse.
                mEmptyView = view?.findViewById<ViewStub>(R.id.emptyViewStub)?.inflate()
                view?.findViewById<TextView>(R.id.tvNoContentView)?.apply {
                    text = emptyMessage
                }

            }
            mEmptyView?.visibility = View.VISIBLE
            // 拦截点击，避免穿透到下层视图
            mEmptyView?.setOnClickListener {

            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * 显示错误内容
     */
    fun showErrorView(error: String = "网络异常") {
        mEmptyView?.visibility = View.GONE
        try {
            // The stub is inflated once; the message and refresh listener are set on every call.
            if (mErrorView == null) {
                mErrorView = view?.findViewById<ViewStub>(R.id.errorViewStub)?.inflate()
            }
            view?.findViewById<TextView>(R.id.tvErrorMessage)?.apply {
                text = error
            }
            view?.findViewById<TextView>(R.id.btnRefresh)?.apply {
                setOnClickListener {
                    clickRefresh()
                }
            }
            mErrorView?.visibility = View.VISIBLE
            // 拦截点击，避免穿透到下层视图
            mErrorView?.setOnClickListener { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 失败重试
     */
    open fun clickRefresh() {}

    /**
     * 隐藏异常页面
     */
    fun hideNoContentView() {
        mEmptyView?.visibility = View.GONE
        mErrorView?.visibility = View.GONE
    }


    override fun onDestroyView() {
        super.onDestroyView()
        unBinder?.unbind()
        mRxManger.unsubscribe()
        // The old placeholders belong to the destroyed view, so they are cleared here and the
        // stubs of the next view are inflated again.
        mEmptyView = null
        mErrorView = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Returns without doing anything when the fragment is detached. With a request code other than
     * -1, the fragment's startActivityForResult sends the result back to this fragment's
     * onActivityResult.
     */
    @JvmOverloads
    fun <T> jumpToActivity(clazz: Class<T>, bundle: Bundle? = null, requestCode: Int = -1) {
        val context = activity ?: return
        val intent = Intent(context, clazz)
        bundle?.also {
            intent.putExtras(bundle)
        }
        when (requestCode) {
            -1 -> startActivity(intent)
            else -> startActivityForResult(intent, requestCode)
        }
    }

}
