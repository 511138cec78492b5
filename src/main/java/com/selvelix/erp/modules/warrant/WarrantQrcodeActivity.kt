/*
 * Shows a warranty order's QR code with its plate and order number. Callers start it through
 * navToWarrantQrcodeActivity, which packs the three values into the intent; initData reads them
 * back by the same keys, binds them to the layout and loads the QR image with Glide.
 */
package com.selvelix.erp.modules.warrant

import android.app.Activity
import android.content.Intent

import com.bumptech.glide.Glide
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseActivtiy
import com.selvelix.erp.databinding.ActivityWarrantQrcodeBinding
import com.selvelix.erp.utils.ResUtils

class WarrantQrcodeActivity : VBaseActivtiy<ActivityWarrantQrcodeBinding>() {

    companion object {

        @JvmStatic
        fun navToWarrantQrcodeActivity(activity: Activity?, plateno: String?, serviceNo: String?, qrcode: String?) {
            activity?.apply {
                val intent = Intent(this, WarrantQrcodeActivity::class.java)
                intent.putExtra("plateno", plateno)
                // The key is serialNo, not serviceNo, and initData reads it under this name, so
                // the two must change together.
                intent.putExtra("serialNo", serviceNo)
                intent.putExtra("qrcode", qrcode)
                this.startActivity(intent)
            }
        }
    }

    override fun getTitleString(): String {
        return ResUtils.getString(R.string.spray_warrant_qrcode)
    }

    override fun createViewBinding(): ActivityWarrantQrcodeBinding {
        return ActivityWarrantQrcodeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Missing extras become empty text, so the labels still show their prefixes.
        val plateno = intent?.getStringExtra("plateno") ?: ""
        val serialNo = intent?.getStringExtra("serialNo") ?: ""
        val qrcode = intent?.getStringExtra("qrcode")
        binding.tvPlateNo.text = "车牌：$plateno"
        binding.tvServiceNo.text = "单号：$serialNo"
        Glide.with(this).load(qrcode).into(binding.ivQrcode)
    }
}
