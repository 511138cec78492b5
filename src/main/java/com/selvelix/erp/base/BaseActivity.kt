/*
 * Provides the shared lifecycle for screens: onCreate sets up the status bar, registers a weak
 * reference with ActivityManager, sets the subclass layout, wires the optional toolbar, binds
 * ButterKnife views and then calls initData before initView. onDestroy reverses the registration
 * and the binding. The right-hand toolbar setters look up their views on first use and reuse them
 * after that. The loading dialog is built lazily behind the IBaseView show and hide calls.
 * dispatchTouchEvent hides the soft keyboard when a press lands outside the focused EditText.
 */
package com.selvelix.erp.base

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import butterknife.ButterKnife
import butterknife.Unbinder

import com.selvelix.erp.R
import com.selvelix.erp.manager.ActivityManager
import com.selvelix.lib_base.manager.RxManager
import com.selvelix.erp.utils.LoadingView
import com.selvelix.erp.utils.SoftKeyboardUtils
import com.selvelix.erp.utils.StatusBarUtils

import java.lang.ref.WeakReference

abstract class BaseActivity : AppCompatActivity(), IBaseView {
    private var binder: Unbinder? = null
    protected val rxManager: RxManager by lazy { RxManager() }
    /**
     * Built with this activity as context on the first show or hide call, so a screen that never
     * loads never creates the dialog.
     */
    private val loadingView: LoadingView by lazy {
        LoadingView.Builder(this).create()
    }
    /**
     * Last focused EditText seen by isShouldHideInput; dispatchTouchEvent clears its focus after
     * hiding the keyboard.
     */
    private var mEditText: EditText? = null
    /**
     * Holds the same reference given to ActivityManager.add, so onDestroy can pass that identical
     * object to remove.
     */
    private var weakRefActivity: WeakReference<Activity>? = null
    /**
     * The toolbar fields stay null when the layout has no R.id.toolbar; the right-side text and
     * icon are looked up by their setters on first call.
     */
    private var mToolBar: Toolbar? = null
    private var mToolBarBack: ImageView? = null
    private var mToolBarTitle: TextView? = null
    private var mToolbarRightIcon: ImageView? = null
    private var mToolbarRightText: TextView? = null
    /**
     * 默认软键盘失去焦点事件是打开
     */
    open fun isNeedHandleClickOutsideFocus(): Boolean {
        return true
    }

    /**
     * 默认不开启沉浸式状态栏
     */
    open fun isTranslucent(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarDarkMode(this)
        // Transparency is applied after dark mode, so it works on a status bar that is already
        // styled.
        if (isTranslucent()) StatusBarUtils.setTransparentForImageView(this, null)
        // A weak reference lets ActivityManager track this screen without keeping it from being
        // garbage-collected after it is destroyed.
        val activityRef = WeakReference<Activity>(this)
        weakRefActivity = activityRef
        ActivityManager.add(activityRef)
        // This must come before setUpToolBar and ButterKnife.bind, because both look up views in
        // the inflated layout.
        setContentView(getLayoutId())
        setUpToolBar()
        binder = ButterKnife.bind(this)
        // Both hooks run after binding, so bound view fields are already set; initData comes first
        // so that initView can use what it prepared.
        initData()
        initView(savedInstanceState)
    }

    /**
     * Returns early when the layout has no R.id.toolbar. getTitleString is read only once here, so
     * a later change to its result is not shown.
     */
    private fun setUpToolBar() {
        mToolBar = findViewById(R.id.toolbar)
        if (null == mToolBar) {
            return
        }
        // The built-in title is cleared so that only the custom R.id.toolbar_title view shows
        // text.
        mToolBar?.title = ""
        // 左返回按钮
        mToolBarBack = findViewById(R.id.toolbar_back)
        mToolBarBack?.setOnClickListener {
            navigationBackClick()
        }
        // 标题
        mToolBarTitle = findViewById(R.id.toolbar_title)
        val titleString = getTitleString()
        mToolBarTitle?.text = titleString
        setSupportActionBar(mToolBar)
    }

    open fun getTitleString(): String {
        return ""
    }

    open fun navigationBackClick() {
        finish()
    }

    /**
     * The first call looks up R.id.right_text and caches it. If the layout lacks it, every call
     * below does nothing. The colour defaults to white.
     */
    fun setToolBarRightText(
        rightText: String,
        color: Int = Color.WHITE,
        onClick: View.OnClickListener
    ) {
        if (null == mToolbarRightText) {
            mToolbarRightText = findViewById(R.id.right_text)
        }
        mToolbarRightText?.visibility = View.VISIBLE
        mToolbarRightText?.text = rightText
        mToolbarRightText?.setTextColor(color)
        mToolbarRightText?.setOnClickListener(onClick)
    }


    /**
     * Same as setToolBarRightText, except that bg is a drawable resource set as the background and
     * the text colour is left unchanged.
     */
    fun setToolBarRightTextWithBackground(
        rightText: String,
        bg: Int,
        onClick: View.OnClickListener
    ){
        if (null == mToolbarRightText) {
            mToolbarRightText = findViewById(R.id.right_text)
        }
        mToolbarRightText?.visibility = View.VISIBLE
        mToolbarRightText?.text = rightText
        mToolbarRightText?.setBackgroundResource(bg)
        mToolbarRightText?.setOnClickListener(onClick)
    }

    /**
     * Changes only the visibility and the text, keeping any colour or click listener set by an
     * earlier call.
     */
    fun setToolBarRightText(
        rightText: String
    ) {
        if (null == mToolbarRightText) {
            mToolbarRightText = findViewById(R.id.right_text)
        }
        mToolbarRightText?.visibility = View.VISIBLE
        mToolbarRightText?.text = rightText
    }



    /**
     * Caches R.id.right_icon on first call; drawableId is an image resource id.
     */
    fun setToolBarRightIcon(drawableId: Int, onClick: View.OnClickListener) {
        if (null == mToolbarRightIcon) {
            mToolbarRightIcon = findViewById(R.id.right_icon)
        }
        mToolbarRightIcon?.visibility = View.VISIBLE
        mToolbarRightIcon?.setImageResource(drawableId)
        mToolbarRightIcon?.setOnClickListener(onClick)
    }

    override fun showProgressLoading(message: String?) {
        // The guard stops repeated calls from showing the dialog again while it is already up.
        if (!loadingView.isShowing) {
            loadingView.show()
        }
    }

    override fun hideProgressLoading() {
        loadingView.dismiss()
    }


    /**
     * Passed to setContentView in onCreate.
     */
    abstract fun getLayoutId(): Int

    open fun initData() {

    }

    open fun initView(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.remove(weakRefActivity)
        binder?.unbind()
        binder = null
    }

    @JvmOverloads
    public fun <T> jumpToActivity(clazz: Class<T>, bundle: Bundle? = null, requestCode: Int = -1) {
        val intent = Intent(this, clazz)
        bundle?.also {
            intent.putExtras(bundle)
        }
        when (requestCode) {
            -1 -> startActivity(intent)
            else -> startActivityForResult(intent, requestCode)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Acts only on ACTION_DOWN and only when the hook allows it. The event still goes to
        // super, so the touched view receives it either way.
        if (isNeedHandleClickOutsideFocus() && ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isShouldHideInput(view, ev)) {
                SoftKeyboardUtils.hideSoftKeyboard(this, view)
                mEditText?.clearFocus()
            }
            return super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the press falls outside its box
     * in window coordinates, with the edges counted as inside. For example, a field at (40, 300)
     * of size 200×50 spans x 40–240 and y 300–350; a tap at (100, 400) has y > 350, so the result
     * is true.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        var isOutSide = false
        if (null != v && v is EditText) {
            mEditText = v
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left: Int = leftTop[0]
            val top: Int = leftTop[1]
            val bottom: Int = top + v.getHeight()
            val right: Int = left + v.getWidth()
            isOutSide = event.x < left || event.x > right || event.y < top || event.y > bottom
        }
        return isOutSide
    }
}
