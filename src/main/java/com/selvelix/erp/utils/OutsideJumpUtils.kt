/*
 * Turns a push payload or launcher shortcut into a pending navigation target and later carries it
 * out. handleIntent parses the input into an OutsideLaunchModel and parks it on
 * OutsideClickManager. handleOutsideModel reads that shared model and opens the matching screen.
 * If MainActivity is not yet in the activity stack, it starts SplashActivity and leaves the model
 * in place so a later call can act on it.
 */
package com.selvelix.erp.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.selvelix.erp.bean.OutsideLaunchModel
import com.selvelix.erp.bean.eventbus.ToggleSprayFlowTechnicianTabEvent
import com.selvelix.erp.manager.ActivityManager
import com.selvelix.erp.manager.OutsideClickManager
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.scan.v3.ScanActivityV3
import com.selvelix.erp.modules.splash.SplashActivity
import com.selvelix.erp.modules.sprayflow.board.SprayFlowHomeActivity
import com.selvelix.erp.receiver.PushExtraMessageDto
import com.selvelix.lib_base.enums.NotificationCategory
import com.selvelix.lib_base.enums.NotificationTargetPage
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class OutsideJumpUtils {
    companion object {
        private const val TAG = "OutsideJumpUtils"

        @JvmStatic
        fun handleIntent(extraMap: String?, shortcut: String?) {
            OutsideLaunchModel().apply {
                try {
                    if (extraMap.isNullOrEmpty()) {
                        targetPageName = shortcut
                    } else {
                        val pushExtraMessageDto = Gson().fromJson(extraMap, PushExtraMessageDto::class.java)
                        category = pushExtraMessageDto.category
                        targetPageName = pushExtraMessageDto.targetPage
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // Only a model with a target is stored, and it replaces any earlier pending one.
                if (!targetPageName.isNullOrEmpty()) {
                    OutsideClickManager.getInstance().outsideJumpModel = this
                }
            }
        }

        @SuppressLint("CheckResult", "IntentWithNullActionLaunch")
        @JvmStatic
        fun handleOutsideModel(context: Context, isCurrentMainPage: Boolean = false): Boolean {
            Log.d(TAG, "handleOutsideModel1: ${OutsideClickManager.getInstance().outsideJumpModel?.targetPageName}")
            OutsideClickManager.getInstance().outsideJumpModel?.apply {
                val targetPage = targetPageName
                val category = category
                if (!targetPage.isNullOrEmpty()) {
                    // Navigation only happens once MainActivity exists in the stack, so a cold
                    // start goes through the splash screen first.
                    if (queryMain()) {
                        var tenantConvertIndex = 0
                        when (targetPage) {
                            NotificationTargetPage.NOTICE.code -> {

                                // Example: a notice with BAPP category selects sub-tab 1 inside
                                // main tab 2, while an unknown or null category falls to sub-tab
                                // 2.
                                tenantConvertIndex = when (category) {
                                    NotificationCategory.OP.code -> {
                                        // 门店消息
                                        0
                                    }
                                    NotificationCategory.BAPP.code -> {
                                        // 系统消息
                                        1
                                    }
                                    else -> {
                                        // 其它
                                        2
                                    }
                                }
                                // On the main page, tabs are switched in place rather than
                                // stacking another MainActivity; if context is not a MainActivity,
                                // nothing changes.
                                if (isCurrentMainPage) {
                                    val mainActivity = context as? MainActivity
                                    mainActivity?.let {
                                        mainActivity.resetCurrentIndex(2, tenantConvertIndex)
                                    }
                                } else {
                                    startActivity(context, MainActivity::class.java) {
                                        it.putExtra("index", 2)
                                        it.putExtra("targetPageTabIndex", tenantConvertIndex)
                                    }
                                }
                            }

                            NotificationTargetPage.SCAN.code -> {
                                Log.d(TAG, "handleOutsideModel: target is scan")
                                val topActivity = ActivityManager.getInstance().topActivity
                                // While MainActivity shows its update dialog
                                // (isShowingUplodateDialog), MainActivity is started again in
                                // place of the scanner.
                                if (topActivity is MainActivity && topActivity.isShowingUplodateDialog){
                                    startActivity(context, topActivity::class.java)
                                } else {
                                    startActivity(context, ScanActivityV3::class.java)
                                }
                            }

                            NotificationTargetPage.FLOW_MY_TODO.code -> {
                                // Users without spray-flow ability get no navigation, yet the call
                                // still returns true.
                                if (!UserManager.getInstance().hasSprayFlowJobAbility) {
                                    return true
                                }
                                //如果在烤漆流程内部页面 打开我需跟进内部页面
                                if (ActivityManager.getInstance().topActivity is SprayFlowHomeActivity) {
                                    // 发送事件
                                    EventBus.getDefault().post(ToggleSprayFlowTechnicianTabEvent(targetPage))
                                } else {
                                    startActivity(context, SprayFlowHomeActivity::class.java) {
                                        it.putExtra("extra_target_tab_type", targetPage)
                                    }
                                }
                            }
                            else -> {
                            }
                        }

                        // Clearing here makes each pending target fire once. The splash branch
                        // skips this, so the model survives until MainActivity is up.
                        OutsideClickManager.getInstance().outsideJumpModel = null
                    } else {
                        startActivity(context, SplashActivity::class.java)
                    }

                    return true
                }
            }
            return false
        }

        /**
         * Checks whether MainActivity is anywhere in the tracked stack, not just on top.
         */
        private fun queryMain(): Boolean {
            return ActivityManager.getInstance().containsActivity(
                MainActivity::class.java
            )
        }


        /**
         * Starting an activity from a non-Activity context such as the application needs
         * FLAG_ACTIVITY_NEW_TASK. The block adds extras before launch.
         */
        private fun startActivity(ctx: Context, targetPage: Class<*>, block: ((Intent) -> Unit)? = null) {
            Intent(ctx, targetPage)
                .apply {
                    if (ctx !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    block?.invoke(this)
                    ctx.startActivity(this)
                }
        }
    }
}
