/*
 * Shows a dialog as wide as the screen that pages through a color panel's texture images and,
 * while it is open, asks the server to analyze those images. Builder collects the panel and a
 * result callback; build() wires the pager, page indicator and buttons, then starts the analysis
 * request. When the analysis returns, its message fills the description, and a mustBeRetry result
 * hides the continue button. Continuing passes a copy of the panel, carrying the analysis flaw
 * fields, to the callback, after a confirmation if the result is severe. Dismissing disposes the
 * pending request; setColorPanel needs to run before build(), which reads the list and panel at
 * that moment.
 */
package com.selvelix.erp.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.ColorPanelTextureDto
import com.selvelix.erp.bean.dto.SprayImageAnalysisDto
import com.selvelix.erp.bean.request.SprayImageAnalysisRequest
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.erp.view.IndicatorView
import com.selvelix.erp.view.color.TextureAngleColorImageView
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.DoubleUtils
import com.selvelix.lib_base.utils.ScreenUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Clears the decor padding and sets the window to screen width with wrapped height; the attributes
 * are assigned back so the window applies them.
 */
class PreviewColorPanelTextureDialog(context: Context) : Dialog(context, R.style.CustomDialogStyle){
    init {
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes?.also {
            it.width = ScreenUtils.getScreenWidth()
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = it
        }
    }

    class Builder(val context: Context) {
        /**
         * Holds only textures with a non-empty url; the adapter is given this same list, so the
         * pages and the request urls come from the same entries in the same order.
         */
        private val mDatas = arrayListOf<ColorPanelTextureDto>()
        private var rightLisenter: ((ColorPanelDto) -> Unit)? = null
        private var colorPanel: ColorPanelDto? = null
        private var disposable: Disposable? = null
        /**
         * Stays null until a request succeeds; while null, continue skips the severe check and the
         * flaw fields are passed as null, with an empty issue type list.
         */
        private var imageAnalysisDto: SprayImageAnalysisDto? = null
        /**
         * Kept from build() so refreshDescriptionUI can update the views when the network result
         * arrives.
         */
        private var tvDescription: TextView? = null
        private var btnContinue: View? = null
        fun setColorPanel(colorPanel: ColorPanelDto): Builder {
            this.colorPanel = colorPanel
            // Clearing first makes a second call replace the textures instead of appending; for
            // example textures a (url set), b (null url), c (empty url) leave only a.
            mDatas.clear()
            val textues =this.colorPanel?.textures ?: arrayListOf()
            mDatas.addAll(textues.filter { !it.url.isNullOrEmpty() })
            return this
        }
        fun setRightButtonClickLisenter(right: (ColorPanelDto) -> Unit): Builder {
            rightLisenter = right
            return this
        }

        fun build(): PreviewColorPanelTextureDialog {
            val dialog = PreviewColorPanelTextureDialog(context)
            dialog.setContentView(
                View.inflate(
                    context,
                    R.layout.dialog_preview_color_panel_texture_layout,
                    null
                )
            )
            val mViewPager2 = dialog.findViewById<ViewPager2>(R.id.viewPager2)
            val mColorAdapter = ColorAdapter(mDatas)
            mViewPager2.adapter = mColorAdapter
            // ViewPager2 rejects a limit of 0, so the default limit is kept when no texture has a url.
            // Keeping every page alive stops images from reloading while the user swipes.
            val limit = mDatas.size
            // With three textures the limit is 3, so all three pages stay created.
            if (limit > 0) mViewPager2.offscreenPageLimit = limit
            val indicatorView = dialog.findViewById<IndicatorView>(R.id.indicatorView)
            // The indicator shows one dot per page and follows the selected page through the
            // callback below.
            indicatorView?.setCount(mDatas.size)
            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    indicatorView.setSelectedIndex(position)
                }
            }
            mViewPager2.registerOnPageChangeCallback(pageChangeCallback)

            dialog.findViewById<View>(R.id.btnContinue)?.also { view ->
                btnContinue = view
                view.setOnClickListener {
                    // A second tap within the fast-click window is ignored, so the result is not
                    // delivered twice.
                    if(DoubleUtils.isFastDoubleClick()) return@setOnClickListener
                    if(
                        imageAnalysisDto?.isSeverely == true
                    ) {
                        // The title asks whether to continue despite severe flaws; continuing
                        // delivers the result, and choosing again only dismisses the preview
                        // without a callback.
                        val alertDialog = CommonAlertDialog.Builder(context)
                            .setTitle("当前采集信息瑕疵严重，是否继续")
                            .setLeftButtonTextAndLisenter("继续") {
                                onResultCallBack(dialog)
                            }
                            .setRightButtonTextColorAndLisenter("重新选择", ResUtils.getColor(R.color.color_5469d4)) {
                                dialog.dismiss()
                            }
                            .create()
                        alertDialog?.show()
                        return@setOnClickListener
                    }
                    onResultCallBack(dialog)
                }
            }
            // Dismisses without calling the callback, so the caller gets no result.
            val btnAgain = dialog.findViewById<View>(R.id.btnAgain)
            btnAgain?.setOnClickListener {
                dialog.dismiss()
            }
            tvDescription = dialog.findViewById<TextView>(R.id.tvDescription)
            // Disposing here stops a late response from touching the views of a closed dialog, and
            // the page callback is removed with it.
            dialog.setOnDismissListener {
                disposable?.dispose()
                mViewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
            }
            // The request starts while the dialog is being built, before the caller shows it.
            analysisImages()
            return dialog
        }
        /**
         * Does nothing when no panel was set, and the dialog then stays open; otherwise the panel
         * is copied with the flaw fields and the dialog is dismissed after the callback runs.
         */
        private fun onResultCallBack(dialog: Dialog) {
            colorPanel?.also { item ->
                val code = imageAnalysisDto?.code
                val level = imageAnalysisDto?.level
                val issueType = imageAnalysisDto?.issueType ?: arrayListOf()
                val version = imageAnalysisDto?.version
                val newItem = item.copy(flawCode = code, flawLevel = level, flawIssueType = issueType, flawVersion = version)
                rightLisenter?.invoke(newItem)
                dialog.dismiss()
            }
        }
        private fun analysisImages() {
            // Collects the urls in page order, so the server receives them in the same order as
            // the pager shows them.
            val images = mDatas.filter { !it.url.isNullOrEmpty() }.mapNotNull {
                it.url
            }.toMutableList()
            val apiService = NetworkManager.create(ApiService::class.java)
            val request = SprayImageAnalysisRequest()
            request.urls = images
            val angles = colorPanel?.angles ?: arrayListOf()
            // The panel's angles are appended to whatever the request already holds.
            request.angles.addAll(angles)
            val baseRequest = BaseRequest(request)
            apiService.analysisImags(baseRequest)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<SprayImageAnalysisDto>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Kept so the dismiss listener can cancel the request.
                        disposable = d
                    }
                    override fun onSuccess(data: ArrayList<SprayImageAnalysisDto>?) {
                        super.onSuccess(data)
                        // Only the first analysis result is used; an empty or null list leaves the
                        // result null.
                        imageAnalysisDto = data?.firstOrNull()
                        refreshDescriptionUI()
                    }
                    override fun onFailure(code: String?, message: String?) {
                        super.onFailure(code, message)
                        // On failure the previous result is kept, so after a first failure the
                        // description is empty and continue stays visible.
                        refreshDescriptionUI()
                    }
                })
        }
        private fun refreshDescriptionUI() {
            // A missing result counts as not needing a retry, so continue is shown.
            val mustBeRetry = imageAnalysisDto?.mustBeRetry ?: false
            btnContinue?.visibility = if(mustBeRetry) View.GONE else View.VISIBLE
            tvDescription?.text = imageAnalysisDto?.msg ?: ""
        }
    }

    private class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivColor: TextureAngleColorImageView = itemView.findViewById(R.id.ivColor)
        /**
         * Each page shows one texture entry from the list.
         */
        fun bind(item: ColorPanelTextureDto) {
            ivColor.setTextureImageUrl(item)
        }
    }

    private class ColorAdapter(val list: List<ColorPanelTextureDto>) : RecyclerView.Adapter<ColorViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_preview_color_panel_texture_layout, parent, false)
            return ColorViewHolder(itemView)
        }

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
            holder.bind(list[position])
        }
    }

}
