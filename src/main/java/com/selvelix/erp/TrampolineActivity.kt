/*
 * Handles a VIEW intent that has a non-empty data string by passing that string to
 * OutsideJumpUtils. It then calls handleOutsideModel and closes without any transition animation.
 */
package com.selvelix.erp

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selvelix.erp.utils.OutsideJumpUtils

class TrampolineActivity :AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //调用跳转
        if (intent?.action == Intent.ACTION_VIEW) {
            if (!intent?.dataString.isNullOrEmpty()) {
                OutsideJumpUtils.handleIntent("", intent?.dataString)
            }
        }
        OutsideJumpUtils.handleOutsideModel(this,false)
        finish()
        overridePendingTransition(0,0)
    }
}
