/*
 * Lists the spray cover cards for one cover type, passed in the arguments as a LookupDto, and
 * narrows them further with predicates the host sets through setMaps. getObservable builds each
 * request from the base params, the type's code and those predicates. Tapping a row opens a
 * preview dialog holding just that card. Confirming in the dialog returns the merged card's
 * colorCard to the calling activity as an OK result and closes that activity.
 */
package com.selvelix.erp.modules.order.color.card

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.SprayCoverCardDto
import com.selvelix.erp.widget.ColorBookPreviewDialog
import com.selvelix.erp.widget.CoverColorMergeDto
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable

/**
 * The cover colour cards of one cover type; a tapped card is previewed and, once chosen, handed
 * back to the caller under "extra_cover_card".
 */
class ColorCardListFragment : BaseListFragment<SprayCoverCardDto, ColorCardListPresenter>() {
    /**
     * Extra query filters, replaced as a whole by setMaps and merged into the request last.
     */
    private var predicatesMap: Map<String, String> = emptyMap()

    /**
     * Read from the arguments on every access; API 33 and up use the typed getParcelable overload.
     */
    private val coverType: LookupDto?
        get() = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("extra_look_up", LookupDto::class.java)
        } else {
            @Suppress("DEPRECATION") arguments?.getParcelable("extra_look_up")
        }

    companion object {
        @JvmStatic
        fun newInstance(type: LookupDto?) = ColorCardListFragment().apply {
            arguments = Bundle().apply { putParcelable("extra_look_up", type) }
        }
    }

    fun setMaps(map: Map<String, String>) {
        this.predicatesMap = map
        // Starts a refresh so the list reloads with the new filters; while binding is null no
        // refresh is started.
        binding?.smartRefreshLayout?.autoRefresh()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // A position with no item, or an item of another type, ends the click with no dialog.
        val bean = mAdapter.getItemOrNull(position) as? SprayCoverCardDto ?: return
        ColorBookPreviewDialog.Builder(context ?: return)
            .setDataSource(listOf(bean), null)
            .setRightLisenter { merge: CoverColorMergeDto ->
                val intent = Intent()
                intent.putExtras(Bundle().apply { putParcelable("extra_cover_card", merge.colorCard) })
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }.build().show()
    }

    override fun getObservable(): Observable<BaseReponse<SprayCoverCardDto>> {
        val params = getParams()
        coverType?.code?.let { params["typeCode"] = it }
        // Added after typeCode, so a "typeCode" key in the map replaces the cover type's code.
        params.putAll(this.predicatesMap)
        return NetworkManager.create(ApiService::class.java).listCoverCards(params)
    }

    override fun getAdapter(): BaseQuickAdapter<SprayCoverCardDto, BaseViewHolder> {
        return ColorCardAdapter()
    }

    override fun initPresenter(): ColorCardListPresenter {
        return ColorCardListPresenter()
    }
}
