package com.selvelix.erp.pictures.selector

import android.os.Bundle
import com.selvelix.lib_base.enums.ServiceVehicleImageUrlType
import com.luck.picture.lib.basic.FragmentInjectManager
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity

class CustomPictureSelectorSupporterActivity : PictureSelectorSupporterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The served activity has just queued its own selector page; it is taken back out and
        // this activity's page goes in its place.
        supportFragmentManager.popBackStack()
        setupFragment()
    }

    private fun setupFragment() {
        //  通过Intent传递图片类型到fragment内部使用
        val type = intent?.getStringExtra("type") ?: ServiceVehicleImageUrlType.NA.code
        FragmentInjectManager.injectFragment(
            this,
            "AddPictureFragment",
            AddPictureFragment.newInstance(type)
        )
    }
}
