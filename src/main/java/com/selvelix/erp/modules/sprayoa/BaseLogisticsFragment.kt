/*
 * Lets a user attach up to five images in a three-column grid, upload them, preview them and
 * delete them, and exposes the resulting URL list. Tapping the add item opens a picture selector
 * whose result is handed to the shared OssUploadUtils singleton. Each upload success appends image
 * items to mAdapter. Tapping an image opens a preview whose delete callback removes the matching
 * adapter item. Both adding and deleting end in sendNotifyToHost, and subclasses override the
 * hooks to change the upload type and whether deletion is allowed.
 */
package com.selvelix.erp.modules.sprayoa

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.selvelix.erp.adapter.CarImagesAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.VehicleImageMultiEntity
import com.selvelix.erp.bean.dto.ServiceVehicleImgUrlDto
import com.selvelix.erp.databinding.FragmentRecyclerBinding
import com.selvelix.erp.pictures.newLocalMedia
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.OssUploadCallback
import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.erp.utils.PictureSelectorUtils
import com.selvelix.erp.view.UploadImageOrVideoProgressDialog
import com.selvelix.lib_base.utils.ScreenUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

open class BaseLogisticsFragment:VBaseFragment<FragmentRecyclerBinding>() {

    /**
     * Holds both the add item and the image items, so every count or index taken from it has to
     * filter by itemType.
     */
    protected val mAdapter by lazy {
        CarImagesAdapter(maxNum = 5)
    }

    /**
     * Stays -1 until the first tap and is then overwritten by every later tap; onPreview reads it
     * to choose the starting image.
     */
    private var clickPosition = -1

    /**
     * Evaluates to null if the fragment has no context on first use, which is why every use goes
     * through a safe call. Cancelling clears the shared upload singleton.
     */
    private val uploadProgressDialog by lazy {
        context?.let {
            UploadImageOrVideoProgressDialog(it,object : UploadImageOrVideoProgressDialog.OnClickCancelLisenter{
                override fun onClickCancel() {
                    OssUploadUtils.getInstance().clear()
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        val padding = ScreenUtils.dp2px(20f).toInt()
        binding?.recyclerView?.setPadding(padding,0,padding,0)
        binding?.recyclerView?.layoutManager = GridLayoutManager(context,3)
        binding?.recyclerView?.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            clickPosition = position
            //itemType：1 为添加按钮，2 为图片
            when(item.itemType){
                1->{
                    // The selector's limit is the remaining room, so with three images already
                    // added the user may pick at most 5 - 3 = 2 more.
                    val curCount = mAdapter.data.count { it.itemType == 2 }
                    val window = ChooseWindowUtils.createPictureSelector(
                        context, SelectMimeType.ofImage(),
                        2, true, false, 5 - curCount,
                        addLauncher
                    )
                    window?.show()
                }

                2->{
                    onPreview()
                }
            }
        }
    }

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment reaches the started state.
     */
    private val addLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val data = activityResult.data
            val localMedias = PictureSelector.obtainSelectorList(data)
            if(localMedias.isNullOrEmpty()) return@registerForActivityResult

            OssUploadUtils.getInstance().uploadImages(localMedias,object : OssUploadCallback(){
                override fun uploadStart() {
                    super.uploadStart()
                    // The dialog's maximum is the number of picked files, so the progress counts
                    // successful uploads out of that total.
                    uploadProgressDialog?.max = localMedias.size
                    uploadProgressDialog?.show()
                }

                override fun uploadProgress(successCount: Int, totalCount: Int) {
                    uploadProgressDialog?.setProgress(successCount)
                }

                override fun uploadSuccess(alreadyUploadImages: List<LocalMedia>) {
                    super.uploadSuccess(alreadyUploadImages)
                    uploadProgressDialog?.dismiss()
                    hideProgressLoading()

                    //组装数据，添加至适配器中
                    val logisticsImages = alreadyUploadImages.map {
                        VehicleImageMultiEntity(2,
                            ServiceVehicleImgUrlDto(vehicleImgUrl = it.getPath()))}

                    mAdapter.addData(logisticsImages)
                    sendNotifyToHost()
                }

                override fun uploadFail(message: String?) {
                    super.uploadFail(message)
                    uploadProgressDialog?.dismiss()
                }
            }, uploadImageType())
        }
    }

    private fun onPreview(){
        //获取当前的图片集合
        val openPreviewImages = mAdapter.data.filter {
            it.itemType == 2
        }.map {
            newLocalMedia(it.vehicleImageUrlDto?.vehicleImgUrl)
        }
        // The clicked position indexes the mixed adapter list, but the preview gets an image-only
        // list. When an add item is present the index is lowered by one, so a tap at position 2
        // opens the preview at image 1.
        var curPosition = if(clickPosition == -1) 0 else clickPosition
        if(clickPosition != -1 && mAdapter.data.any { it.itemType == 1 }){
            curPosition -= 1
        }
        PictureSelectorUtils.openPreview(context,isCanableDeleteLogisticsImage(),localMedias = openPreviewImages,currentPosition = curPosition,previewEventLisenter = object : OnExternalPreviewEventListener{
            override fun onPreviewDelete(position: Int) {

            }

            override fun onPreviewDelete(localMedia: LocalMedia?) {
                //删除判断
                val curPath = localMedia?.path ?: return
                // Matches on the URL among image items only, so if two items share a URL the first
                // one is removed.
                val removeIndex = mAdapter.data.indexOfFirst {
                    it.itemType == 2 && it.vehicleImageUrlDto?.vehicleImgUrl == curPath
                }
                mAdapter.removeImagesAt(removeIndex)
                sendNotifyToHost()
            }

            override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                return false
            }

        })
    }

    fun getLogisticsImages():List<String>{
        // Returns URLs in adapter order and drops image items whose DTO or URL is null.
        return mAdapter.data.filter { it.itemType == 2 }.mapNotNull { it.vehicleImageUrlDto?.vehicleImgUrl }
    }

    /**
     * Passed to uploadImages as the upload type; subclasses override it to change that type.
     */
    open fun uploadImageType():String{
        return "transferOut"
    }

    /**
     * Decides whether the preview offers deletion, which is the only route by which images are
     * removed here.
     */
    open fun isCanableDeleteLogisticsImage():Boolean{
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The uploader is a process-wide singleton, so its state is cleared whenever this view is
        // torn down.
        OssUploadUtils.getInstance().clear()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecyclerBinding {
        return FragmentRecyclerBinding.inflate(inflater,container,false)
    }

    /**
     * Hook called after every addition and deletion; it does nothing unless a subclass overrides
     * it.
     */
    open fun sendNotifyToHost(){}
}
