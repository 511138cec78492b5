/*
 * Text view that lets the user pick one option from a list fetched from the server. Each click
 * requests the options for lookupType and converts them to LookupDto. It shows them in a
 * ChooseListPopupWindow titled lookupTitle. Picking one writes its message into the text and
 * notifies the registered listener.
 */
package com.selvelix.erp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager

class LookupTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var lisenter: OnLookupViewChangedLisenter? = null
    private lateinit var lookupType: String
    private lateinit var lookupTitle: String

    init {
        // Both attributes are read once at construction. A missing type becomes an empty string
        // and a missing title becomes "操作".
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LookupView)
        lookupType = typedArray.getString(R.styleable.LookupView_lookup_type) ?: ""
        lookupTitle = typedArray.getString(R.styleable.LookupView_lookup_title) ?: "操作"
        typedArray.recycle()

    }

    fun setOnLookupChangedLisenter(li: OnLookupViewChangedLisenter) {
        this.lisenter = li
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The handler is installed only when inflation from XML finishes, so a view built in code
        // gets no click handler. Every click makes a new request.
        setOnClickListener {
            val apiService = NetworkManager.create(ApiService::class.java)
            apiService.commonLookup(lookupType)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<CommonTypeBean>() {
                    override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                        super.onSuccess(data)
                        // A null response becomes an empty list, and the popup is still shown.
                        val items = data?.map {
                            LookupDto(it.code, it.type, it.message, it.description)
                        } ?: emptyList()
                        showLookupDialog(items)
                    }

                    // A failure only runs the base handling, so no popup appears and the text
                    // stays unchanged.
                    override fun onFailure(code: String?, message: String?) {
                        super.onFailure(code, message)
                    }
                })
        }
    }

    fun showLookupDialog(list: List<LookupDto>) {
        ChooseListPopupWindow.Builder<LookupDto>(this.context)
            .setTitle(lookupTitle)
            .setList(ArrayList(list))
            .setItemClickLisenter(object : ChooseListPopupWindow.ChooseItemClickLisenter<LookupDto> {
                override fun clickItem(t: LookupDto?) {
                    t ?: return
                    setLookup(t)
                }
            }).create().show()
    }

    /**
     * Can also be called directly to preset a value. A null value is ignored, and the text is set
     * even when no listener is registered.
     */
    fun setLookup(lookupDto: LookupDto?) {
        lookupDto ?: return
        this.text = lookupDto.message
        lisenter?.onLookupChanged(this, lookupDto)
    }

    interface OnLookupViewChangedLisenter {
        fun onLookupChanged(view: View, data: LookupDto)
    }
}
