/*
 * Helpers for the soft keyboard: a layout listener that infers whether the keyboard is open from
 * how much of the root view is hidden, plus calls that hide or show it through InputMethodManager.
 */
package com.selvelix.erp.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

class SoftKeyboardUtils {

    interface SoftKeyboardStateLisenter{
        fun onSoftKeyboardOpend(keyboardHeightInPx:Int)
        fun onSoftKeyboardClosed()
    }

    companion object {
        /**
         * 通过此监听获取键盘的状态
         * Recommendation: To make the keyboard always adjust the UI, and not just on immersive mode, set the following option on app's root layout view.
         * android:windowSoftInputMode="adjustResize"
         */
        @JvmStatic
        fun onKeyboardChangeLisenter(view: View, lisenter: SoftKeyboardStateLisenter) {
            // Runs on every layout pass, so the same state may be reported many times in a row.
            view.viewTreeObserver.addOnGlobalLayoutListener {
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                val rootHeight = view.rootView.height
                // Example: root 1920 px, visible frame 1100 px, difference 820 exceeds 640, so the
                // keyboard counts as open with height 820.
                val heightDiff = rootHeight - rect.height()
                // 高度差超过根布局的三分之一视为键盘已弹出
                if (heightDiff > rootHeight / 3) {
                    lisenter.onSoftKeyboardOpend(heightDiff)
                } else {
                    lisenter.onSoftKeyboardClosed()
                }
            }
        }

        /**
         * 隐藏键盘
         * @param context
         * @param view 失焦的EditText，必须是失去焦点的，如果是正在输入的View，无法关闭
         */
        @JvmStatic
        fun hideSoftKeyboard(context: Context, view: View?) {
            if(view==null)return
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hiding is skipped when the input method is not active; the view's window token picks
            // the window whose keyboard is closed.
            if(imm.isActive){
                imm.hideSoftInputFromWindow(view.windowToken,0)
            }
        }

        /**
         * 隐藏键盘，用 view 自己的 context
         */
        @JvmStatic
        fun hideSoftKeyboard(view: View?) {
            if (view == null) return
            hideSoftKeyboard(view.context, view)
        }

        @JvmStatic
        fun showSoftKeyboard(context: Context, view: View?){
            if(view==null)return
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Unlike hiding, there is no isActive check; the request is sent directly with no
            // flags.
            imm.showSoftInput(view,0)
        }
    }

}
