/*
 * Hosts two device scan lists, one for Xrite and one for Selvelix, in a single frame and shows
 * only one at a time. Each list is picked by a clickable title that has a sliding indicator under
 * it. Both child fragments are added once when the view is created and are then switched with hide
 * and show transactions, so the hidden list keeps its state. The Xrite tab is selected at start,
 * and the toConnectLast flag is forwarded to both lists.
 */
package com.selvelix.erp.bottomsheet.ble

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selvelix.erp.R
import com.selvelix.erp.bottomsheet.ble.scan.threenh.SelvelixScanBluetoothDeviceListFragment
import com.selvelix.erp.bottomsheet.ble.scan.xrite.XriteScanBluetoothDeviceListFragment
import com.selvelix.erp.databinding.FragmentBluetoothScanStepBinding
import com.luck.picture.lib.utils.DoubleUtils

class BluetoothScanStepFragment : Fragment() ,View.OnClickListener{
    private var _binding: FragmentBluetoothScanStepBinding? = null
    val binding get() = _binding!!

    companion object {
        const val TAG = "BluetoothScanStepFragme"
        @JvmStatic
        fun newInstance(
            toConnectLast: Boolean = false
        ) = BluetoothScanStepFragment().apply {
            // Must be set before either child list is first used, because both lazy lists read it
            // once when they are created.
            this.toConnectLast = toConnectLast
        }
    }

    private var toConnectLast : Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView: ")
        _binding = FragmentBluetoothScanStepBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")
        // Both lists go into the same container in one transaction; toggleView then decides which
        // one is visible.
        val transaction = childFragmentManager.beginTransaction()
        //3nh扫描
        transaction.add(R.id.framelayout, threeNHFragment,"SelvelixScanBluetoothDevic")
        //xrite扫描
        transaction.add(R.id.framelayout, xriteFragment,"XriteScanBluetoothDevic")
        transaction.commit()
        setLisenters()
        // Selects the Xrite tab and hides the Selvelix list. Before layout both title sizes are 0,
        // so the indicator only gets its real place in the post below.
        toggleView(true,false,((binding.tvXriteTitle.x+binding.tvXriteTitle.width/2)))
        // Titles have no position or size until the first layout, so place the indicator again after it.
        view.post {
            val b = _binding ?: return@post
            // Runs only if Xrite is still selected, so a tab tapped before layout is not undone.
            // For example, title x 100, width 80 and indicator width 40 give 100 + 40 − 20 = 120.
            if (b.tvXriteTitle.isSelected) b.indicator.x = b.tvXriteTitle.x + b.tvXriteTitle.width/2 - (b.indicator.width/2)
        }
    }
    private fun setLisenters(){
        //3nh title
        binding.tvSelvelixTitle.setOnClickListener(this@BluetoothScanStepFragment)
        //xrite title
        binding.tvXriteTitle.setOnClickListener(this@BluetoothScanStepFragment)
    }
    /**
     * Created lazily on first access in onViewCreated, and the same instances are used by every
     * later hide/show switch.
     */
    private val xriteFragment:XriteScanBluetoothDeviceListFragment by lazy {  XriteScanBluetoothDeviceListFragment.newInstance(toConnectLast)}
    private val threeNHFragment:SelvelixScanBluetoothDeviceListFragment by lazy { SelvelixScanBluetoothDeviceListFragment.newInstance(toConnectLast)}

    override fun onClick(v: View?) {
        if(DoubleUtils.isFastDoubleClick())return
        if(v==null)return
        // Tapping the tab that is already selected does nothing, so the indicator is not moved and
        // no transaction is committed.
        if(v.isSelected)return
        // Horizontal center of the tapped title; width/2 is integer division before it is added to
        // the float x.
        val currentCenterX=((v.x+v.width/2))
        when(v.id){
            R.id.tvXriteTitle -> toggleView(true,false,currentCenterX)
            R.id.tvSelvelixTitle -> toggleView(false,true,currentCenterX)
        }
    }
    /**
     * centerX is where the indicator's middle goes. Xrite wins if both flags are true, and if both
     * are false the visible list stays as it is.
     */
    private fun toggleView(isXrite:Boolean=true,isSelvelix:Boolean=true,centerX :Float){
        binding.tvXriteTitle.isSelected=isXrite
        binding.tvSelvelixTitle.isSelected=isSelvelix
        // Shifts left by half the indicator width to center it, e.g. center 140 with width 40
        // gives x 120.
        binding.indicator.x=centerX-(binding.indicator.width/2)

        if (isXrite){
            childFragmentManager.beginTransaction().apply {
                hide(threeNHFragment)
                show(xriteFragment)
            }.commit()
        }else if (isSelvelix){
            childFragmentManager.beginTransaction().apply {
                hide(xriteFragment)
                show(threeNHFragment)
            }.commit()
        }

    }

    override fun onDestroyView() {
        // Cleared before super so the posted layout callback finds null and returns rather than
        // touching destroyed views.
        _binding = null
        super.onDestroyView()
        Log.d(TAG, "onDestroyView: ")
    }

}
