/*
 * Abstract fragment base that inflates a view binding supplied by the subclass, runs initData
 * before initUI once the view exists, and releases Rx subscriptions, the EventBus registration and
 * view references when the view is destroyed. The empty and error placeholders come from ViewStubs
 * in the subclass layout. They are inflated on first use, and showing one hides the other. Tapping
 * the error view's clickable span calls clickRefresh. The class also implements the loading-dialog
 * calls of IBaseView and offers a helper that starts activities, optionally through a result
 * launcher.
 */
package com.selvelix.erp.base

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.selvelix.erp.R
import com.selvelix.erp.utils.CustomClickSpan
import com.selvelix.erp.utils.StringUtils
import com.selvelix.lib_base.manager.RxManager
import com.selvelix.lib_base.view.LoadingView
import org.greenrobot.eventbus.EventBus

/**
 * @desc BaseFragment
 */
abstract class VBaseFragment<V : ViewBinding> : Fragment(), IBaseView {

    /**
     * Created on first access; its subscriptions are dropped in onDestroyView, so work added
     * through it is tied to the view's lifetime.
     */
    val mRxManger: RxManager by lazy { RxManager() }
    /**
     * Built once on first use from the hosting activity; because lazy caches the result, a null
     * returned while no activity is attached stays null.
     */
    private val loadingView: LoadingView? by lazy {
        activity?.let { LoadingView.Builder(it).create() }
    }

    private var _binding: V? = null
    /**
     * Null before onCreateView and after onDestroyView, so callers outside the view lifecycle must
     * handle null.
     */
    val binding get() = _binding

    private var mEmptyView: View? = null
    private var mErrorView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createViewBinding(inflater, container)
        val view = _binding?.root
        // Registration happens on each view creation and is undone in onDestroyView, so a fragment
        // whose view is recreated registers again each time.
        if (isNeedRegisterEventBus()) EventBus.getDefault().register(this)
        return view
    }

    /**
     * 是否注册EventBus：需要时子类复写返回true即可
     */
    open fun isNeedRegisterEventBus(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before initUI so that UI setup can rely on whatever initData prepares.
        initData()
        initUI(view, savedInstanceState)
    }

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): V

    open fun initUI(view: View, savedInstanceState: Bundle?) {}

    open fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
        mRxManger.unsubscribe()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // The stub-inflated views belong to the old hierarchy; clearing them makes the next show
        // call inflate from the new view.
        _binding = null
        mEmptyView = null
        mErrorView = null
    }

    override fun showProgressLoading(message: String?) {
        // Returns early when there is no usable activity or the dialog is already showing, so
        // repeated calls show a single dialog.
        if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true || loadingView?.isShowing == true) return
        loadingView?.show()
    }

    override fun hideProgressLoading() {
        loadingView?.dismiss()
    }

    /**
     * 显示无内容布局
     * emptyType 空布局类型
     */
    fun showNoContentView(
        emptyMessage: CharSequence? = "暂无内容",
        emptyType: String = "common_empty"
    ) {
        // Hiding the error view keeps only one placeholder visible at a time.
        if (mErrorView != null) mErrorView?.visibility = View.GONE
        try {
            // Image and text are applied only on first inflation; later calls reuse them and just
            // make the view visible. For example, emptyType "news_empty" gives icon_news_empty,
            // and any unknown type falls back to icon_common_empty.
            if (mEmptyView == null) {
                mEmptyView = view?.findViewById<ViewStub>(R.id.emptyViewStub)?.inflate()
                val ivEmpty: ImageView? = view?.findViewById<ImageView>(R.id.ivEmpty)
                ivEmpty?.setImageResource(getEmptyBitmapResourceIdByType(emptyType))
                val tvNoContent: TextView? = view?.findViewById<TextView>(R.id.tvNoContentView)
                when (emptyMessage) {
                    is Spannable -> {
                        // 字符串里面包含点击区域
                        tvNoContent?.let {
                            // LinkMovementMethod lets click spans inside the message receive taps.
                            it.movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                }
                tvNoContent?.text = emptyMessage
            }
            mEmptyView?.visibility = View.VISIBLE
            // Setting a listener makes the placeholder clickable, so taps do not reach the views
            // beneath it.
            mEmptyView?.setOnClickListener { null }
        } catch (e: Exception) {
        }
    }

    /**
     * 根据类型获取加载背景图id
     */
    private fun getEmptyBitmapResourceIdByType(emptyType: String): Int {
        return when (emptyType) {
            "search_empty" -> R.drawable.icon_search_empty
            "news_empty" -> R.drawable.icon_news_empty
            "coupon_empty" -> R.drawable.icon_coupon_empty
            else -> R.drawable.icon_common_empty
        }
    }

    /**
     * 显示错误布局
     * error 错误内容
     */
    fun showErrorView(error: String? = "网络不给力", code: String? = "500") {
        if (mEmptyView != null) mEmptyView?.visibility = View.GONE
        try {
            if (mErrorView == null) {
                mErrorView = view?.findViewById<ViewStub>(R.id.errorViewStub)?.inflate()
            }
            // Unlike the empty view, the message and icon are refreshed on every call.
            val tvErrorMessage: TextView? = view?.findViewById<TextView>(R.id.tvErrorMessage)
            tvErrorMessage?.movementMethod = LinkMovementMethod.getInstance()
            // The span built by StringUtils calls clickRefresh when tapped, and subclasses
            // override clickRefresh to reload.
            tvErrorMessage?.text = StringUtils.getErrorSpannableString(error, CustomClickSpan { clickRefresh() })
            val ivErrorType = view?.findViewById<ImageView>(R.id.ivErrorType)
            // Only the exact string "500" selects the network icon; any other code, including
            // null, shows icon_search_empty.
            if (code == "500") ivErrorType?.setImageResource(R.drawable.icon_network_error)
            else ivErrorType?.setImageResource(R.drawable.icon_search_empty)
            mErrorView?.visibility = View.VISIBLE
            mErrorView?.setOnClickListener { null }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 错误之后，点击刷新
     */
    open fun clickRefresh() {}

    fun hideNoContentView() {
        mEmptyView?.visibility = View.GONE
        mErrorView?.visibility = View.GONE
    }

    /**
     * Generates Java overloads for the default bundle and launcher parameters.
     */
    @JvmOverloads
    fun <T> jumpToActivity(
        clazz: Class<T>,
        bundle: Bundle? = null,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        if (activity == null) return
        val intent = Intent(activity, clazz)
        if (bundle != null) intent.putExtras(bundle)
        // With a launcher, the result returns through that launcher's callback; without one, the
        // activity starts and no result is delivered.
        if (launcher == null) startActivity(intent) else launcher.launch(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed again here in case the dialog is still showing when the fragment itself is
        // destroyed.
        loadingView?.dismiss()
    }
}
