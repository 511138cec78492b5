/*
 * Shows a dialog with a QR code encoded from the url argument, next to fixed title and subtitle
 * texts and the name argument. The view binding lives from onCreateView to onDestroyView.
 * wxchatUnionId outlives the view, so onDismiss can still pass it to the listener after the view
 * is gone. createQRCode turns the ZXing bit matrix into a black and white bitmap. A subclass
 * reaches the done state only through onBound.
 */
package com.selvelix.erp.view

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.selvelix.erp.databinding.LayoutWxBindPopBinding

/**
 * A window that shows the QR code of a WeChat bind URL (argument "url") for the person or company
 * named in argument "name". A subclass learns when the binding is done and calls [onBound]; on
 * dismiss the listener gets the bound union id, or null when nothing was bound.
 */
open class WXBindPopupWindow : DialogFragment() {

    interface WXBindDismissLisenter {
        fun onDismiss(dialog: DialogInterface, wxchatUnionId: String?)
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Subclasses check it to know whether
     * the view still exists.
     */
    protected var binding: LayoutWxBindPopBinding? = null
    var lisenter: WXBindDismissLisenter? = null
    /**
     * Written only by onBound and never cleared, so it is still set on dismiss, after the view is
     * destroyed.
     */
    protected var wxchatUnionId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = LayoutWxBindPopBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.tvTitle.text = "微信绑定"
        binding.tvSubtitle.text = "请使用微信扫描二维码完成绑定"
        binding.tvCompanyName.text = arguments?.getString(ARG_NAME).orEmpty()
        binding.ivBound.visibility = View.GONE
        // 200 dp in pixels. At density 3.0 the code is requested at 600 by 600 px.
        val size = (200 * resources.displayMetrics.density).toInt()
        // With no url argument, or when encoding fails, ivUrl keeps whatever image the layout gave
        // it.
        arguments?.getString(ARG_URL)?.let { url ->
            createQRCode(url, size)?.let { binding.ivUrl.setImageBitmap(it) }
        }
    }

    /**
     * Marks the binding as done with [unionId].
     */
    protected fun onBound(unionId: String) {
        wxchatUnionId = unionId
        // If the view is already gone, only the id is stored, and the listener still receives it
        // on dismiss.
        binding?.ivBound?.visibility = View.VISIBLE
        binding?.tvSubtitle?.text = "绑定成功"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        lisenter?.onDismiss(dialog, wxchatUnionId)
    }

    private fun createQRCode(content: String, size: Int): Bitmap? {
        return try {
            // MARGIN 1 keeps a quiet zone one module wide, and UTF-8 lets non-ASCII text be
            // encoded. The matrix comes back at least size by size.
            val matrix = QRCodeWriter().encode(
                content, BarcodeFormat.QR_CODE, size, size,
                mapOf(EncodeHintType.MARGIN to 1, EncodeHintType.CHARACTER_SET to "UTF-8")
            )
            // Row-major order: module (x, y) goes to index y * width + x. Set modules become black
            // and the others white.
            val pixels = IntArray(matrix.width * matrix.height)
            for (y in 0 until matrix.height) {
                for (x in 0 until matrix.width) {
                    pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            // An encoding failure gives no bitmap, and the caller then sets no image.
            null
        }
    }

    companion object {
        const val ARG_URL = "url"
        const val ARG_NAME = "name"
    }
}
