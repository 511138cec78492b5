/*
 * Shows an update prompt built from an UpdateConfigDto passed in the arguments, and downloads and
 * installs the new package through InstallPackageDownloader. The main button moves buttonStatus
 * through Wait, Downloading, DownloadDone or DownloadFail. Each state sets the button's label, its
 * enabled flag and whether the progress area is visible. Before downloading or installing, the
 * button checks whether the app may install packages, and sends the user to system settings if it
 * may not. Closing during a download asks for confirmation first, and destroying the view always
 * cancels the download.
 */
package com.selvelix.erp.view

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.selvelix.erp.R
import com.selvelix.erp.bean.reponse.UpdateConfigDto
import com.selvelix.erp.databinding.LayoutUpdateBinding
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.utils.download.InstallPackageDownloader
import com.selvelix.erp.utils.download.OnDownloadApkListener
import com.luck.picture.lib.utils.SdkVersionUtils

class UpdateVersionFragment : DialogFragment(), View.OnClickListener {

    companion object {
        const val TAG = "UpdateVersionFragment"

        /**
         * Stores the config under the "config" key and marks the fragment non-cancelable, so the
         * back key does not dismiss it.
         */
        @JvmStatic
        fun newInstance(config: UpdateConfigDto): UpdateVersionFragment {
            val fragment = UpdateVersionFragment()
            val bundle = Bundle()
            bundle.putParcelable("config", config)
            fragment.arguments = bundle
            fragment.isCancelable = false
            return fragment
        }
    }

    private lateinit var binding: LayoutUpdateBinding

    /**
     * Holds the current download state. The setter copies it onto the button and progress
     * container only once the lifecycle is at least STARTED; before that, only the field is
     * stored.
     */
    private var buttonStatus = DownloadButtonStatus.Wait
        set(value) {
            field = value
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                binding.btn.isEnabled = value.enabled
                binding.btn.text = value.message
                binding.processContainer.visibility =
                    if (value == DownloadButtonStatus.Wait) View.GONE else View.VISIBLE
            }
        }

    /**
     * Runs on return from the settings screen. If installs are still not allowed, a toast tells
     * the user. Nothing restarts the download here, so the user must tap the button again.
     */
    private val settingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (checkInstallPermission()) {
            //当未允许安装时，提示用户
            ToastUtils.showToast("您未允许外部来源应用安装")
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomDialogStyle
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and above use the typed getParcelable, and older versions use the deprecated
        // form. A missing argument bundle gives null, which leads to the dismiss below.
        val dto = arguments?.run {
            if (Build.VERSION.SDK_INT >= 33) {
                getParcelable("config", UpdateConfigDto::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<UpdateConfigDto>("config")
            }
        }
        dto ?: run {
            // fragment 1.3.6 has no dismissNow(); this dismisses without a state check as well.
            dismissAllowingStateLoss()
            return
        }
        binding.tvContent.text = dto.releaseNote
        // Forced updates hide the close icon, which leaves this view with no close control.
        binding.ivClose.visibility = if (dto.isForce) View.GONE else View.VISIBLE
        buttonStatus = DownloadButtonStatus.Wait
        binding.btn.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }


    /**
     * 检测是否有安装应用权限，如果有则继续安装，如果没有则引导用户开启权限
     *
     * @return true：没有开启安装应用开关 false 已开启或无需开启
     */
    private fun checkInstallPermission() = SdkVersionUtils.isO() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && context?.packageManager?.canRequestPackageInstalls() == false

    /**
     * 前往设置
     */
    private fun openSystemSettings() {
        CommonAlertDialog.Builder(context)
            .setTitle("为了成功安装下载包，需要您在系统设置中手动允许安装外部来源应用")
            .setLeftButtonTextAndLisenter("暂不允许", null)
            .setRightButtonTextAndLisenter("打开设置") {
                // Opens the per-app unknown-sources screen. If no activity handles that intent, it
                // falls back to the app details screen. Either way the result returns to
                // settingLauncher.
                try {
                    settingLauncher.launch(
                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(
                            Uri.parse("package:${context?.packageName}")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    settingLauncher.launch(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData
                            (Uri.parse("package:${context?.packageName}"))
                    )
                }
            }.create()?.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                // While a download runs, a confirmation is shown. The stop action cancels the
                // download before dismissing the dialog.
                if (buttonStatus == DownloadButtonStatus.Downloading) {
                    CommonAlertDialog.Builder(context)
                        .setTitle("当前正在下载安装包，是否停止？")
                        .setLeftButtonTextAndLisenter(getString(R.string.cancel)) { }
                        .setRightButtonTextAndLisenter("停止下载") {
                            InstallPackageDownloader.cancelDownloadApk()
                            dismissAllowingStateLoss()
                        }.create()?.show()
                } else {
                    dismissAllowingStateLoss()
                }
            }
            R.id.btn -> {
                when {
                    // Order matters. The permission check comes first, so even a finished download
                    // is not installed until installs are allowed. DownloadDone installs again
                    // without downloading, while Wait and DownloadFail both start a fresh
                    // download.
                    checkInstallPermission() -> {
                        openSystemSettings()
                    }
                    buttonStatus == DownloadButtonStatus.DownloadDone -> {
                        InstallPackageDownloader.installApk(context)
                    }
                    else -> {
                        buttonStatus = DownloadButtonStatus.Downloading
                        InstallPackageDownloader.downloadApk(object : OnDownloadApkListener {
                            // The value is shown as it comes. For example, 42 sets the bar to 42
                            // and the label to "42%".
                            override fun onProcess(process: Int) {
                                binding.processBar.progress = process
                                binding.tvProcess.text = "${process}%"
                            }

                            // The state becomes DownloadDone before installing. If the user leaves
                            // the installer, the button stays enabled, and tapping it installs
                            // again.
                            override fun onDownloadFinished() {
                                buttonStatus = DownloadButtonStatus.DownloadDone
                                InstallPackageDownloader.installApk(context)
                            }

                            override fun onDownloadFailure(error: String?) {
                                buttonStatus = DownloadButtonStatus.DownloadFail
                            }

                        })
                    }
                }
            }
        }
    }

    private fun runOnUIThread(block: () -> Unit) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            binding.processContainer.post(block)
        }
    }

    /**
     * Each state carries the button text and whether the button can be clicked. Only Downloading
     * disables it.
     */
    private enum class DownloadButtonStatus(val message: String, val enabled: Boolean) {
        Wait("立即更新", true),
        Downloading("下载中", false),
        DownloadDone("下载完成", true),
        DownloadFail("下载失败，重新下载", true)
    }

    /**
     * Cancels any running download whenever the view is destroyed, including after the close or
     * stop actions.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        InstallPackageDownloader.cancelDownloadApk()
    }
}
