/*
 * A compound view that shows a title and a tappable address text, and opens a three-wheel
 * province/city/town picker whose lists are loaded one level at a time from the areaChildren
 * request. Construction starts a default load chain: top-level areas first, then the children of
 * the chosen row at each level, with wheel indexes located from selectedArea whenever it is set.
 * Moving a wheel refetches the child levels and resets the picker data. Confirming builds
 * selectedArea with parent links, rewrites the text and notifies the listener. Requests are
 * tracked in a CompositeDisposable that is disposed on detach and recreated on reattach.
 */
package com.selvelix.erp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.AreaDto
import com.selvelix.erp.databinding.AddressViewLayoutBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.http.NetworkManager
import com.luck.picture.lib.utils.DoubleUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class AddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Setting this only refreshes the text. The wheel indexes are recomputed from it later, by
     * getDefaultSeletcedOptions, as each default-load response arrives.
     */
    var selectedArea: AreaDto? = null
        set(value) {
            field = value
            setArea()
        }
    var lisenter: OnSelectedAddressLisenter? = null
    private val binding: AddressViewLayoutBinding =
        AddressViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var disposable = CompositeDisposable()

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    interface OnSelectedAddressLisenter {
        fun onSelectedAddress(area: AreaDto?)
    }

    /**
     * The selectedOptions fields hold the default or confirmed row per wheel. The lastOptions
     * fields hold the current wheel positions, which are used to tell which wheel moved and to
     * restore the position when the picker is shown.
     */
    internal var selectedOptions1 = 0;
    internal var selectedOptions2 = 0;
    internal var selectedOptions3 = 0;
    internal var lastOptions1 = 0;
    internal var lastOptions2 = 0;
    internal var lastOptions3 = 0;

    private val areaOption: OptionsPickerView<AreaDto> by lazy {
        val builder = OptionsPickerBuilder(context) { options1, option2, options3, v ->
            selectedOptions1 = options1
            selectedOptions2 = option2
            selectedOptions3 = options3
            // With all three lists filled, the confirmed town is linked to its city and province.
            // With no towns, the city becomes the result. If level 1 or level 2 is empty,
            // selectedArea keeps its old value, yet the text is still redrawn and the listener is
            // still called.
            if (level1List.isNotEmpty() && level2List.isNotEmpty() && level3List.isNotEmpty()) {
                val level3 = level3List[options3]
                val level2 = level2List[option2]
                level2.parent = level1List[options1]
                level3.parent = level2
                selectedArea = level3
            } else if (level1List.isNotEmpty() && level2List.isNotEmpty() && level3List.isEmpty()) {
                // 没有三级地址时选中二级地址
                val level2 = level2List[option2]
                level2.parent = level1List[options1]
                selectedArea = level2
            }
            setArea()
            lisenter?.onSelectedAddress(selectedArea)
        }.setOptionsSelectChangeListener { option1, option2, option3 ->
            if (option1 == lastOptions1) {
                if (option2 != lastOptions2) {
                    // 选中 二级 地址
                    getArea(level2List[option2].code, false, 2)
                }
            } else {
                // 选中 一级 地址
                getArea(level1List[option1].code, false, 1)
            }
            // These must be stored after the comparison above so that the next callback compares
            // against this position.
            lastOptions1 = option1
            lastOptions2 = option2
            lastOptions3 = option3
        }
            .setTitleText("选择地区")
            .setSubmitText("完成")
            .setContentBackgroundResId(R.drawable.app_bg_top_half_radius_12)
            .setOutSideCancelable(true);
        val pickerView = builder.build<AreaDto>()
        return@lazy pickerView
    }
    internal val level1List: ArrayList<AreaDto> by lazy {
        ArrayList<AreaDto>()
    }
    internal val level2List: ArrayList<AreaDto> by lazy {
        ArrayList<AreaDto>()
    }
    internal val level3List: ArrayList<AreaDto> by lazy {
        ArrayList<AreaDto>()
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddressView)
        binding.tvTitle.text = typedArray.getString(R.styleable.AddressView_address_title)
        // A TypedArray must be recycled after its values are read.
        typedArray.recycle()

        binding.tvOption.setOnClickListener {
            // Taps that come too fast after the previous one are ignored, so the dialog is not
            // opened twice.
            if (DoubleUtils.isFastDoubleClick())
                return@setOnClickListener
            showAddressDialog()
        }
        // Starts the default chain with no parent code, which loads the top level.
        getArea(null)
    }

    /**
     * isDefault: 是否是默认选择初始地址, level: 默认加载一级为0， 二级为1， 三级为2
     */
    fun getArea(parentCode: Long?, isDefault: Boolean = true, level: Int = 0) {
        // When parentCode is null, no parameter is sent.
        val hashMap = linkedMapOf<String, String>()
        parentCode?.let {
            hashMap["parentCode"] = it.toString()
        }
        NetworkManager.create(ApiService::class.java)
            .areaChildren(hashMap).compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<AreaDto>() {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Registered so that a pending request is cancelled when the view detaches.
                    disposable.add(d)
                }

                override fun onSuccess(data: ArrayList<AreaDto>?) {
                    super.onSuccess(data)
                    getAreaSuccess(data, isDefault, level)
                }
            })

    }

    /**
     * In default mode, each level's response replaces that list, recomputes the default indexes,
     * and requests the next level using the row at selectedOptions. For example, if selectedArea
     * is a town whose city is at index 3, the level-1 response sets selectedOptions2 to 3 and then
     * loads the children of level2List[3].
     */
    fun getAreaSuccess(data: ArrayList<AreaDto>?, isDefault: Boolean, level: Int) {
        when ( isDefault ) {
            true -> {
                when ( level ) {
                    0 -> {
                        level1List.clear()
                        data?.let {
                            level1List.addAll(it)
                        }
                        getDefaultSeletcedOptions()
                        // The index bound guards against a default index from a level-1 list that
                        // no longer matches the reloaded list.
                        if (level1List.isNotEmpty() && selectedOptions1 < level1List.size) {
                            getArea(level1List[selectedOptions1].code, true, 1)
                        }
                    } 
                    1 -> {
                        level2List.clear()
                        data?.let {
                            level2List.addAll(it)
                        }
                        getDefaultSeletcedOptions()
                        if (level2List.isNotEmpty() && selectedOptions2 < level2List.size) {
                            getArea(level2List[selectedOptions2].code, true, 2)
                        }

                    }
                    2 -> {
                        level3List.clear()
                        data?.let {
                            level3List.addAll(it)
                        }
                        getDefaultSeletcedOptions()
                        
                    }
                }
                
            }
            // Wheel-driven mode pushes the new lists into the picker so that the open dialog
            // updates in place.
            false -> {
                when ( level ) {
                    2 -> {
                        level3List.clear()
                        data?.let {
                            level3List.addAll(it)
                        }
                        areaOption.setNPicker(level1List, level2List, level3List)
                        // The town wheel returns to its first row because the new town list may be
                        // shorter than the old one.
                        lastOptions3 = 0
                        areaOption.setSelectOptions(lastOptions1, lastOptions2, lastOptions3)
                    }
                    1 -> {
                        level2List.clear()
                        data?.let {
                            level2List.addAll(it)
                        }
                        if (level2List.isNotEmpty()) {
                            // The city wheel moves to its first row before the cascade, and the
                            // level-2 branch restores wheels to this position.
                            lastOptions2 = 0
                            getArea(level2List[lastOptions2].code, false, 2)
                        } else {
                            // When there are no cities, the towns are cleared so that the third
                            // wheel does not show children of another province.
                            level3List.clear()
                            areaOption.setNPicker(level1List, level2List, level3List)
                            areaOption.setSelectOptions(lastOptions1, 0, 0)
                        }
                    }
                }
            }
        }
    }

    private fun showAddressDialog() {
        // The lists are refreshed on every show, and the last wheel position is restored so that
        // it matches the lists currently loaded.
        if (!areaOption.isShowing()) {
            // The lists are refreshed on every show, and the last wheel position is restored
            // so that it matches the lists currently loaded.
            areaOption.setNPicker(level1List, level2List, level3List)
            areaOption.setSelectOptions(lastOptions1, lastOptions2, lastOptions3)
            areaOption.show();
        }
    }

    private fun getDefaultSeletcedOptions() {
        // With no selectedArea, every wheel defaults to row 0.
        val area = selectedArea ?: kotlin.run {
            selectedOptions1 = 0
            selectedOptions2 = 0
            lastOptions1 = 0
            lastOptions2 = 0
            selectedOptions3 = 0
            lastOptions3 = 0
            return
        }
        // The level code decides which ancestors are matched: a town also walks up to its city and
        // its province. Any other code leaves the indexes unchanged.
        when ( area.level?.code ) {
            "PROVINCE" -> {
                getOptions(area)
            }
            "CITY" -> {
                getOptions(area)
                getOptions(area.parent)
            } 
            "TOWN" -> {
                getOptions(area)
                getOptions(area.parent)
                getOptions(area.parent?.parent)
            }
        }
    }

    /**
     * Each list is searched by code. An area that is not found falls back to row 0, and
     * lastOptions is set as well so that the picker opens on the default row.
     */
    private fun getOptions(area: AreaDto?) {
        if ( area == null ) return
        when ( area.level?.code ) {
            "PROVINCE" -> {
                val index = level1List.indexOfFirst {
                    it.code == area.code
                }
                selectedOptions1 = if (index != -1) index else 0
                lastOptions1 = selectedOptions1
            }
            "CITY" -> {
                val index = level2List.indexOfFirst {
                    it.code == area.code
                }
                selectedOptions2 = if (index != -1) index else 0
                lastOptions2 = selectedOptions2
            }
            "TOWN" -> {
                val index = level3List.indexOfFirst {
                    it.code == area.code
                }
                selectedOptions3 = if (index != -1) index else 0
                lastOptions3 = selectedOptions3
            }
            else -> Unit
        }
    }

    /**
     * Builds the text from up to three levels. A town with a city and a province gives
     * "province/city/town", a city with only a province gives "province/city", and a null
     * selection gives empty text.
     */
    internal fun setArea() {
        var address = StringBuilder()
        selectedArea?.let {
            it.run {
                parent?.run {
                    parent?.let {
                        address.append(it.name).append("/")
                    }
                    address.append(name).append("/")
                }
                address.append(name.toString())
            }
        }
        binding.tvOption.setText(address.toString())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels in-flight requests so that their callbacks do not update a detached view.
        disposable.dispose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A disposed CompositeDisposable immediately disposes anything added to it, so a new one
        // is needed for requests made after reattaching.
        if (disposable.isDisposed) {
            disposable = CompositeDisposable()
        }
    }
}
