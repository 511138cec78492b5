/*
 * A ConstraintLayout that lists the rows of an IInformationDto in a RecyclerView and reports each
 * edited value to lisenter. A tap on a row or on its ivChoice icon stores the position in
 * lastClickPosition. It then opens whatever the row's click event type asks for: a lookup or hint
 * popup loaded through the presenter, or a date picker. Picker results and popup picks find their
 * row again by position or by title, and pass through resetItemValue. That call updates the shown
 * text and forwards the raw value to the listener. The presenter is attached while the view is
 * attached to a window.
 */
package com.selvelix.erp.view.information

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvelix.erp.R
import com.selvelix.erp.adapter.GeneralOptionsAdapter
import com.selvelix.erp.adapter.TenantConvertInputTextWatcher
import com.selvelix.erp.bean.dto.AreaDto
import com.selvelix.erp.bean.entity.ChoiceClickEventType
import com.selvelix.erp.bean.entity.GeneralChoiceItem
import com.selvelix.erp.bean.entity.GeneralInputItem
import com.selvelix.erp.bean.entity.GeneralInputOrChoiceItem
import com.selvelix.erp.bean.entity.GeneralListItem
import com.selvelix.erp.bean.entity.OnGeneralItemValueChangedLisenter
import com.selvelix.erp.databinding.LayoutGeneralInformationViewBinding
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.TimeBuilderUtils
import com.selvelix.erp.view.AddressView
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.view.LoadingView
import java.util.Date

/**
 * 通用 基本信息
 */
class GeneralInformationView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  ConstraintLayout(context, attrs, defStyleAttr), TenantConvertInputTextWatcher,
  AddressView.OnSelectedAddressLisenter, IInformationView {
  companion object {
    private const val TAG = "GeneralInformationView"
  }

  /**
   * Assigning stores the DTO at once, but the adapter's rows are replaced later on the UI thread
   * through post; a null DTO or list passes null to setNewInstance.
   */
  var data: IInformationDto? = null
    set(value) {
      field = value
      post {
        mAdapter.setNewInstance(value?.getInformationList())
      }
    }
  var lisenter: OnGeneralItemValueChangedLisenter? = null
  /**
   * Receives this view for its callback roles; typed text comes back through inputString.
   */
  internal val mAdapter: GeneralOptionsAdapter by lazy {
    GeneralOptionsAdapter(this, this)
  }
  private val mPresenter: GeneralInformationPresenter by lazy {
    GeneralInformationPresenter()
  }

  private val loadingView: LoadingView by lazy {
    LoadingView.Builder(context).create()
  }
  /**
   * Stays -1 until a row is tapped; getItemOrNull then returns null, so a picker result arriving
   * before any tap is dropped.
   */
  internal var lastClickPosition: Int = -1
  /**
   * Popups are cached by row title, so two rows with the same title share one window and one
   * loaded list.
   */
  private val singleChoiceMap: HashMap<String, ChooseListPopupWindow> by lazy {
    hashMapOf()
  }
  private var binding: LayoutGeneralInformationViewBinding? = null
  /**
   * The result is formatted as "yyyy-MM-dd", the same pattern showThreeTimeBuilderDialog parses,
   * so reopening starts at the stored day; only GeneralChoiceItem rows take the value.
   */
  private val threeTimeBuilder: TimePickerBuilder? by lazy {
    TimeBuilderUtils.createThreeLevelTimePickerBuilder(context) { date: Date, v: View ->
      val item = mAdapter.getItemOrNull(lastClickPosition) ?: return@createThreeLevelTimePickerBuilder
      val time = DatesUtils.formatDate(date, "yyyy-MM-dd")
      when (item) {
        is GeneralChoiceItem -> {
          resetItemValue(item.title, time)
        }

        else -> {

        }
      }
    }
  }
  /**
   * The picked date and time are stored in the default pattern that parses the initial date on
   * reopen.
   */
  private val timeAllDialog: TimePickerBuilder? by lazy {
    TimeBuilderUtils.createAllTimePickerBuilder(context) { date: Date, v: View ->
      val item = mAdapter.getItemOrNull(lastClickPosition) ?: return@createAllTimePickerBuilder
      val time = DatesUtils.formatDate(date, DatesUtils.IOS_DATA_FORMAT)
      when (item) {
        is GeneralChoiceItem -> {
          resetItemValue(item.title, time)
        }

        else -> {

        }
      }
    }
  }

  init {
    // The two-argument inflate adds the layout's views as children of this view.
    binding = LayoutGeneralInformationViewBinding.inflate(LayoutInflater.from(context), this)
    binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    binding?.recyclerView?.adapter = mAdapter
    // Registering ivChoice sends icon taps to the child-click listener; both listeners record the
    // position and take the same path.
    mAdapter.addChildClickViewIds(R.id.ivChoice)
    mAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
      val item = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
      lastClickPosition = position
      clickItemToDisplay(item)
    }
    mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
      val item = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
      lastClickPosition = position
      clickItemToDisplay(item)
    }
  }

  private fun clickItemToDisplay(item: BaseNode) {
    // Rows that are not GeneralListItem get an empty title and value, and their event type is
    // null, so the when below opens nothing.
    val title = if (item is GeneralListItem) item.title else ""
    val value = if (item is GeneralListItem) item.value else ""
    val eventType =
      when (item) {
        is GeneralChoiceItem -> item.clickEventType
        is GeneralInputOrChoiceItem -> item.clickEventType
        else -> null
      }
    when (eventType) {
      // The enum constant carries the request path that the presenter uses for this row's list.
      ChoiceClickEventType.LOOKUP_SYTTCTGDSESTS -> {
        showCommonLookupDialog(title, eventType.path)
      }

      ChoiceClickEventType.HINT_SPGDSSDLE -> {
        showCommonHintDilaog(title, eventType.path)
      }

      ChoiceClickEventType.TIME_YEAR_MONTH_DAY -> {
        showThreeTimeBuilderDialog(value)
      }

      ChoiceClickEventType.TIME_ALL -> {
        showAllTimeBuilderDialog(value)
      }

      else -> {

      }
    }
  }

  /**
   * 重设某项填写数据
   * @param title item Title
   * @param changedValue 数据类型
   * @param isNotify 是否提示Item Change
   */
  fun <ValueType> resetItemValue(
    title: String,
    changedValue: ValueType, isNotify: Boolean = true) {
    // inputString passes false, so typed text only reaches the listener and the row is not
    // rebound.
    if (isNotify) {
      // For example, picking a CommonHintDto shows its name in the row, while the listener still
      // receives the whole object; null or any other type shows "".
      val name = when (changedValue) {
        is String -> {
          changedValue
        }

        is CommonTypeBean -> {
          changedValue.message
        }

        is CommonHintDto -> {
          changedValue.name
        }

        else -> ""
      }
      notifyItemChange(title, name)
    }
    // Runs whether or not the row was updated, with the original typed value rather than the
    // display string.
    lisenter?.onGeneralItemValueChanged(title, changedValue)
  }

  /**
   * 普通输入改变
   */
  override fun inputString(input: String?, position: Int) {
    val item = mAdapter.getItemOrNull(position)
    if (item is GeneralInputItem) {
      resetItemValue(item.title, input, false)
    }
  }

  override fun onSelectedAddress(area: AreaDto?) {

  }

  /**
   * A cached window is retitled and shown, and its list is replaced only when data is non-null.
   * Otherwise a new window is built from data, or from an empty list, and cached only if create
   * returns one. A pick then flows into resetItemValue under the same title.
   */
  override fun <ChoiceType> commonLookupSuccess(title: String, data: ArrayList<ChoiceType>?) {
    val chooseWindow = singleChoiceMap[title]
    if (chooseWindow != null) {
      with(chooseWindow) {
        setTitle(title)
        if (data != null) {
          setList(data)
        }
        show()
      }
    } else {
      val window = ChooseWindowUtils.create(context, title, data ?: arrayListOf(),
        object : ChooseListPopupWindow.ChooseItemClickLisenter<ChoiceType> {
          override fun clickItem(t: ChoiceType?) {
            resetItemValue(title, t)
          }
        })
      if (window != null) {
        singleChoiceMap[title] = window
        window.show()
      }
    }
  }

  /**
   * 通用查询list
   */
  fun showCommonLookupDialog(title: String, path: String) {
    // 先匹配缓存
    val chooseWindow = singleChoiceMap[title]
    // A cached window is reopened without a new request, so it keeps the list from its first load.
    if (chooseWindow != null) {
      chooseWindow.show()
    } else {
      mPresenter.commonLookup(title, path)
    }
  }

  fun showCommonHintDilaog(title: String, path: String) {
    val chooseWindow = singleChoiceMap[title]
    if (chooseWindow != null) {
      chooseWindow.show()
    } else {
      mPresenter.commonHint(title, path)
    }
  }

  /**
   * 三级日期弹窗
   */
  private fun showThreeTimeBuilderDialog(time: String?) {
    val date = DatesUtils.parseTime(time, "yyyy-MM-dd")
    threeTimeBuilder?.setDate(date)?.build()?.show()
  }

  /**
   * 全日期弹窗
   */
  private fun showAllTimeBuilderDialog(time: String?) {
    val date = DatesUtils.parseTime(time)
    timeAllDialog?.setDate(date)?.build()?.show()
  }

  /**
   * Notify notifyItemChange
   */
  private fun notifyItemChange(title: String, value: String?) {
    // Only choice and input rows are matched, and the first one with this title wins; if none
    // matches, nothing is changed.
    val indexOfFirst = mAdapter.data.indexOfFirst {
      (it is GeneralChoiceItem && it.title == title)
          || (it is GeneralInputItem && it.title == title)
    }
    if (indexOfFirst == -1) return
    (mAdapter.data.getOrNull(indexOfFirst) as? GeneralListItem)?.value = value
    // Rebinds only that row so the new value appears without reloading the list.
    mAdapter.notifyItemChanged(indexOfFirst)
  }

  override fun showProgressLoading(message: String?) {
    // Guards against showing the same loading view twice.
    if (loadingView.isShowing) return
    loadingView.show()
  }

  override fun hideProgressLoading() {
    loadingView.dismiss()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    Log.d(TAG, "onAttachedToWindow: ")
    // The lazy presenter is created on first attach; lookups requested while detached go to a
    // presenter that is not attached.
    mPresenter.attachView(this)
  }

  override fun onDetachedFromWindow() {
    // The presenter is unregistered before the superclass detaches the view.
    mPresenter.unRegister()
    super.onDetachedFromWindow()
    Log.d(TAG, "onDetachedFromWindow: ")
  }
}
