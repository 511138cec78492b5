/*
 * Snapshot view that stacks three children: a disabled CarView sized from the screen width, a
 * fixed-width list pinned to the top right, and a centred title. setSelectedMaintenances takes the
 * car type, surface type and orientation from the first maintenance, sets the title and requests
 * the matching vector file from SvgDownloader. When the download succeeds while the owner is at
 * least STARTED, it parses the XML using this view's width and height. It then marks the paths and
 * surface entries that match any selected maintenance's spray surface and hands them to the car
 * view and the adapter.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.adapter.SparyCheckAdapter
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.MaintenanceDto
import com.selvelix.erp.bean.dto.SVGPathDto
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.modules.spray.SpraySurfaceUtils
import com.selvelix.erp.modules.spray.SvgDownloadCallback
import com.selvelix.erp.modules.spray.SvgDownloader
import com.selvelix.erp.modules.spray.toCarType
import com.selvelix.erp.modules.spray.toSurfaceType
import com.selvelix.erp.utils.VectorXmlParser
import com.selvelix.lib_base.utils.ScreenUtils
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *喷漆部位剪影
 */
class SurfaceSnapshotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val mAdapter by lazy {
        SparyCheckAdapter()
    }
    lateinit var carView: CarView
    private lateinit var tvTitle:TextView

    init {
        carView = CarView(context).apply {
            isEnabled = false
        }
        // Width is the screen width minus 100 pixels, and height keeps the 375:573 ratio. For
        // example, a 1080 px screen gives width 980 and height (980/375)*573 = 1497.44, truncated
        // to 1497.
        val carViewWidth = ScreenUtils.getScreenWidth() - 100
        val carViewHeight = ((carViewWidth / 375f) * 573f).toInt()
        addView(
            carView,
            LayoutParams(carViewWidth, carViewHeight)
        )
        val recyclerView = RecyclerView(context).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // The list is anchored 48dp below the top on the right edge, overlapping the car view
        // added before it.
        addView(recyclerView, LayoutParams(ScreenUtils.dp2px(130f).toInt(), LayoutParams.WRAP_CONTENT).apply {
            rightToRight = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            topMargin = ScreenUtils.dp2px(48f).toInt()
        })
        tvTitle = TextView(context).apply {
            textSize = 16f
            setTextColor(Color.parseColor("#3D3A39"))
            gravity = Gravity.CENTER
        }
        addView(
            tvTitle,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
    }

    fun setSelectedMaintenances(owner: LifecycleOwner,maintenances:List<ServiceMaintenanceDto>,businessChannel: LookupDto?){
        // Posting defers the body to the view's message queue. No maintenances, an unmapped
        // vehicle or surface code, or a null orientation each end the call silently.
        post {
            val maintenance = maintenances.firstOrNull() ?: return@post
            val carType = maintenance.vehicle?.code?.toCarType() ?: return@post
            val surfaceType = maintenance.surfaceType?.code?.toSurfaceType() ?: return@post
            val orientation = maintenance.spraySurfaceOrientation ?: return@post
            tvTitle.text = orientation.getTitleString()
            SvgDownloader.downloadSvg(carType, surfaceType, orientation, businessChannel, object :
                SvgDownloadCallback {
                // If the owner has dropped below STARTED, the callback does nothing, so no parsing
                // or display happens for a stopped screen.
                override fun onSvgLoadSuccess(input: InputStream) {
                    // 检查Lifecycle的状态是否至少为STARTED，确保Activity或Fragment还在运行
                    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        // 在lifecycleScope中于主线程解析剪影并标记选中部位
                        owner.lifecycleScope.launch(Dispatchers.Main) {
                            // This view's current width and height are passed as the target size
                            // for the parsed paths.
                            val list = VectorXmlParser.getXmlPathGroup(
                                input,
                                intArrayOf(this@SurfaceSnapshotView.width, this@SurfaceSnapshotView.height)
                            )
                            val spraySurfaceList = SpraySurfaceUtils.getSparySurfaceList(list)
                            // findSelected runs on IO and marks the lists in place, and the
                            // results are assigned back on Main.
                            carView.setList(findSelected(list, maintenances))
                            mAdapter.setNewInstance(findSelected(spraySurfaceList, maintenances))
                        }
                    }
                }

                // A failed download leaves the title set but the car view and list unchanged.
                override fun onSvgLoadFailed(failed: IOException) {

                }
            })
        }
    }

    /**
     * For each selected maintenance, an SVGPathDto is selected when checkSVGBySpraySurface accepts
     * that maintenance's spray surface, and a MaintenanceDto when its spraySurface equals it.
     * Entries of other types are untouched. Flags are only ever set, never cleared, so repeated
     * surfaces in the selection change nothing.
     */
    private suspend fun <T: Any> findSelected(list: ArrayList<T>, selectedMaintenances: List<ServiceMaintenanceDto>) = withContext(Dispatchers.IO) {
        selectedMaintenances.forEach {
            val spraySurface = it.maintenance?.spraySurface
            list.forEach { path ->
                if (path is SVGPathDto && path.checkSVGBySpraySurface(spraySurface)) {
                    path.isSelected = true
                }
                if (path is MaintenanceDto && path.spraySurface == spraySurface) {
                    path.isSelected = true
                }
            }
        }
        return@withContext list
    }

    private fun String?.getTitleString() = when (this) {
        "O" -> {
            "俯视图"
        }
        "I" -> {
            "内部图"
        }
        "L" -> {
            "左侧图"
        }
        "R" -> {
            "右侧图"
        }
        else -> {
            ""
        }
    }
}
