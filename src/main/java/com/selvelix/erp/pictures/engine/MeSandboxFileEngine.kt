package com.selvelix.erp.pictures.engine

import android.content.Context
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.SandboxTransformUtils
import java.util.concurrent.atomic.AtomicInteger

/**
 * Copies a picked media (a content:// uri on Android Q and later) into the app's sandbox, so that
 * the selector hands back a file path that can be cropped and uploaded. Each copy gets a name of
 * its own (the time and a running number): media picked together are copied within the same
 * millisecond, and a name by the time alone would let one copy overwrite another.
 */
class MeSandboxFileEngine : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(
        context: Context,
        srcPath: String?,
        mineType: String?,
        call: OnKeyValueResultCallbackListener?
    ) {
        val name = DateUtils.getCreateFileName("COPY_") + "_" + copies.incrementAndGet() + PictureMimeType.getLastSourceSuffix(mineType)
        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType, name))
    }

    companion object {
        private val copies = AtomicInteger()
    }
}
