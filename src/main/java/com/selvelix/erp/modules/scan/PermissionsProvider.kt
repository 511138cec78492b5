/*
 * Builds a new list of runtime permissions on each call. Camera is always included, and
 * external-storage write is added when SdkVersionUtils.isQ() is false.
 */
package com.selvelix.erp.modules.scan

import android.Manifest

import com.luck.picture.lib.utils.SdkVersionUtils

val permissions: () -> ArrayList<String>
                = { arrayListOf(Manifest.permission.CAMERA).apply{
                    if(!SdkVersionUtils.isQ()) {
                        add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                } }
