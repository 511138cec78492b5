/*
 * Shows one paint work order with its color panel, a tabbed list of recommended formulas and a
 * list of lab formulas, and sends user actions either to JobDetailViewModel or to screens hosted
 * by CommonDialogActivity. initData puts the work order from the intent into the view model and
 * asks it to reload; initView attaches the two adapters to the view model's lists, fills the tab
 * bar and wires the compare button; setLisenters then adds the click handlers and LiveData
 * observers. The view model's enosprayWorkOrderDto LiveData is the shared state that the dialogs,
 * bundles and color view read. EventBus handlers react to results sent back from the opened
 * screens: a lab send, a formula being used, or a compare being cancelled.
 */
package com.selvelix.erp.modules.job

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.R
import com.selvelix.erp.adapter.RecommandFormulaListAdapter
import com.selvelix.erp.base.VMBaseActivity
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.dto.ReferenceFormulaGoodsDto
import com.selvelix.erp.bean.dto.SprayGoodsDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.dto.sameAs
import com.selvelix.erp.bean.entity.AlgorithmicLaborFormulaEntity
import com.selvelix.erp.bean.entity.ProcessingCloudFormulEntity
import com.selvelix.erp.bean.entity.ProcessingLaborFormulaEntity
import com.selvelix.erp.bean.eventbus.FormulaCompareCancelEvent
import com.selvelix.erp.bean.eventbus.PutServiceEvent
import com.selvelix.erp.bean.eventbus.SendLabResultEvent
import com.selvelix.erp.bean.eventbus.UseFormulaSuccessEvent
import com.selvelix.erp.bean.request.AnalysisFormula
import com.selvelix.erp.bean.request.MatchAnalysisRequest
import com.selvelix.erp.bindAdapter
import com.selvelix.erp.bottomsheet.PaintSuggestionsBottomSheetFragment
import com.selvelix.erp.bottomsheet.ble.OnItemClickColorPanelLisenter
import com.selvelix.erp.bottomsheet.ble.colorpanel.ColorPanelListBottomSheetFragment
import com.selvelix.erp.databinding.ActivityJobDetailBinding
import com.selvelix.erp.getViewModels
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.showAllowingStateLoss
import com.selvelix.erp.toDecimal2
import com.selvelix.erp.utils.MobclickAgentUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.erp.view.TabViewLayout
import com.selvelix.lib_base.toBigDecimalOrZero
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the tab listener so that selections on binding.tabView arrive at onTabChanged, which
 * drives which formulas the view model loads into mAdapter's list.
 */
class JobDetailActivity : VMBaseActivity<ActivityJobDetailBinding, JobDetailViewModel>(),TabViewLayout.OnTabChangedLisenter {

    /**
     * Built lazily from viewModel.formulas, so viewModel must already be set up the first time
     * initView or a listener touches mAdapter.
     */
    private val mAdapter: RecommandFormulaListAdapter by lazy {
        RecommandFormulaListAdapter(viewModel.formulas)
    }

    /**
     * Second adapter over viewModel.laborFormulas; its rows include the lab results and the
     * ProcessingLaborFormulaEntity row that the timer observer refreshes.
     */
    private val laborAdapter: RecommandFormulaListAdapter by lazy {
        RecommandFormulaListAdapter(viewModel.laborFormulas)
    }

    private val useFormulaDialog: CommonAlertDialog? by lazy {
        CommonAlertDialog.Builder(this)
            .setTitle("使用说明")
            .setMessage(getString(R.string.used_formula_alert_message))
            .setRightButtonTextAndLisenter("知道了"){}
            .create()
    }

    /**
     * Runs the load step: an incoming work order is shown at once, then the view model reloads it
     * and its history formulas.
     */
    override fun initData() {
        super.initData()
        intent?.extras?.let { extras ->
            val workOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("extra_work_order", WorkOrderDto::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<WorkOrderDto>("extra_work_order")
            }
            // With no parcel, the LiveData keeps whatever value it held; the reload calls below
            // run in either case.
            workOrder?.let {
                viewModel?.enosprayWorkOrderDto?.value = it
            }
        }
        viewModel?.getWorkOrder()
        viewModel?.getWorkOrderHistoryFormula()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        MobclickAgentUtils.onEvent(this, "color_detail")
        binding.paintColorView.let {
            // Registers the color view as a lifecycle observer, so it gets the activity's
            // lifecycle events without extra calls here.
            lifecycle.addObserver(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        viewModel?.formulas?.bindAdapter(mAdapter)
        binding.rvLabor.layoutManager = LinearLayoutManager(this)
        binding.rvLabor.adapter = laborAdapter
        viewModel?.laborFormulas?.bindAdapter(laborAdapter)

        binding.tvToolbarTitle.text = getTitleString()
        // Tab titles come from viewModel.tabs in order, so tab position i is tabs[i]; the
        // btnCollapsed handler depends on this when it compares tabIndexValue with
        // tabs.indexOf(...). A null tabs list gives no tabs.
        binding.tabView.setTabs(viewModel?.tabs?.map { it.title }.orEmpty())
        binding.tabView.setOnTabChangedLisenter(this)

        binding.btnCompare.setOnClickListener {
            // Turns each checked formula into an AnalysisFormula; each goods line keeps layer,
            // effect, weight and serial number, but only the goods id is copied into a fresh
            // SprayGoodsDto.
            val requests = viewModel?.checkedFormulas?.map {formula->
                AnalysisFormula(
                    formula.documentId,
                    formula.gaugeId,
                    formula.colorCode,
                    formula.colorName,
                    formula.index,
                    formula.colorPanel,
                    formula.goods.map {
                        ReferenceFormulaGoodsDto(
                            it.colorLayer,
                            it.colorEffect,
                            SprayGoodsDto(it.goods?.id),
                            weight = it.weight,
                            serialNo = it.serialNo
                        )
                    }.toMutableList())
            }?.toMutableList() ?: arrayListOf()
            // With nothing checked (or a null checkedFormulas), the user gets a toast and the
            // compare screen is not opened.
            if(requests.isEmpty()){
                ToastUtils.showToast("请至少选择一个配方进行对比")
                return@setOnClickListener
            }
            // Requests are sorted by formula index, so the compare screen gets list order rather
            // than tap order: checking index 3 and then index 1 sends [1, 3].
            val request = MatchAnalysisRequest(
                requests.sortedBy { it.index }.toMutableList(),
                viewModel!!.enosprayWorkOrderDto?.value?.id
            )
            // The "type" string names the screen CommonDialogActivity should show, and the request
            // travels as a parcelable under "extra_formula".
            val bundle = Bundle().apply {
                putString("type", "FormulaCompareFragment")
                putParcelable("extra_formula", request)
            }
            jumpToActivity(CommonDialogActivity::class.java, bundle)
        }

        setLisenters()
    }

    /**
     * Registered while the property is initialized, so the launcher exists before the activity
     * starts, as the Activity Result API requires. On RESULT_OK it closes every open color panel
     * sheet and marks the panel as committed.
     */
    private val uploadConfirmColorPanelLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK){
            supportFragmentManager.fragments.filterIsInstance<ColorPanelListBottomSheetFragment>().forEach { fragment->
                fragment.dismissAllowingStateLoss()
            }
            // This changes the LiveData's current object in place without setting a new value, so
            // the enosprayWorkOrderDto observer does not fire; that is why the color view is
            // rebound directly on the next line.
            viewModel?.enosprayWorkOrderDto?.value?.formulaColorPanelCommitted = LookupDto("Y")
            binding.paintColorView.bindData(viewModel?.enosprayWorkOrderDto?.value)
        }
    }

    private fun setLisenters() {
        binding.paintColorView.setOnColorPanelChanged {
            viewModel?.bindColorPanelToWorkOrder(it)
        }

        // Opens the confirm screen with a reduced WorkOrderDto that copies only id, paints (an
        // empty list when absent), colorPanel and procedureType, plus the chosen panel. It goes
        // through uploadConfirmColorPanelLauncher so the result comes back to the handler above.
        binding.paintColorView.setFormulaColorPanelChanged {
            val bundle = Bundle().apply {
                putString("type", "ColorPanelSureFragment")
                putParcelable("extra_work_order", WorkOrderDto().also {
                    it.id = viewModel?.enosprayWorkOrderDto?.value?.id
                    it.paints = viewModel?.enosprayWorkOrderDto?.value?.paints ?: arrayListOf()
                    it.colorPanel = viewModel?.enosprayWorkOrderDto?.value?.colorPanel
                    it.procedureType = viewModel?.enosprayWorkOrderDto?.value?.procedureType
                })
                putParcelable("extra_color_panel",it)
            }
            jumpToActivity(CommonDialogActivity::class.java, bundle,uploadConfirmColorPanelLauncher)
        }

        binding.btnSendLabor.setOnClickListener {
            // The checks run in order: while the lab is still painting only a wait toast is shown;
            // a repeat request goes to the confirm flow; anything else shows the lab's progress
            // message.
            val isLabPainting = viewModel?.enosprayWorkOrderDto?.value?.lab?.isLabPainting() == true
            val isAgainRequest = viewModel?.enosprayWorkOrderDto?.value?.isAgainRequest == true
            when {
                isLabPainting -> {//正在调色
                    ToastUtils.showToast("耐心等待，大数据正在计算中...")
                }
                isAgainRequest-> {
                    // Passes whether a reference formula exists: with one, showTwiceConfirmDialog
                    // opens the lab page directly, and without one it asks for confirmation first.
                    showTwiceConfirmDialog(viewModel?.enosprayWorkOrderDto?.value?.referenceFormula != null)
                }
                else->{
                    ToastUtils.showToast(viewModel?.enosprayWorkOrderDto?.value?.lab?.resolutionProgress?.message.toString())
                }
            }

        }

        viewModel?.enosprayWorkOrderDto?.observe(this){
            binding.paintColorView.bindData(it)
            mAdapter.setWorkOrder(it)
        }

        // Only the view ids registered here fire the child click listener below, so a new
        // clickable row view must be added here as well.
        mAdapter.addChildClickViewIds(R.id.btnCollapsed,R.id.ivCheck)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val formula = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            when(view.id){
                R.id.ivCheck ->{
                    // Only AlgorithmicLaborFormulaEntity rows can be checked; taps on other row
                    // types are ignored.
                    if(formula !is AlgorithmicLaborFormulaEntity) return@setOnItemChildClickListener
                    val isChecked = formula.isChecked
                    // Unchecking is always allowed, but checking is refused once five are
                    // selected: with 5 checked, a tap on a sixth row shows the limit toast and
                    // changes nothing.
                    if(!isChecked && (viewModel?.checkedFormulas?.size ?: 0) >= 5){
                        ToastUtils.showToast("最多可选择5个")
                        return@setOnItemChildClickListener
                    }
                    // Flips the local flag, redraws just that row with the "select_formula"
                    // payload, then lets the view model update checkedFormulas, which the compare
                    // button reads.
                    formula.isChecked = !formula.isChecked
                    mAdapter.notifyItemChanged(position,"select_formula")
                    viewModel?.toggleCheckedFormulaState(formula)
                }
                R.id.btnCollapsed -> {
                    if(formula !is AlgorithmicLaborFormulaEntity) return@setOnItemChildClickListener
                    when {
                        // The spectral tab toggles only when the item has a collapse state; a null
                        // state ignores the tap.
                        viewModel?.tabIndexValue == viewModel?.tabs?.indexOf(FormulaTabType.SPECTRAL_SIMILARY) && formula.isCollapsed != null -> {
                            viewModel?.handleCollapsedByMatchColor(!formula.isCollapsed!!)
                        }
                        // History tab: both guards stop a second load while one is running; the
                        // flags are set before the call so that a quick second tap is dropped.
                        viewModel?.tabIndexValue == viewModel?.tabs?.indexOf(FormulaTabType.HISTORY_FORMULA) -> {
                            if(viewModel?.requestAlgorithmicing?.value == true) return@setOnItemChildClickListener
                            if (viewModel?.isAlgorithmicRequestFinished == false) return@setOnItemChildClickListener
                            viewModel?.isAlgorithmicRequestFinished = false
                            viewModel?.requestAlgorithmicing?.value = true
                            viewModel?.getWorkOrderHistoryFormula(true)
                        }
                        // The vehicle tab hands both the formula and its adapter position to the
                        // view model.
                        viewModel?.tabIndexValue == viewModel?.tabs?.indexOf(FormulaTabType.VEHICLE_SIMILARY) -> {
                            viewModel?.handleCollaspedFormulaMatchByVehicel(formula,position)
                        }
                    }
                }
            }
        }

        laborAdapter.addChildClickViewIds(R.id.btnSuggestions,R.id.timeout_container)
        laborAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.btnSuggestions ->{
                    // Falls back to an empty list when there is no lab result, so the suggestions
                    // sheet still opens.
                    PaintSuggestionsBottomSheetFragment.newInstance(viewModel?.labResultDto?.documents ?: arrayListOf()).showAllowingStateLoss(supportFragmentManager,"PaintSuggestionsBottomS")
                }
                R.id.timeout_container ->{
                    showContactLabour()
                }
            }
        }

        // A tap on a lab row opens the formula detail only for algorithmic entries, the same as
        // the tap handler on the main list below.
        laborAdapter.setOnItemClickListener { adapter, view, position ->
            val formula = laborAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            if(formula !is AlgorithmicLaborFormulaEntity) return@setOnItemClickListener
            jumpToFormulaDetailPage(formula)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val formula = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            if(formula !is AlgorithmicLaborFormulaEntity) return@setOnItemClickListener
            jumpToFormulaDetailPage(formula)
        }

        viewModel?.hasHistoryFormula?.observe(this){
            binding.paintColorView.setHistoryFormulaFlag(it)
        }

        // Only a true value opens the color panel list; a panel picked there is bound to the work
        // order just as a change from the color view is.
        viewModel?.showConnectDevice?.observe(this){
            if(!it) return@observe
            ColorPanelListBottomSheetFragment.navColorPanelListPage(supportFragmentManager,object : OnItemClickColorPanelLisenter{
                override fun onItemClickColorPanel(colorPanel: ColorPanelDto) {
                    viewModel?.bindColorPanelToWorkOrder(colorPanel)
                }
            },true)
        }

        // With false, only the first ProcessingLaborFormulaEntity row is redrawn (indexOfFirst
        // gives -1 when there is none, which the range check skips). With true, the lab list is
        // cleared and rebuilt by handleLabFormulas.
        viewModel?.timerChanged?.observe(this){
            if(!it){
                val index = laborAdapter.data.indexOfFirst {  item-> item is ProcessingLaborFormulaEntity }
                if(index >= 0 && index < laborAdapter.data.size) {
                    laborAdapter.notifyItemChanged(index)
                }
                return@observe
            }
            viewModel?.laborFormulas?.clear()
            viewModel?.handleLabFormulas()
        }

        viewModel?.cloudTimeChanged?.observe(this){
            // Every emitted value, true or false, redraws only the first
            // ProcessingCloudFormulEntity row, if there is one.
            val index = mAdapter.data.indexOfFirst {  item-> item is ProcessingCloudFormulEntity }
            if(index >= 0 && index < mAdapter.data.size) {
                mAdapter.notifyItemChanged(index)
            }
        }

        binding.etTotalWeight.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // 获取当前输入的内容
                val currentText = binding.etTotalWeight.text.toString()
                // When the field loses focus, a total below 100.00 is replaced: "50" becomes
                // "100.00", "120" is kept, and text that toBigDecimalOrZero cannot parse counts as
                // zero and is replaced too.
                if(currentText.toBigDecimalOrZero().toDecimal2() < "100.00".toBigDecimal()){
                    binding.etTotalWeight.setText("100.00")
                }
            }
        }
    }

    /**
     * The detail screen gets the whole current work order, the tapped formula and the estimated
     * total weight.
     */
    private fun jumpToFormulaDetailPage(entity: AlgorithmicLaborFormulaEntity) {
        val bundle = Bundle().apply {
            putParcelable("extra_work_order", viewModel?.enosprayWorkOrderDto?.value)
            putParcelable("extra_formula",entity.formula)
            putString("type", "FormulaDetailFragment")
            putString("extra_estimate_total_weight", viewModel?.estimateTotalWeight?.value)
        }
        jumpToActivity(CommonDialogActivity::class.java, bundle)
    }

    @Subscribe
    fun onSubscribeSendLabResult(result: SendLabResultEvent){
        // A failed send is ignored; on success the work order is reloaded and a PutServiceEvent is
        // posted with the serviceId from the work order currently held.
        if(result.success){
            viewModel?.getWorkOrder()
            EventBus.getDefault().post(PutServiceEvent(viewModel?.enosprayWorkOrderDto?.value?.serviceId))
        }
    }

    @Subscribe
    fun onSubscribeUseFormulaEvent(event: UseFormulaSuccessEvent){
        updateUseButtonState(event.formula)
    }

    @Subscribe
    fun onClearFormulaSelectedState(event: FormulaCompareCancelEvent){
        mAdapter.data.forEachIndexed { index, any ->
            if(any !is AlgorithmicLaborFormulaEntity) return@forEachIndexed
            if(!any.isChecked) return@forEachIndexed
            any.isChecked = false
            mAdapter.notifyItemChanged(index)
        }
        viewModel?.checkedFormulas?.clear()
    }

    /**
     * Stores the tab index before loading, since the btnCollapsed handler picks its branch from
     * the stored index.
     */
    override fun onTabChanged(index: Int) {
        viewModel?.tabIndex?.value = index
        viewModel?.getAlgorithmicFormulas(index)
    }

    private fun updateUseButtonState( formula : ReferenceFormulaDto?) {
        formula ?: return
        // Finds the first algorithmic row whose formula sameAs the used one; if none matches,
        // indexOfFirst gives -1, getItemOrNull gives null and nothing changes.
        val index = mAdapter.data.indexOfFirst { item-> item is AlgorithmicLaborFormulaEntity && item.formula.sameAs(formula) }
        val any = mAdapter.getItemOrNull(index) ?: return
        if(any !is AlgorithmicLaborFormulaEntity) return
        any.formula.isUsed = true
        mAdapter.notifyItemChanged(index)
    }

    private fun showContactLabour() {
        val name = viewModel?.enosprayWorkOrderDto?.value?.tenant?.supervisor?.name
        // A missing phone becomes an empty string, so the dial intent gets a bare "tel:" URI.
        val cellphone = viewModel?.enosprayWorkOrderDto?.value?.tenant?.supervisor?.cellphone.orEmpty()
        val dialog = CommonAlertDialog.Builder(this)
            .setTitle("联系人工")
            .setMessage("技术督导：${name}\n电话：${cellphone}")
            .setLeftButtonTextAndLisenter(getString(R.string.cancel)) {}
            .setRightButtonTextAndLisenter("拨打电话") {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$cellphone")
                startActivity(intent)
            }
            .create()
        dialog?.show()
    }

    /**
     * Opens the send-to-lab screen with the current work order.
     */
    private fun jumpToLabrPage(activity: JobDetailActivity) {
        val bundle = Bundle().apply {
            putString("type","SendLaboratoryFragment")
            putParcelable("extra_work_order",activity.viewModel?.enosprayWorkOrderDto?.value)
        }
        activity.jumpToActivity(CommonDialogActivity::class.java, bundle)
    }

    /**
     * Without a reference formula the user must confirm in a dialog before the lab page opens;
     * with one it opens straight away.
     */
    private fun showTwiceConfirmDialog(hasReferenceFormula:Boolean) {
        when {
            hasReferenceFormula -> {
                jumpToLabrPage(this)
            }
            else -> {
                val dialog = CommonAlertDialog.Builder(this)
                    .setTitle(getString(R.string.labor_return_alert_message))
                    .setLeftButtonTextAndLisenter(getString(R.string.cancel)){}
                    .setRightButtonTextAndLisenter("继续请求算法") {
                        jumpToLabrPage(this)
                    }
                    .create()
                dialog?.show()
            }
           }
        }

    override fun initViewModel(): JobDetailViewModel = this.getViewModels(JobDetailViewModel::class)

    override fun createViewBinding(): ActivityJobDetailBinding {
        return ActivityJobDetailBinding.inflate(layoutInflater)
    }

    override fun getTitleString(): String = "调色详情"

    override fun initVariableId(): Int = 12

    override fun isNeedRegisterEventBus(): Boolean = true
}
