/*
 * Shows a service discount-rate audit document and lets the user submit, approve, reject or recall
 * it, depending on how the fragment was opened and on the document's progress. newInstance stores
 * the id and type in the arguments. initData reads the type back and asks the presenter for the
 * service detail, which returns through getServiceDetail to fill the list, the auditor and comment
 * fields, and the buttons. Tapping the auditor field fetches auditors once, and
 * documentAuditorsSuccess caches them and opens the popup, whose save writes the chosen users into
 * mDocumentApplicationDto for submission.
 */
package com.selvelix.erp.modules.common.audit.serviceDiscountRate

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.DocumentApplicationDto
import com.selvelix.erp.bean.dto.DocumentAuditorDto
import com.selvelix.erp.bean.dto.DocumentDto
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.enum_.AuditDetailStatus
import com.selvelix.erp.bean.enum_.DocumentApplicationType
import com.selvelix.erp.bean.enum_.DocumentBusinessProgress
import com.selvelix.erp.modules.common.audit.BaseAuditDetailFragment
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.erp.view.IconEditText
import com.selvelix.erp.view.MultiChoosePopupWindow
import com.selvelix.erp.view.MultiChooseSaveLisenter
import com.selvelix.lib_base.dto.CommonTypeBean

class AuditDetailFragment : BaseAuditDetailFragment<DocumentApplicationDto, AuditDetailPresenter>() {


    companion object {
        @JvmStatic
        fun newInstance(documentApplicationId: Long?, type: String?): AuditDetailFragment {
            return AuditDetailFragment().apply {
                arguments = Bundle().apply {
                    // A null id or type leaves that key out, so getString("type") later returns
                    // null and the screen falls into audit mode.
                    documentApplicationId?.let {
                        putLong("id", it)
                    }
                    type?.let {
                        putString("type", it)
                    }

                }
            }
        }

        /**
         * Only an exact match of the "type" argument with this value gives create mode;
         * TYPE_AUDIT, any other value or no value gives audit mode.
         */
        const val TYPE_CREAT_OR_DISCARD = "forCreateOrDiscard"
        const val TYPE_AUDIT = "forAudit"
    }

    private var mDocumentDto: DocumentDto? = null
    private var mServiceDto: ServiceDto? = null

    private var mTargetType:String? = null


    /**
     * The application being drafted: the auditor popup fills its auditors, the comment watcher
     * fills its comment, and the loaded service is attached only when Submit is pressed.
     */
    private val mDocumentApplicationDto: DocumentApplicationDto by lazy {
        DocumentApplicationDto().apply {
            type = CommonTypeBean(DocumentApplicationType.SERVICE_DISCOUNT_RATE.code)
        }
    }

    private var isFirstGetAuditors = true

    /**
     * Empty until documentAuditorsSuccess runs; its emptiness decides whether a tap on the auditor
     * field opens the popup or asks the presenter for auditors.
     */
    private val auditorList: ArrayList<DocumentAuditorDto> by lazy {
        arrayListOf()
    }

    private val auditorDialog: MultiChoosePopupWindow? by lazy {
        ChooseWindowUtils.createMulti(activity, "审核人", arrayListOf<DocumentAuditorDto>(), object : MultiChooseSaveLisenter<DocumentAuditorDto> {
            override fun onSave(result: List<DocumentAuditorDto>?) {

                // Clearing before adding makes each save replace the selection rather than add to
                // it; a null result therefore leaves no auditors, and mapNotNull drops entries
                // without a user.
                mDocumentApplicationDto.auditors?.clear()

                mDocumentApplicationDto.auditors.addAll(result.orEmpty().mapNotNull { it.user })


                binding?.etAuditer?.setLeftTextString(mDocumentApplicationDto.auditerTextString)
            }

        })
    }

    override fun getTitleString(): String {
        return "折扣审核"
    }

    override fun initData() {
        super.initData()
        mTargetType = arguments?.getString("type")
        mPresenter.getServiceDetail(mId)
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)

        binding?.recyclerView?.isNestedScrollingEnabled = false
        binding?.recyclerView?.adapter = mAdapter

        binding?.etAuditer?.setLisenter(object : IconEditText.IconEditTextLisenter {
            override fun clickAllArea(flag: Int) {
                super.clickAllArea(flag)

                // On the first tap the list is empty, so the presenter is asked, and the popup
                // opens only when documentAuditorsSuccess gets a non-null list; later taps open it
                // straight away.
                if (auditorList.isNotEmpty()) {
                    auditorDialog?.show()
                } else {
                    mPresenter.auditors()
                }
            }

        })

        binding?.etComment?.addCommentTextChangeLisenter(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps the draft comment in step with every edit, so Submit sends whatever text
                // is in the field at that moment.
                mDocumentApplicationDto.comment = s?.toString()
            }

        })

    }

    override fun clickReject() {
        mPresenter.rejectDocumentApplication(mDocumentDto?.id)
    }

    override fun clickRightButtons(buttonName: String?) {
        // Buttons are told apart by their label text, so the labels set through
        // resetButtonsByStatus must match these string resources.
        if (buttonName == getString(R.string.agreenment)) {
            mPresenter.auditDocumentApplication(mDocumentDto?.id)
        } else if (buttonName == getString(R.string.submit)) {

            // Submitting without an auditor shows a toast and sends nothing.
            if (mDocumentApplicationDto.auditors.isNullOrEmpty()) {
                ToastUtils.showToast("请选择审核人员")
                return
            }

            mDocumentApplicationDto.service = mServiceDto

            mPresenter.postDocumentApplication(mDocumentApplicationDto)

        } else if (buttonName == getString(R.string.recall)) {
            recallDialog?.show()
        }
    }




    /**
     * Recall asks for confirmation first; cancel does nothing, and confirm closes the loaded
     * document by its id.
     */
    private val recallDialog: CommonAlertDialog? by lazy {
        CommonAlertDialog.Builder(activity)
                .setTitle(getString(R.string.recall_dialog_text))
                .setLeftButtonTextAndLisenter(getString(R.string.cancel), null)
                .setRightButtonTextAndLisenter(getString(R.string.confirm)) {
                    mPresenter.closeDocumentApplication(mDocumentDto?.id)
                }
                .create()
    }

    override fun initPresenter(): AuditDetailPresenter {
        return AuditDetailPresenter()
    }

    /**
     * Presenter callback with the loaded service; it also keeps the service's discount document,
     * whose progress drives every later decision.
     */
    fun getServiceDetail(dto: ServiceDto) {
        mServiceDto = dto
        mDocumentDto = dto.serviceDiscountDocument

        binding?.root?.visibility = View.VISIBLE

        mAdapter.setNewInstance(dto.getAuditDetailList(forCreateOrRecallAudit()))

        // Existing auditor and comment text is shown in audit mode, or in create mode once the
        // document is at the proposal stage; otherwise the fields stay blank for new input.
        if (!forCreateOrRecallAudit() || mDocumentDto?.progress?.code == DocumentBusinessProgress.SERVICE_DISCOUNT_RATE_APPLICATION_PROPOSAL.code) {
            binding?.etAuditer?.setLeftTextString(mDocumentDto?.auditerTextString)
            binding?.etComment?.setCommentTextString(mDocumentDto?.comment ?: "")
        }


        this.resetButtons()


        // For example, create mode with progress at proposal gives false (read-only, submit area
        // hidden), create mode at any other progress gives true, and audit mode always gives
        // false.
        val enable = if (forCreateOrRecallAudit()) {
            mDocumentDto?.progress?.code != DocumentBusinessProgress.SERVICE_DISCOUNT_RATE_APPLICATION_PROPOSAL.code
        } else {
            false
        }
        binding?.etAuditer?.isEnabled = enable
        binding?.etComment?.isEnabled = enable

        binding?.llPostAuditContainer?.visibility = if (enable) View.VISIBLE else View.GONE

        // The status label is visible only in create mode while the document is at the proposal
        // stage.
        binding?.tvStatus?.visibility = if (!forCreateOrRecallAudit() || mDocumentDto?.progress?.code != DocumentBusinessProgress.SERVICE_DISCOUNT_RATE_APPLICATION_PROPOSAL.code) View.GONE else View.VISIBLE
        binding?.tvStatus?.text = "(" + mDocumentDto?.progress?.message + ")"


    }

    private fun forCreateOrRecallAudit(): Boolean {
        return mTargetType == TYPE_CREAT_OR_DISCARD
    }


    /**
     * Create mode offers recall at the proposal stage and commit otherwise; audit mode maps four
     * progress codes to statuses, and any other code leaves the buttons as they were.
     */
    private fun resetButtons() {
        if (forCreateOrRecallAudit()) {
            if (mDocumentDto?.progress?.code == DocumentBusinessProgress.SERVICE_DISCOUNT_RATE_APPLICATION_PROPOSAL.code) {
                resetButtonsByStatus(AuditDetailStatus.WAIT_DISCARD.code)
            } else {
                resetButtonsByStatus(AuditDetailStatus.WAIT_COMMIT.code)
            }
        } else {
            if (mDocumentDto?.progress?.code == DocumentBusinessProgress.SERVICE_DISCOUNT_RATE_APPLICATION_PROPOSAL.code) {
                resetButtonsByStatus(AuditDetailStatus.PROPOSAL.code)
            } else if (mDocumentDto?.progress?.code == DocumentBusinessProgress.SERVICE_DISCOUNT_RATE_APPLICATION_AUDIT.code) {
                resetButtonsByStatus(AuditDetailStatus.AUDITED.code)
            } else if (mDocumentDto?.progress?.code == DocumentBusinessProgress.SERVICE_DISCOUNT_RATE_APPLICATION_REJECT.code) {
                resetButtonsByStatus(AuditDetailStatus.REJECTED.code)
            } else if (mDocumentDto?.progress?.code == DocumentBusinessProgress.SERVICE_DISCOUNT_RATE_APPLICATION_DISCARD.code) {
                resetButtonsByStatus(AuditDetailStatus.DISCARDED.code)
            }

        }
    }

    /**
     * A null list changes nothing and opens no popup, so the next tap asks again.
     */
    fun documentAuditorsSuccess(list: ArrayList<DocumentAuditorDto>?) {
        if (list != null) {
            isFirstGetAuditors = false
            auditorList.clear()
            auditorList.addAll(list)
            // pre-check auditors already chosen for this application
            auditorList.forEach {
                // Ticks each fetched auditor whose user id is already in the draft, so reopening
                // the popup shows the earlier choice.
                it.isChecked = mDocumentApplicationDto.auditors.any { item ->
                    item.id == it.user?.id
                }
            }

            auditorDialog?.setList(list)
            auditorDialog?.show()

        }
    }

    fun getFail(code: String?, message: String?) {
    }

}
