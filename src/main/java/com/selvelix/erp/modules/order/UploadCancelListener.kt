/*
 * When the upload progress dialog is cancelled, this calls clear on the shared OssUploadUtils
 * instance.
 */
package com.selvelix.erp.modules.order

import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.erp.view.UploadImageOrVideoProgressDialog

class UploadCancelListener : UploadImageOrVideoProgressDialog.OnClickCancelLisenter {
    override fun onClickCancel() {
        OssUploadUtils.getInstance().clear()
    }
}
