package com.luck.picture.lib.camerax

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

class GlideCameraEngine : CameraImageEngine {

    /**
     * 加载Glide引擎
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 承载图片ImageView
     */
    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        imageView?.let {
            // The ImageView's own context is used, not the passed one; a null ImageView loads
            // nothing.
            Glide.with(it.context).load(url).into(it)
        }
    }
}
