/*
 * Base fragment for audit detail screens, where subclasses supply the title, the detail type T,
 * the presenter P and the two click actions. initData reads the record id and hides the root view,
 * initUI wires the title, list and buttons, and the view stays hidden until a subclass calls
 * getAuditDetailSuccess. resetButtonsByStatus turns a status code into a button layout. The right
 * button's label is also what clickRightButtons receives, so the status styling and the click
 * handling depend on the same strings.
 */
package com.selvelix.erp.modules.common.audit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.adapter.AuditDetailListAdapter
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.enum_.AuditDetailStatus
import com.selvelix.erp.bean.eventbus.PutServiceEvent
import com.selvelix.erp.databinding.FragmentAuditDetailBinding
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.luck.picture.lib.utils.DoubleUtils
import org.greenrobot.eventbus.EventBus

abstract class BaseAuditDetailFragment<T,P : BasePresenter<*>> : VBaseMVPFragment<FragmentAuditDetailBinding, P>(),View.OnClickListener{

    /**
     * Stays null only when arguments is null; Bundle.getLong returns 0 for a missing key.
     */
    var mId:Long? = null
    val mAdapter by lazy { AuditDetailListAdapter() }

    abstract fun getTitleString():String

    /**
     * The root is hidden so a half-filled screen never shows; getAuditDetailSuccess makes it
     * visible.
     */
    override fun initData() {
        super.initData()
        mId = arguments?.getLong("id")
        binding?.let {
            it.root.visibility = View.GONE
        }
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.let {
            it.tvTitle.text = getTitleString()
            it.recyclerView.isNestedScrollingEnabled = false
            it.recyclerView.adapter = mAdapter
            it.tvLeft.setOnClickListener(this)
            it.llRightContainer.setOnClickListener(this)
        }
    }
    /**
     * Fast repeat taps are dropped before dispatch; tvLeft is the reject action.
     */
    override fun onClick(v: View?) {
        if (DoubleUtils.isFastDoubleClick()){
            return
        }
        when(v?.id){
            R.id.tvLeft->{
                clickReject()
            }
            R.id.llRightContainer->{
                // Subclasses must compare buttonText against the same string resources that
                // resetButtonsByStatus set, or no action will match.
                clickRightButtons(binding?.btnRight?.text?.toString())//靠文字识别操作
            }
        }
    }

    abstract fun clickReject()

    abstract fun clickRightButtons(buttonText:String?)

    /**
     * Subclasses overriding this need to call super, or the root stays GONE.
     */
    open fun getAuditDetailSuccess(t:T){
        binding?.let {
            it.root.visibility = View.VISIBLE
        }
    }

    fun getAuditDetailFail(){

    }

    /**
     * With isRefreshService, PutServiceEvent carrying mId is posted for EventBus subscribers; the
     * host is closed only when it is a CommonDialogActivity.
     */
    fun operationSuccess(isRefreshService:Boolean = false){
        if (isRefreshService){
            EventBus.getDefault().post(PutServiceEvent(mId))
        }
        val activity = activity
        if (activity is CommonDialogActivity){
            activity.closeActivity()
        }
    }

    /**
     * A null or unmatched status leaves the buttons unchanged. For example, PROPOSAL shows reject
     * plus agree, and DISCARDED hides the whole button row.
     */
    protected fun resetButtonsByStatus(status:String?){
        when{
            status == AuditDetailStatus.PROPOSAL.code->{
                buttonStyle(leftVisible = View.VISIBLE, rightText = this.getString(R.string.agreenment))
            }
            status==AuditDetailStatus.AUDITED.code->{
                buttonStyle(rightVisible = View.VISIBLE,rightText = this.getString(R.string.agreenment_already),rightBackgroundDrawable = R.drawable.app_bg_52c41a_radius_4)
                // ivRight is set separately because buttonStyle never touches it.
                binding?.ivRight?.visibility = View.VISIBLE
                binding?.ivRight?.setImageResource(R.drawable.icon_white_correct)
            }
            status==AuditDetailStatus.REJECTED.code->{
                buttonStyle(rightVisible = View.VISIBLE,rightText = this.getString(R.string.rejected),rightBackgroundDrawable = R.drawable.app_bg_ff4d4f_radius_4)
                binding?.ivRight?.visibility = View.VISIBLE
                binding?.ivRight?.setImageResource(R.drawable.icon_white_close)
            }
            status==AuditDetailStatus.DISCARDED.code->{
                buttonStyle(leftVisible = View.GONE, rightVisible = View.GONE)
                // Hiding both buttons is not enough here; the container itself is hidden too.
                binding?.llButtonsContainer?.visibility = View.GONE
            }
            status==AuditDetailStatus.WAIT_COMMIT.code->{
                buttonStyle(rightText = this.getString(R.string.submit))
            }
            status==AuditDetailStatus.WAIT_DISCARD.code->{
                buttonStyle(rightText = this.getString(R.string.recall),rightBackgroundDrawable = R.drawable.app_bg_ff4d4f_radius_4)
            }
        }
    }

    /**
     * Every call resets all four properties to these defaults, so a branch passing only rightText
     * also hides the left button and restores the default background.
     */
    private fun buttonStyle(leftVisible:Int = View.GONE, rightVisible:Int = View.VISIBLE,rightText:String = "",rightBackgroundDrawable:Int = R.drawable.app_bg_5469d4_radius_4){
        binding?.let {
            it.tvLeft.visibility = leftVisible
            it.llRightContainer.visibility = rightVisible
            it.btnRight.text = rightText
            it.llRightContainer.setBackgroundResource(rightBackgroundDrawable)
        }
    }

    /**
     * attachToParent is false because the fragment returns the root itself and the framework adds
     * it to the container.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAuditDetailBinding {
        return FragmentAuditDetailBinding.inflate(inflater,container,false)
    }
}
