/*
 * Requests runtime permissions through a fragment with no visible content. requestPermissions
 * drops permissions that are already granted and reports success at once if none remain; otherwise
 * it adds this fragment over the activity content with the listener attached. Once its view
 * exists, the fragment launches the system request and posts an explanation popup. The result
 * callback dismisses the popup, reports granted only when every requested permission was granted,
 * and then removes the fragment.
 */
package com.selvelix.erp.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import com.selvelix.lib_base.utils.PermissionHelper
import com.selvelix.lib_base.widget.PermissionPopupWindow

class PermissionsFragment : Fragment() {
    private var permissionDialog: PermissionPopupWindow? = null
    /**
     * Set directly by requestPermissions rather than through arguments, so a fragment recreated by
     * the system has no listener; every use is therefore guarded by isInitialized.
     */
    private lateinit var mResultLisenter: PermissionResultLisenter
    private lateinit var needPermissions: List<String>

    /**
     * Registered in a property initializer so registration happens before the fragment is created,
     * as registerForActivityResult requires. An empty result map counts as denied.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        permissionDialog?.dismiss()
        onGrantedOrDenied(result.isNotEmpty() && result.all { it.value })
    }

    interface PermissionResultLisenter {
        fun onDenied()
        fun onGranted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments yield an empty list, which onViewCreated treats as nothing to request
        // and reports as granted.
        needPermissions =
            arguments?.getStringArrayList(EXTRA_PERMISSIONS) ?: ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An empty full-size FrameLayout acts only as an anchor for the popup; it is null when no
        // context is attached.
        return context?.let {
            FrameLayout(it).apply {
                layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (needPermissions.isEmpty()) {
            onGrantedOrDenied()
        } else {
            permissionLauncher.launch(needPermissions.toTypedArray()) // permissionLauncher注册时指定生命周期，
            // Posting waits until the view is attached before the popup is shown against it. The
            // popup is stored so the result callback can dismiss it.
            view.post {
                permissionDialog = PermissionHelper.showRequestExplainDialog(view, needPermissions, false)
            }
        }
    }


    /**
     * Defaults to granted for the empty-list path. Notifies the listener first, if one is set, then
     * the fragment removes itself.
     */
    private fun onGrantedOrDenied(isGranted: Boolean = true) {
        if (isGranted) {
            if (::mResultLisenter.isInitialized) mResultLisenter.onGranted()
        } else {
            if (::mResultLisenter.isInitialized) mResultLisenter.onDenied()
        }
        // Removal follows both outcomes, so the fragment never stays in the activity after
        // reporting.
        parentFragmentManager.beginTransaction().remove(this)
            .commit()
    }

    companion object {
        const val PERMISSION_REQUEST_KEY = "request_key"
        const val EXTRA_PERMISSIONS = "extra_permissions"
        const val EXTRA_PERMISSION_RESULT = "extra_permission_result"

        @JvmStatic
        fun newInstance(permissionList: ArrayList<String>) =
            PermissionsFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(EXTRA_PERMISSIONS, permissionList)
                }
            }

        @JvmStatic
        fun requestPermissions(
            activity: AppCompatActivity?,
            permissions: ArrayList<String>,
            li: PermissionResultLisenter
        ) {
            // When the activity is null, finishing or destroyed, nothing happens and the listener
            // is never called.
            activity?.takeIf { !activity.isFinishing && !it.isDestroyed }?.run {
                val willToApply =
                    permissions.filter {
                        ContextCompat.checkSelfPermission(
                            activity,
                            it
                        ) != PermissionChecker.PERMISSION_GRANTED
                    }

                // For example, if camera and storage are requested and camera is already granted,
                // only storage goes to the fragment. If both are granted, onGranted fires
                // synchronously and no fragment is added.
                if (willToApply.isEmpty()) {
                    li.onGranted()
                    return
                }

                PermissionsFragment.newInstance(ArrayList(willToApply)).apply {
                    mResultLisenter = li
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state. The transaction may then be lost on restore.
                    supportFragmentManager.beginTransaction()
                        .add(android.R.id.content, this, "Permissions")
                        .commitAllowingStateLoss()
                }
            }
        }
    }
}
