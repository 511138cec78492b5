/*
 * Shows a vehicle diagram beside a checklist of spray surfaces for one car type, orientation and
 * surface type, all taken from the fragment arguments. initData reads the arguments. initUI wires
 * the listeners and starts the load. Once the car view is laid out, the SVG is downloaded and
 * parsed to the view's size. Surfaces are derived from it, entries already chosen in the shared
 * SprayViewModel are marked, and both the car view and the adapter are filled. A tap on either
 * side is first offered to a SprayActivityV2 host to veto, then mirrored on the other side and
 * reported to the view model.
 */
package com.selvelix.erp.modules.spray.orientation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.adapter.SparyCheckAdapter
import com.selvelix.erp.base.AppViewModelFactory
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.SVGPathDto
import com.selvelix.erp.bean.dto.SurfaceDto
import com.selvelix.erp.databinding.FragmentCarOrientationBinding
import com.selvelix.erp.modules.spray.CarNewType
import com.selvelix.erp.modules.spray.SpraySurfaceUtils
import com.selvelix.erp.modules.spray.SurfaceNewType
import com.selvelix.erp.modules.spray.SvgDownloadCallback
import com.selvelix.erp.modules.spray.SvgDownloader
import com.selvelix.erp.modules.spray.toCarType
import com.selvelix.erp.modules.spray.toSurfaceType
import com.selvelix.erp.modules.spray.v2.SprayActivityV2
import com.selvelix.erp.modules.spray.v2.SprayViewModel
import com.selvelix.erp.utils.VectorXmlParser
import com.selvelix.erp.view.CarView
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CarOrientationFragment : VBaseFragment<FragmentCarOrientationBinding>(), CarView.CarViewItemClickListener {
    companion object {
        private const val TAG = "CarOrientationFragment"

        /**
         * Stores each value under the key initData reads back. The channel goes under
         * "businessType" and may be null, and the surface type defaults to paint.
         */
        @JvmStatic
        fun newInstance(
            carType: String,
            orientation: String,
            surfaceType: String = SurfaceNewType.PAINT.code,
            businessChannel: LookupDto? = null
        ): CarOrientationFragment {
            val fragment = CarOrientationFragment()
            val bundle = Bundle()
            bundle.putString("type", carType)
            bundle.putString("orientation", orientation)
            bundle.putString("surfaceType", surfaceType)
            bundle.putParcelable("businessType", businessChannel)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Public and reassigned by refreshXml, so after a reload it can differ from the "type"
     * argument.
     */
    var carType = CarNewType.CAR.code
    private var businessChannel: LookupDto? = null
    private var carOrientation = "L"
    private var surfaceType =SurfaceNewType.PAINT.code


    private val mAdapter by lazy {
        SparyCheckAdapter()
    }

    /**
     * Scoped to the hosting activity, so the selected maintenance list and the surfaces are shared
     * beyond this fragment.
     */
    private val activityViewModel: SprayViewModel by activityViewModels {
        AppViewModelFactory.getInstance()
    }

    override fun initData() {
        super.initData()
        carType = arguments?.getString("type") ?: CarNewType.CAR.code
        carOrientation = arguments?.getString("orientation") ?: "L"
        surfaceType = arguments?.getString("surfaceType") ?: SurfaceNewType.PAINT.code

        // API 33 and later use the typed getParcelable overload, older versions the generic one;
        // the result is null when there are no arguments or the key is absent.
        businessChannel = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("businessType", LookupDto::class.java)
            } else {
                it.getParcelable<LookupDto>("businessType")
            }
        }

    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)

        binding?.carView?.setLisenter(this)

        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.layoutManager =
            LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = mAdapter
        // The order matters: if the host intercepts, the handler returns before the row, the car
        // view or the view model changes, so all three stay consistent.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            if (onInterceptedSelectSprayMaintenance(item.code, item.isSelected)) return@setOnItemClickListener
            mAdapter.notifyChange(position)
            binding?.carView?.toggleByMaintenanceDTO(item)
            activityViewModel.handleAddOrDeleteMaintenance(surface = item)
        }
        drawCarAndRightCheckList()
    }

    private fun drawCarAndRightCheckList() {
        // Posting defers loading until the car view has been measured, so the width and height
        // passed to the parser are real; any exception is only printed.
        binding?.carView?.post {
            try {
                loadXml()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the car type changes; orientation, surface type and channel keep their argument values.
     */
    fun refreshXml(carType: String) {
        this.carType = carType
        drawCarAndRightCheckList()
    }

    override fun clickSVGItem(svgPathDto: SVGPathDto) {
        mAdapter.toggleBySVGPath(svgPathDto)
        activityViewModel.handleAddOrDeleteMaintenance(svg = svgPathDto)
    }

    /**
     * The tapped path is mapped to a surface code through the view model's surfaces before the
     * host is asked.
     */
    override fun onInterceptTouchEventChanged(item: SVGPathDto): Boolean {
        return onInterceptedSelectSprayMaintenance(
            item.getDefaultSurfaceBySurface(activityViewModel.surfaces), item.isSelected
        )
    }

    private fun loadXml() {
        // If either code cannot be converted, the function returns without downloading; a download
        // failure is ignored, leaving the previous content.
        SvgDownloader.downloadSvg(toCarType(carType)?:return, toSurfaceType(surfaceType)?:return, carOrientation, businessChannel, object : SvgDownloadCallback{
            override fun onSvgLoadSuccess(input: InputStream) {
                // A result arriving while the fragment is below STARTED is dropped.
                if (lifecycle.currentState.isAtLeast(
                        Lifecycle.State.STARTED
                    )
                ) {
                    lifecycleScope.launch(Dispatchers.Main) {

                        // A missing binding yields a 0 by 0 target size.
                        val svgPathGroupList = VectorXmlParser.getXmlPathGroup(
                            input,
                            intArrayOf(
                                binding?.carView?.width ?: 0,
                                binding?.carView?.height ?: 0
                            )
                        )
                        val sparySurfaceList = SpraySurfaceUtils.getSparySurfaceList(svgPathGroupList, activityViewModel.surfaces)
                        // findSelected runs on the IO dispatcher and mutates the items in place;
                        // the result is applied back on the main dispatcher.
                        binding?.carView?.setList(
                            findSelected(svgPathGroupList)
                        )
                        mAdapter.setNewInstance(
                            findSelected(sparySurfaceList)
                        )
                    }
                }
            }

            override fun onSvgLoadFailed(e: IOException) {

            }

        })
    }

    // Marks the entries that match a spray surface of an already selected maintenance.
    private suspend fun <T> findSelected(list: ArrayList<T>) = withContext(Dispatchers.IO) {
        // Marking only ever sets flags and never clears them. For example, with selected surfaces
        // A and B and list codes A, C, B, the first and third entries become selected and C keeps
        // its prior state.
        activityViewModel.selectedMaintenanceList.forEach {
            // A maintenance without a spray surface is skipped.
            val spraySurface = it.maintenance?.spraySurface ?: return@forEach
            list.forEach { item ->
                if (item is SVGPathDto) {
                    if (item.checkSVGBySpraySurface(spraySurface)) item.isSelected = true
                } else if (item is SurfaceDto) {
                    if (item.code == spraySurface) item.isSelected = true
                }
            }
        }
        list
    }


    /**
     * Returns true when the host vetoes; without a SprayActivityV2 host it returns false and the
     * selection proceeds.
     */
    private fun onInterceptedSelectSprayMaintenance(spraySurface: String?, isSelected: Boolean): Boolean {
        return (activity as? SprayActivityV2)?.onInterceptedSelectedSprayMaintenance(
            spraySurface,
            isSelected,
        ) ?: false
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentCarOrientationBinding {
        // Not attached to the container here, because the fragment framework adds the returned
        // view itself.
        return FragmentCarOrientationBinding.inflate(inflater, container, false)
    }
}
