/*
 * Shows a web page with a toolbar. The title comes from the title extra or, when that is null or
 * empty, from the loaded page. The progress bar follows page start, page finish and load progress.
 * Back first steps through the WebView's history before leaving. The contact and feedback buttons
 * appear only when the show extra is true. onDestroy dismisses the contact dialog, stops loading
 * and destroys the WebView.
 */
package com.selvelix.erp

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selvelix.erp.base.VBaseActivtiy
import com.selvelix.erp.bottomsheet.FeedbackBottomSheetFragment
import com.selvelix.erp.databinding.ActivityWebViewBinding
import com.selvelix.erp.widget.TechnicalSupportorDialog
import com.luck.picture.lib.utils.DoubleUtils

/**
 * 网页：帮助、用户协议、隐私政策、技修检验等
 * extras：url 网页地址，title 标题（为空时取网页标题），show 是否显示联系客服与问题反馈按钮
 */
class WebViewActivity : VBaseActivtiy<ActivityWebViewBinding>(), View.OnClickListener {

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_SHOW = "show"
    }

    /**
     * Built on the first contact tap, reused on later taps and dismissed in onDestroy.
     */
    private var supportorDialog: TechnicalSupportorDialog? = null

    override fun createViewBinding(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val title = intent?.getStringExtra(EXTRA_TITLE)
        // The elvis gives false when intent itself is null, so the buttons stay hidden.
        val show = intent?.getBooleanExtra(EXTRA_SHOW, false) ?: false
        binding.toolbarTitle.text = title ?: ""
        binding.btnContact.visibility = if (show) View.VISIBLE else View.GONE
        binding.btnFeedback.visibility = if (show) View.VISIBLE else View.GONE
        binding.toolbarBack.setOnClickListener(this)
        binding.btnContact.setOnClickListener(this)
        binding.btnFeedback.setOnClickListener(this)

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // Page start shows the bar and page finish hides it; the chrome client below also toggles
        // it by progress, so the bar matches whichever callback fired last.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar hides only at 100; for example 60 keeps it visible and 100 hides it.
                binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView?, receivedTitle: String?) {
                super.onReceivedTitle(view, receivedTitle)
                // 未指定标题时显示网页标题
                if (title.isNullOrEmpty()) {
                    // title is the extra read in initView, so a caller's title is never replaced;
                    // without one, each later page's title replaces the previous one, and a null
                    // title shows as blank.
                    binding.toolbarTitle.text = receivedTitle ?: ""
                }
            }
        }
        // A missing or empty url extra loads nothing and leaves the WebView blank.
        intent?.getStringExtra(EXTRA_URL)?.takeIf { it.isNotEmpty() }?.let {
            binding.webView.loadUrl(it)
        }
    }

    override fun handleOnBackPressed() {
        // 网页内可后退时先后退
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        // Back reaches the base handling only when the page has no history left.
        super.handleOnBackPressed()
    }

    override fun onClick(v: View?) {
        // A tap that DoubleUtils reports as a fast repeat is ignored, so the dialog or sheet is
        // not opened twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        when (v?.id) {
            R.id.toolbar_back -> finish()
            R.id.btnContact -> {
                // Reuses the dialog from an earlier tap; otherwise it builds one and keeps it in
                // supportorDialog.
                val dialog = supportorDialog ?: TechnicalSupportorDialog.Builder(this).build().also {
                    supportorDialog = it
                }
                dialog.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
            }
            // A new sheet is created on each tap and shown under its TAG.
            R.id.btnFeedback -> FeedbackBottomSheetFragment.newInstance()
                .show(supportFragmentManager, FeedbackBottomSheetFragment.TAG)
        }
    }

    override fun onDestroy() {
        // The dialog is shown over this activity's root view, so it is dismissed before the
        // activity goes away.
        supportorDialog?.dismiss()
        // Loading stops before destroy, and both calls come before super.onDestroy while the
        // binding's views still exist.
        binding.webView.stopLoading()
        binding.webView.destroy()
        super.onDestroy()
    }
}
