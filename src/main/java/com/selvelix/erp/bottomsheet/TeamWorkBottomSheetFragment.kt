/*
 * Lets the user pick one working team and then any of that team's members, and hands both to a
 * callback when the confirm button is tapped. newInstance stores the team list and the callback.
 * onViewCreated sends taps on the two icon fields to clickAllArea, which opens the team popup or
 * the member popup. The team popup sets mSelectedWorkTeamDto and clears the member choice, and
 * saving in the member popup replaces it. Both popups redraw the field labels, and members can
 * only be chosen after a team is set.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.WorkingTeamDto
import com.selvelix.erp.bean.dto.WorkingTeamMemberDto
import com.selvelix.erp.databinding.FragmentTeamWorkBottomSheetBinding
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.IconEditText
import com.selvelix.erp.view.MultiChooseSaveLisenter
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.luck.picture.lib.utils.DoubleUtils

class TeamWorkBottomSheetFragment :
    CommonBottomSheetFragment<FragmentTeamWorkBottomSheetBinding>(),
    IconEditText.IconEditTextLisenter {
    /**
     * Set only by newInstance, so it stays null when the fragment is built any other way and the
     * confirm tap then does nothing.
     */
    private var lisenter: OneKeyTeamWorkClickLisenter? = null
    /**
     * Stays null until a team is picked, and team changes are detected by comparing its id.
     */
    var mSelectedWorkTeamDto: WorkingTeamDto? = null
    private var teamWorks: ArrayList<WorkingTeamDto>? = null
    /**
     * Emptied whenever a different team is picked and replaced as a whole by the member popup's
     * onSave.
     */
    private val mSelectedAssignList: ArrayList<WorkingTeamMemberDto> by lazy {
        arrayListOf<WorkingTeamMemberDto>()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            team: ArrayList<WorkingTeamDto>?,
            li: OneKeyTeamWorkClickLisenter
        ): TeamWorkBottomSheetFragment {
            val fragment = TeamWorkBottomSheetFragment()
            // Assigned as plain fields on the instance rather than through an arguments Bundle.
            fragment.teamWorks = team
            fragment.lisenter = li
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvTeamWork?.setLisenter(this@TeamWorkBottomSheetFragment)
        binding?.tvTeacher?.setLisenter(this@TeamWorkBottomSheetFragment)
        binding?.btnSure?.setOnClickListener {
            // With no team chosen, confirm just closes the sheet without calling back.
            if (mSelectedWorkTeamDto == null) {
                dismiss()
                return@setOnClickListener
            }
            // The field list itself is passed, so later clears or onSave calls change what the
            // receiver holds, and it may be empty.
            lisenter?.chooseTeamWorkAndAssign(
                mSelectedWorkTeamDto!!,
                mSelectedAssignList
            )

        }
    }

    /**
     * Built on first access and cached, so if activity is null at that moment it stays null and
     * the team field does nothing.
     */
    private val teamWorkDialog by lazy {
        activity?.let {
            ChooseListPopupWindow.Builder<WorkingTeamDto>(it).setTitle("班组")
                .setList(teamWorks).setItemClickLisenter(object :
                    ChooseListPopupWindow.ChooseItemClickLisenter<WorkingTeamDto> {
                    override fun clickItem(t: WorkingTeamDto?) {
                        if (null == t) {
                            return
                        }

                        // Picking the same id again returns early and keeps the current members;
                        // for example, going from id 5 to id 7 clears them, while 5 to 5 does not.
                        if (t.id == mSelectedWorkTeamDto?.id) {
                            return
                        }
                        mSelectedWorkTeamDto = t
                        mSelectedAssignList.clear()
                        resetTeamWork()
                        resetTeacher()
                    }
                }).create()
        }
    }

    /**
     * Built with an empty list because the members are supplied from the current team each time it
     * opens.
     */
    private val membersDialog by lazy {
        ChooseWindowUtils.createMulti(
            activity,
            "技工",
            arrayListOf(),
            object : MultiChooseSaveLisenter<WorkingTeamMemberDto> {
                override fun onSave(result: List<WorkingTeamMemberDto>?) {
                    mSelectedAssignList.clear()
                    // A null result leaves the selection empty.
                    mSelectedAssignList.addAll(result.orEmpty())
                    resetTeacher()
                }
            })
    }

    override fun clickAllArea(viewId: Int) {
        super.clickAllArea(viewId)
        // A fast second tap is ignored, so a popup is not opened twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        if (viewId == R.id.tvTeamWork) {
            if (teamWorkDialog?.isShowing == true) {
                return
            }
            teamWorkDialog?.show()
            return
        }

        if (viewId == R.id.tvTeacher) {
            if (mSelectedWorkTeamDto == null) {
                return
            }

            // Pre-check the members that are already assigned
            mSelectedWorkTeamDto?.members?.forEach {
                // Sets each member's checked flag by matching ids against the current choice,
                // which writes onto the team's own member objects.
                it.checked = mSelectedAssignList.any { y ->
                    y.id == it.id
                }
            }
            mSelectedWorkTeamDto?.members?.let { membersDialog?.setList(it) }
            membersDialog?.show()
        }
    }

    private fun resetTeamWork() {
        binding?.tvTeamWork?.setLeftTextString(mSelectedWorkTeamDto?.name)
    }

    private fun resetTeacher() {
        binding?.tvTeacher?.let {
            it.setLeftTextString(
                mSelectedAssignList.mapNotNull{
                    it.user?.name
                }.joinToString()
            )
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTeamWorkBottomSheetBinding {
        return FragmentTeamWorkBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun getPeekHeight(): Int {
        // WRAP_CONTENT is returned as the peek height.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    interface OneKeyTeamWorkClickLisenter {
        fun chooseTeamWorkAndAssign(
            team: WorkingTeamDto,
            assigns: ArrayList<WorkingTeamMemberDto>
        )
    }
}
