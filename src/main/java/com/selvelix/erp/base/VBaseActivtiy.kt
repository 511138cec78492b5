/*
 * Abstract base activity that inflates a subclass-supplied ViewBinding and wires the shared screen
 * behaviour around it. onCreate styles the status bar, registers a weak reference with
 * ActivityManager, sets the content, configures the toolbar when the layout has one, runs initData
 * then initView, optionally registers with EventBus and installs a back callback; onDestroy undoes
 * these registrations. The toolbar's right-side views are looked up only on first use. Touch
 * dispatch hides the soft keyboard when a press lands outside the focused EditText.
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
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.selvelix.erp.R
import com.selvelix.erp.manager.ActivityManager
import com.selvelix.erp.utils.FixMemLeak
import com.selvelix.erp.utils.StatusBarUtils
import com.selvelix.lib_base.manager.RxManager
import com.selvelix.lib_base.utils.SoftKeyboardUtils
import com.selvelix.lib_base.view.LoadingView
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

abstract class VBaseActivtiy<V : ViewBinding> : AppCompatActivity(), IBaseView {

    /**
     * Created on first use; its subscriptions are released at the very end of onDestroy.
     */
    protected val rxManager by lazy { RxManager() }
    /**
     * Built on first access with this activity; showProgressLoading skips show() while it is
     * already showing.
     */
    private val loadingView: LoadingView by lazy { LoadingView.Builder(this@VBaseActivtiy).create() }
    lateinit var binding: V
    /**
     * These stay null when the layout has no R.id.toolbar, so every access goes through safe
     * calls.
     */
    private var mToolBar: Toolbar? = null
    private var mToolBarBack: ImageView? = null
    private var mToolBarTitle: TextView? = null
    private var mToolbarRightIcon: ImageView? = null
    private var mToolbarRightText: TextView? = null

    /**
     * The same reference object is passed to ActivityManager.add in onCreate and to remove in
     * onDestroy.
     */
    private var weakRefActivity: WeakReference<Activity>? = null

    /**
     * The last EditText that held focus during a touch-down check; it loses focus once the
     * keyboard is hidden.
     */
    private var mEditText: EditText? = null

    /**
     * 处理返回事件：默认先禁用返回回调，再执行系统返回；子类可重写以自行处理返回键
     */
    open fun handleOnBackPressed() {
        // With this callback disabled, the dispatcher skips it and falls through to the next
        // enabled callback or the default back behaviour, instead of calling back into this
        // method.
        mBackPressedCallback.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Created enabled and forwards to the open method, so subclasses change back handling by
     * overriding handleOnBackPressed.
     */
    private val mBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@VBaseActivtiy.handleOnBackPressed()
        }
    }

    open fun isTranslucent(): Boolean {
        return false
    }

    open fun isNeedHandleClickOutsideFocus(): Boolean {
        return true
    }

    open fun isNeedRegisterEventBus(): Boolean {
        return false
    }

    /**
     * Order matters: binding exists before initData and initView run, and the toolbar lookup needs
     * the content view to be set first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setStatusBarDarkMode(this@VBaseActivtiy)
        // isTranslucent is read only here, so overriding it affects only the initial setup.
        if (isTranslucent()) StatusBarUtils.setTransparentForImageView(this@VBaseActivtiy, null)
        weakRefActivity = WeakReference(this@VBaseActivtiy)
        ActivityManager.getInstance().add(weakRefActivity)

        binding = createViewBinding()
        setContentView(binding.root)

        setUpToolBar()

        initData()
        initView(savedInstanceState)
        if (isNeedRegisterEventBus()) {
            EventBus.getDefault().register(this@VBaseActivtiy)
        }
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this@VBaseActivtiy, mBackPressedCallback)
    }

    abstract fun createViewBinding(): V

    open fun initData() {}

    open fun initView(savedInstanceState: Bundle?) {}

    private fun setUpToolBar() {
        // Without a toolbar in the layout, setup stops here and the back, title and action-bar
        // wiring is skipped.
        mToolBar = findViewById<Toolbar?>(R.id.toolbar)
        if (mToolBar == null) {
            return
        }
        mToolBar?.title = ""
        mToolBarBack = findViewById(R.id.toolbar_back)
        mToolBarBack?.setOnClickListener {
            navigationBackClick()
        }
        mToolBarTitle = findViewById(R.id.toolbar_title)
        // getTitleString is read once during onCreate, so a later change in its value does not
        // update the title.
        mToolBarTitle?.text = getTitleString()
        setSupportActionBar(mToolBar)
    }

    /**
     * Each call replaces the click listener; the colour defaults to white.
     */
    fun setToolBarRightText(
        rightText: String,
        color: Int = Color.WHITE,
        onClick: View.OnClickListener
    ) {
        if (mToolbarRightText == null) {
            mToolbarRightText = findViewById(R.id.right_text)
        }
        mToolbarRightText?.visibility = View.VISIBLE
        mToolbarRightText?.text = rightText
        mToolbarRightText?.setTextColor(color)
        mToolbarRightText?.setOnClickListener(onClick)
    }

    /**
     * Sets a background resource and leaves the text colour unchanged.
     */
    fun setToolBarRightTextWithBackground(
        rightText: String,
        bg: Int,
        onClick: View.OnClickListener
    ) {
        if (mToolbarRightText == null) {
            mToolbarRightText = findViewById(R.id.right_text)
        }
        mToolbarRightText?.visibility = View.VISIBLE
        mToolbarRightText?.text = rightText
        mToolbarRightText?.setBackgroundResource(bg)
        mToolbarRightText?.setOnClickListener(onClick)
    }

    /**
     * Changes only text and visibility, so any listener set earlier stays attached.
     */
    fun setToolBarRightText(rightText: String) {
        if (mToolbarRightText == null) {
            mToolbarRightText = findViewById(R.id.right_text)
        }
        mToolbarRightText?.visibility = View.VISIBLE
        mToolbarRightText?.text = rightText
    }

    fun setToolBarRightIcon(drawableId: Int, onClick: View.OnClickListener) {
        if (mToolbarRightIcon == null) {
            mToolbarRightIcon = findViewById(R.id.right_icon)
        }
        mToolbarRightIcon?.visibility = View.VISIBLE
        mToolbarRightIcon?.setImageResource(drawableId)
        mToolbarRightIcon?.setOnClickListener(onClick)
    }

    /**
     * styleUI runs only when R.id.right_text exists in the layout.
     */
    fun setToolBarTextRight(styleUI: (TextView) -> Unit) {
        if (mToolbarRightText == null) {
            mToolbarRightText = findViewById(R.id.right_text)
        }
        mToolbarRightText?.visibility = View.VISIBLE
        mToolbarRightText?.let(styleUI)
    }

    open fun navigationBackClick() {
        // Goes through the dispatcher, so the toolbar back button reaches mBackPressedCallback and
        // handleOnBackPressed like the system back key.
        onBackPressedDispatcher.onBackPressed()
    }


    /**
     * The message is ignored; the loader is shown without text.
     */
    override fun showProgressLoading(message: String?) {
        if (this.loadingView.isShowing) {
            return
        }
        this.loadingView.show()
    }

    override fun hideProgressLoading() {
        this.loadingView.dismiss()
    }

    open fun getTitleString(): String {
        return ""
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Action 0 is ACTION_DOWN, so the check runs once per press; the event always reaches
        // super, so child views still get it.
        return if (this.isNeedHandleClickOutsideFocus() && ev != null && ev.action == 0
        ) {
            val focus = this.getCurrentFocus()
            if (this.isShouldHideInput(focus, ev)) {
                SoftKeyboardUtils.hideSoftKeyboard(focus)
                this.mEditText?.clearFocus()
            }

            super.dispatchTouchEvent(ev)
        } else super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when v is an EditText and the touch is outside its window rectangle.
     * Example: an EditText at (100, 200), 300 wide and 80 high, spans x 100–400 and y 200–280, so
     * a touch at (50, 250) returns true.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        var shouldHide: Int
        if (v != null && v is EditText) {
            v.also { this.mEditText = it }

            val leftTop: IntArray = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)

            val left: Int = leftTop[0]
            val top: Int = leftTop[1]
            val bottom: Int = top + v.height
            val right: Int = left + v.width
            shouldHide = if (event.x >= left.toFloat() && event.x <= right.toFloat() && event.y >= top.toFloat() && event.y <= bottom.toFloat()) 0 else 1
        } else {
            shouldHide = 0
        }

        return (shouldHide != 0)
    }

    fun jumpToActivity(clazz: Class<*>) {
        this.jumpToActivity(clazz, null as Bundle?)
    }

    fun jumpToActivity(clazz: Class<*>, bundle: Bundle?) {
        this.jumpToActivity(clazz, bundle, null as ActivityResultLauncher<Intent>?)
    }

    /**
     * The two shorter overloads funnel into this one. With a launcher the result comes back
     * through that launcher's callback; otherwise a plain startActivity is used.
     */
    fun jumpToActivity(clazz: Class<*>, bundle: Bundle?, launcher: ActivityResultLauncher<Intent>?) {
        val intent = Intent(this, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }

        if (launcher == null) {
            this.startActivity(intent)
        } else {
            launcher.launch(intent)
        }
    }

    override fun onDestroy() {
        // The isRegistered check also covers subclasses that never registered because
        // isNeedRegisterEventBus returned false.
        if (EventBus.getDefault().isRegistered(this@VBaseActivtiy)) {
            EventBus.getDefault().unregister(this@VBaseActivtiy)
        }
        ActivityManager.getInstance().remove(weakRefActivity)
        FixMemLeak.fixLeak(this@VBaseActivtiy)
        if (this.loadingView != null) {
            this.loadingView.dismiss()
        }
        super.onDestroy()
        rxManager.unsubscribe()
    }

}
