/*
 * A bottom sheet that lets the user choose a team and then one technician from that team, using a
 * list passed in through the fragment arguments. newInstance stores the list, and initDatas reads
 * it back into mDataSource. Clicks on the two fields open choice popups that write into the shared
 * result object. The confirm button sends result to the registered callback and closes the sheet.
 */
package com.selvelix.erp.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.ConfigTeamTechnicianDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigTechnicianDto
import com.selvelix.erp.bean.dto.sprayflow.TeamTechnicianDto
import com.selvelix.erp.databinding.FragmentTeamWorkBottomSheetBinding
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.ChooseListPopupWindow.ChooseItemClickLisenter
import com.selvelix.erp.view.IconEditText.IconEditTextLisenter
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment

class SprayFlowTechnicianBottomSheetFragment: CommonBottomSheetFragment<FragmentTeamWorkBottomSheetBinding>(),
    IconEditTextLisenter {

    companion object {
        const val TAG = "SprayFlowTechnicianBott"

        private const val EXTRA_TECHNICIANS = "extra_technicians"

        @JvmStatic
        fun newInstance(list: ArrayList<ConfigTeamTechnicianDto>):SprayFlowTechnicianBottomSheetFragment {
            val fragment = SprayFlowTechnicianBottomSheetFragment()
            val args = Bundle().apply {
                putParcelableArrayList(EXTRA_TECHNICIANS,list)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the selection so far and is changed in place by both pickers; the same instance is
     * handed to the callback.
     */
    private val result = TeamTechnicianDto()

    private var callback:OnSprayFlowTeamTechnicianResultCallback? = null

    fun setOnSprayFlowTeamTechnicianCallback(result:OnSprayFlowTeamTechnicianResultCallback){
        callback = result
    }

    private lateinit var mDataSource: ArrayList<ConfigTeamTechnicianDto>

    override fun initDatas() {
        super.initDatas()
        // On API 33 and above this uses the typed getter, and on older versions the untyped one.
        // Missing arguments yield an empty list, so the lateinit field is set before any click can
        // read it.
        mDataSource =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArrayList(EXTRA_TECHNICIANS,
                    ConfigTeamTechnicianDto::class.java)
            } else {
                (arguments?.getParcelableArrayList(EXTRA_TECHNICIANS))
            } ?: arrayListOf()
    }

    override fun initViews() {
        super.initViews()
        binding?.tvTeamWork?.setLisenter(this)
        binding?.tvTeacher?.setLisenter(this)
        binding?.btnSure?.setOnClickListener {
            // Only a null team name blocks confirming; a missing technician is allowed.
            if (result.teamName == null){
                ToastUtils.showToast("请选择班组")
                return@setOnClickListener
            }
            callback?.onTeamResultCallback(result)
            dismissAllowingStateLoss()
        }
    }

    override fun clickAllArea(viewId: Int) {
        // Runs the interface's own clickAllArea before handling this view's id.
        super<IconEditTextLisenter>.clickAllArea(viewId)
        when (viewId) {
            R.id.tvTeamWork -> {
                ChooseWindowUtils.show(
                    context, "选择班组", mDataSource, object : ChooseItemClickLisenter<ConfigTeamTechnicianDto> {
                        override fun clickItem(t: ConfigTeamTechnicianDto?) {
                            t ?: return
                            result.let {
                                it.teamId = t.id
                                it.teamName = t.teamName
                                // A technician belongs to one team, so changing team clears it.
                                // For example, after switching from team A to team B, A's
                                // technician no longer shows.
                                it.technicianId = null
                                it.technician = null
                            }
                            //更新左边
                            setTeam()
                            setTechnician()
                        }
                    })
            }
            R.id.tvTeacher -> {
                // A technician list exists only under a chosen team, so picking one first requires
                // a non-empty team name.
                if (result.teamName.isNullOrEmpty()){
                    ToastUtils.showToast("请先选择班组")
                    return
                }
                //根据班组名获取下级的技师数据
                val technicianList: List<ConfigTechnicianDto>? = mDataSource.firstOrNull {
                    it.teamName == result.teamName
                }?.child
                ChooseWindowUtils.show(
                    context, "选择技师", ArrayList(technicianList.orEmpty()), object : ChooseItemClickLisenter<ConfigTechnicianDto?> {
                        override fun clickItem(t: ConfigTechnicianDto?) {
                            t ?: return
                            //更新左边
                            result.technicianId = t.technicianId
                            result.technician = t.technicianName
                            setTechnician()
                        }
                    })
            }
        }
    }

    private fun setTeam(){
        // Also called with the value just set in clickItem, so the label always mirrors result.
        binding?.tvTeamWork?.setLeftTextString(result.teamName)
    }

    private fun setTechnician() {
        binding?.tvTeacher?.setLeftTextString(result.technician)
    }


    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnSprayFlowTeamTechnicianResultCallback{
        fun onTeamResultCallback(team: TeamTechnicianDto)
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentTeamWorkBottomSheetBinding {
        return FragmentTeamWorkBottomSheetBinding.inflate(inflater, container, false)
    }
}
