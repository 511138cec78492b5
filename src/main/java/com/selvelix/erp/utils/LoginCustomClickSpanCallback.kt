/*
 * Click handler typed as () -> Unit, so it can be passed wherever a no-argument lambda is
 * expected.
 */
package com.selvelix.erp.utils

import android.app.Activity
import android.content.Intent
import com.selvelix.erp.WebViewActivity
import com.selvelix.erp.manager.UserManager
import java.lang.ref.WeakReference

class LoginCustomClickSpanCallback(activity: Activity, val type: String) : () -> Unit{

    companion object{
        const val TYPE_USER_AGREEMENT = "userAgreement"
        const val TYPE_PRIVACY_POLICY = "privacyPolicy"
    }

    /**
     * Holds the Activity weakly, so a pending span does not keep it alive. Once the Activity is
     * collected, invoke does nothing.
     */
    private val ref = WeakReference(activity)

    override fun invoke() {
        ref.get()?.run {
            // An unknown type gives an empty URL, and a missing profile gives null. Either way the
            // web page is still opened.
            val url = when(type){
                TYPE_USER_AGREEMENT -> UserManager.getInstance().profileDto?.userAgreementUrl
                TYPE_PRIVACY_POLICY -> UserManager.getInstance().profileDto?.privacyPolicyUrl
                else -> ""
            }
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", url)
            this.startActivity(intent)
        }
    }


}
