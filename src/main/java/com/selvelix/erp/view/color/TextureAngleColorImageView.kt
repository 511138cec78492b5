/*
 * Shows one texture angle as an image with its angle label. If the texture has a PNG URL it is
 * loaded directly with Glide. Otherwise the EXR URL is first sent to a conversion endpoint, and
 * the returned PNG path is loaded. The view observes the lifecycle of its view tree so the pending
 * conversion request is disposed on destroy. cancel() is also called by the parent before it drops
 * this view.
 */
package com.selvelix.erp.view.color

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selvelix.erp.ApiService
import com.selvelix.erp.base.ALGResponseDto
import com.selvelix.erp.bean.dto.ColorPanelTextureDto
import com.selvelix.erp.bean.dto.TransformEXRPNGDto
import com.selvelix.erp.databinding.ViewTextureAngleLayoutBinding
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.EConfigs
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class TextureAngleColorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context,attrs) ,DefaultLifecycleObserver{
    private val binding = ViewTextureAngleLayoutBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Holds only the subscription from the most recent conversion request. It is what cancel() and
     * onDestroy dispose.
     */
    private var disposable :Disposable? = null

    private var colorPanelTextureDto: ColorPanelTextureDto?  = null


    /**
     * The texture is stored first so that loadImage can write the resolved PNG path back into it.
     */
    fun setTextureImageUrl(texture: ColorPanelTextureDto) {
        this.colorPanelTextureDto = texture
        if(!texture.pngUrl.isNullOrEmpty()){
            loadImage(texture.pngUrl!!)
        }else{
            //没有png地址时，先把exr转换为png
            NetworkManager.create<ApiService>(ApiService::class.java).transformEXR2PNG(
                EConfigs.LAB_BASE_URL+"ops/admin/algorithm/texture/oa/exrpng",texture.url?:"")
                .compose(RxHelper.applySchedulers())
                .subscribe(object:Observer<ALGResponseDto<TransformEXRPNGDto>>{
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(t: ALGResponseDto<TransformEXRPNGDto>) {
                        // Only the first result's pngpath is used. An empty or null data list
                        // leaves the image blank.
                        t.data?.firstOrNull()?.pngpath?.let {
                            loadImage(it)
                        }
                    }

                    // A failed request leaves the image blank, but the angle label is still set.
                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
        }

        // The label is set right away, before any image arrives. For example, displayAngle 45
        // shows "45°".
        binding.tvAngle.text = "${texture.displayAngle}°"
    }

    private fun loadImage(pngPath:String){
        // Uses a 60-second timeout and no disk cache, and decodes at 400×320 to limit memory for
        // each angle tile.
        Glide.with(binding.ivColor)
            .load(pngPath)
            .timeout( 60*1000)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(400,320)
            .into(binding.ivColor)
        // Caching the path in the shared texture object means a later setTextureImageUrl with the
        // same object loads the PNG directly and skips conversion.
        colorPanelTextureDto?.pngUrl = pngPath
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration happens only when a lifecycle owner is attached to the view tree. Without
        // one, onDestroy never fires and cleanup depends on the parent calling cancel().
        if(ViewTreeLifecycleOwner.get(this) != null){
            ViewTreeLifecycleOwner.get(this)?.getLifecycle()?.addObserver(this)
        }
    }

    override fun onDetachedFromWindow() {
        ViewTreeLifecycleOwner.get(this)?.getLifecycle()?.removeObserver(this)
        super.onDetachedFromWindow()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        cancel()
    }

    fun cancel(){
        disposable?.dispose()
    }

    companion object{
        private const val TAG = "TextureAngleColorImageV"
    }
}
