/*
 * Edits the extra section of a customer record (two discount rates, bank, account, tax number,
 * invoice type, legal representative and scope), writing each change straight into the held
 * CustomerDto. initUI fills the views from the DTO with setDataToUI, then attaches listeners.
 * initData asks the presenter for bank and invoice-type lists, which arrive through getBankList
 * and getInvoiceSuccess and fill the lists behind two lazily built choice popups. Rate fields use
 * a plain TextWatcher. The other fields report through the IconEditText callbacks, matched by view
 * id.
 */
package com.selvelix.erp.modules.customer.other

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.databinding.FragmentOtherBinding
import com.selvelix.erp.toDecimal4
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.IconEditText
import com.selvelix.lib_base.dto.CommonHintDto
import java.math.BigDecimal

class OtherFragment : VBaseMVPFragment<FragmentOtherBinding, OtherPresenter>(),
    IconEditText.IconEditTextLisenter {

    companion object{
        @JvmStatic
        fun newInstance(customerDto: CustomerDto?):OtherFragment{
            val fragment = OtherFragment()
            // The caller's DTO reference is stored as is, so edits here mutate that same object.
            fragment.customerDto = customerDto
            return fragment
        }
    }

    /**
     * While null, every write-back through ?. is skipped silently.
     */
    var customerDto:CustomerDto? = null

    /**
     * Refilled in place with clear and addAll, so the instance handed to ChooseWindowUtils.create
     * stays the one that holds the loaded data.
     */
    private val invoiceList by lazy {
        arrayListOf<CommonHintDto>()
    }

    private val bankList by lazy {
        arrayListOf<CommonHintDto>()
    }

    /**
     * Picking a bank only sets the field's text. Unlike the invoice popup, it does not write the
     * DTO here. The !! throws if create returns null.
     */
    private val bankDialog:ChooseListPopupWindow by lazy{
        ChooseWindowUtils.create<CommonHintDto>(activity, "开户银行", bankList, object : ChooseListPopupWindow.ChooseItemClickLisenter<CommonHintDto>{
            override fun clickItem(t: CommonHintDto?) {
                binding?.etDepositBank?.setLeftTextString(t?.name)
            }

        })!!
    }

    /**
     * The invoice type has no branch in inputTextString, so this click handler is where it reaches
     * the DTO.
     */
    private val invoiceDialog:ChooseListPopupWindow by lazy{
        ChooseWindowUtils.create<CommonHintDto>(activity, "发票类型", invoiceList, object : ChooseListPopupWindow.ChooseItemClickLisenter<CommonHintDto>{
            override fun clickItem(t: CommonHintDto?) {
                binding?.tvInvoiceTypeName?.setLeftTextString(t?.name)
                customerDto?.invoiceTypeName = t?.name
            }

        })!!
    }

    override fun beforeTextChanged(
        sequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
        viewId: Int
    ) {
        super.beforeTextChanged(sequence, start, count, after, viewId)
    }

    override fun clickTextViewArea(viewId: Int) {
        super.clickTextViewArea(viewId)
    }

    /**
     * The replies come back through getBankList and getInvoiceSuccess.
     */
    override fun initData() {
        super.initData()
        mPresenter.getBankList()
        mPresenter.getInvoiceTypeList()
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        setDataToUI()
        setLisenter()
    }

    /**
     * The watchers are already attached by now, so the setText calls in setDataToUI fire
     * afterTextChanged and write the rates back into the new DTO.
     */
    fun resetData(customerDto: CustomerDto){
        this.customerDto = customerDto
        setDataToUI()
    }

    private fun setDataToUI(){
        // Any '%' is stripped so the field holds a bare number. If the conversion yields an empty
        // string, the field shows 100.
        var s1 = StringUtils.handleDecimalToPercent(customerDto?.serviceMaintenanceDiscountRate).replace("%", "")
        if(s1.isEmpty()){
            s1 = "100"
        }
        binding?.etServiceMaintenanceDiscountRate?.setText(s1)

        var s3 = StringUtils.handleDecimalToPercent(customerDto?.serviceGoodsDiscountRate).replace("%", "")
        if(s3.isEmpty()){
            s3 = "100"
        }
        binding?.etServiceGoodsDiscountRate?.setText(s3)

        // Each text field is passed through StringUtils.handleEmptyString before display.
        binding?.etDepositBank?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.depositBank))
        binding?.etDepositAccount?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.depositAccount))
        binding?.etTaxNo?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.taxNo))
        binding?.tvInvoiceTypeName?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.invoiceTypeName))
        binding?.etLegalRepresentative?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.legalRepresentative))
        binding?.etScope?.setLeftTextString(StringUtils.handleEmptyString(customerDto?.scope))
    }

    /**
     * This runs after setDataToUI in initUI, so filling the fields the first time does not fire
     * these watchers.
     */
    private fun setLisenter(){
        binding?.etServiceMaintenanceDiscountRate?.addTextChangedListener(MyEditTextLisenter(R.id.etServiceMaintenanceDiscountRate))
        binding?.etServiceGoodsDiscountRate?.addTextChangedListener(MyEditTextLisenter(R.id.etServiceGoodsDiscountRate))
        binding?.etDepositAccount?.setLisenter(this)
        binding?.etTaxNo?.setLisenter(this)
        binding?.etLegalRepresentative?.setLisenter(this)
        binding?.etScope?.setLisenter(this)
        binding?.tvInvoiceTypeName?.setLisenter(this)
        binding?.etDepositBank?.setLisenter(this)
    }

    /**
     * Only tvInvoiceTypeName reacts to a whole-area click. The isShowing check keeps a second show
     * from stacking.
     */
    override fun clickAllArea(viewId: Int) {
        super.clickAllArea(viewId)
        when(viewId){
            R.id.tvInvoiceTypeName->{
                if(!invoiceDialog.isShowing){
                    invoiceDialog.show()
                }
            }
        }
    }

    /**
     * Only the icon of etDepositBank opens the bank popup. Other icons fall through to super.
     */
    override fun clickIcon(viewId: Int) {
        super.clickIcon(viewId)
        when(viewId){
            R.id.etDepositBank->{
                if(!bankDialog.isShowing){
                    bankDialog.show()
                }
            }
        }
    }

    override fun inputTextString(s: Editable?, viewId: Int) {
        super.inputTextString(s, viewId)
        // The trimmed text goes to the DTO field matching the view id. Ids without a branch are
        // ignored.
        val s2 = s.toString().trim()
        if(viewId == R.id.etDepositBank){
            customerDto?.depositBank = s2
        }else if(viewId == R.id.etDepositAccount){
            customerDto?.depositAccount = s2
        }else if(viewId == R.id.etTaxNo){
            customerDto?.taxNo = s2
        }else if(viewId == R.id.etLegalRepresentative){
            customerDto?.legalRepresentative = s2
        }else if(viewId == R.id.etScope){
            customerDto?.scope = s2
        }
    }

    /**
     * One instance per rate field. viewId selects which field to clamp and which DTO property to
     * write.
     */
    private inner class MyEditTextLisenter(val viewId:Int):TextWatcher{
        override fun afterTextChanged(s: Editable?) {
            val s1 = s.toString().trim()
            when(viewId){
                R.id.etServiceMaintenanceDiscountRate->{
                    // Text that does not parse, including empty text, counts as zero for the cap
                    // check only. For "150", which is above 100, the text is reset to "100" and
                    // the cursor moved to the end. That setText fires afterTextChanged again with
                    // "100", which then takes the else branch and stores it.
                    val decimal = try{BigDecimal(s1)}catch (e:Exception){BigDecimal.ZERO}
                    if(decimal > BigDecimal(100)){
                        binding?.etServiceMaintenanceDiscountRate?.setText("100")
                        binding?.etServiceMaintenanceDiscountRate?.let { it.setSelection(it.text.toString().length) }

                    }else{
                        // For "85", the value passes the cap and is stored through
                        // handlePercentToDecimal and toDecimal4 as a plain string. A null from
                        // toDecimal4 stores null.
                        val decimal1 = StringUtils.handlePercentToDecimal(s1)
                        customerDto?.serviceMaintenanceDiscountRate = decimal1.toDecimal4()?.toPlainString()
                    }
                }

                // Same clamp-then-store rules as the maintenance rate, applied to the goods rate.
                R.id.etServiceGoodsDiscountRate->{
                    val decimal = try{BigDecimal(s1)}catch (e:Exception){BigDecimal.ZERO}
                    if(decimal > BigDecimal(100)){
                        binding?.etServiceGoodsDiscountRate?.setText("100")
                        binding?.etServiceGoodsDiscountRate?.let { it.setSelection(it.text.toString().length) }
                    }else{
                        val decimal1 = StringUtils.handlePercentToDecimal(s1)
                        customerDto?.serviceGoodsDiscountRate = decimal1.toDecimal4()?.toPlainString()
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    /**
     * A null reply leaves the previous list untouched. A non-null reply replaces its whole
     * content.
     */
    fun getBankList(data:ArrayList<CommonHintDto>?){
        if(data!=null){
            bankList.clear()
            bankList.addAll(data)
        }
    }

    /**
     * Same replace-or-keep rule as getBankList, for invoice types.
     */
    fun getInvoiceSuccess(data:ArrayList<CommonHintDto>?){
        if(data!=null){
            invoiceList.clear()
            invoiceList.addAll(data)
        }
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOtherBinding {
        // The binding is not attached to container here; false leaves attaching the view to the
        // fragment machinery.
        return FragmentOtherBinding.inflate(inflater, container, false)
    }

    override fun initPresenter(): OtherPresenter {
        return OtherPresenter()
    }

}
