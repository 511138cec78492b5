/*
 * Clears the private "mLastSrvView" field of the InputMethodManager by reflection, so it no longer
 * holds the last served view. Any reflection failure, such as the field not existing, is printed
 * and ignored.
 */
package com.selvelix.erp.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Field

class FixMemLeak {

    companion object {
        @JvmStatic
        fun fixLeak(context: Context) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            val mLastSrvView: Field
            if (imm != null) {
                try {
                    mLastSrvView = imm.javaClass.getDeclaredField("mLastSrvView")
                    mLastSrvView.isAccessible = true
                    mLastSrvView[imm] = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }


}
