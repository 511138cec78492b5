/*
 * Builds a colour-difference comparison table for a set of reference formulas: matchAnalysis sends
 * the prepared request, turns the first analysis result into one ReferenceFormulaDto per requested
 * formula and stores them in mFormulas. It then flips isChanged so observers can rebuild the
 * table. The table is read through three calls that must agree on the same mFormulas snapshot.
 * getRowList gives the left header rows, getColumnList gives one top cell per formula, and
 * getMajorList takes the row list and returns, for each row, one cell per formula in mFormulas
 * order. Calling the three getters between two updates of mFormulas keeps rows and columns
 * aligned.
 */
package com.selvelix.erp.modules.common.formulaCompare

import androidx.lifecycle.MutableLiveData
import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.bean.AnalysisDto
import com.selvelix.erp.bean.LeftCellItem
import com.selvelix.erp.bean.MajorCellItem
import com.selvelix.erp.bean.TopCellItem
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.EnocloudGoodsDto
import com.selvelix.erp.bean.dto.EnocloudGoodsSpecificationDto
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.dto.ReferenceFormulaGoodsDto
import com.selvelix.erp.bean.dto.SprayGoodsDto
import com.selvelix.erp.bean.enum_.ColorLayer
import com.selvelix.erp.bean.request.MatchAnalysisRequest
import com.selvelix.erp.data.ErpRepository
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.toDecimal4
import com.selvelix.erp.utils.StringUtils
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.toBigDecimalOrZero
import com.selvelix.lib_base.toDecimal2

/**
 * Holds the analysis request, the last response and the formulas shown as table columns; all three
 * table builders read mFormulas, so it is the shared state between the network callback and the
 * view.
 */
class FormulaCompareViewModel : BaseViewModel<ErpRepository>() {

    /**
     * Keeps the first AnalysisDto of the last successful response; it stays unchanged when a
     * response comes back empty.
     */
    var analysisDto: AnalysisDto? = null

    /**
     * Filled in by the caller before matchAnalysis; its analysisFormulas list also decides which
     * columns exist and in what order.
     */
    var request = MatchAnalysisRequest()

    /**
     * Column source for the table: each entry becomes one top cell and one cell in every row of
     * getMajorList.
     */
    var mFormulas = arrayListOf<ReferenceFormulaDto>()

    /**
     * Set to true after each successful analysis; LiveData notifies active observers on every
     * assignment even when the value is already true, so repeated analyses still trigger a
     * refresh.
     */
    private val isChanged = MutableLiveData(false)

    /**
     * Exposes the mutable holder itself, so callers can also write to it.
     */
    fun isChanged(): MutableLiveData<Boolean> = isChanged

    /**
     * 色差分析
     */
    fun matchAnalysis() {
        // The loading indicator is hidden in both the success and failure callbacks, so every path
        // that reaches a callback closes it.
        showProgressLoading()
        NetworkManager.create(ApiService::class.java).matchAnalysis(BaseRequest(request))
            .compose(RxHelper.applySchedulers())
            .subscribe(
                object : BaseObserver<AnalysisDto>(rxManager) {
                    // Only the first AnalysisDto is used; a null or empty list leaves analysisDto
                    // and mFormulas as they were and does not touch isChanged.
                    override fun onSuccess(data: ArrayList<AnalysisDto>?) {
                        super.onSuccess(data)
                        data?.firstOrNull()?.let {
                            this@FormulaCompareViewModel.analysisDto = it
                            // Columns follow request.analysisFormulas, not the response, so a
                            // requested formula with no matching result still gets a column, just
                            // without colour panel, goods or deltas.
                            val formulas = request.analysisFormulas.mapTo(arrayListOf()) { f ->
                                ReferenceFormulaDto(
                                    documentId = f.documentId,
                                    colorCode = f.colorCode,
                                    colorName = f.colorName,
                                    index = f.index
                                ).apply {
                                    // Results are tied to a formula by formulaCode equal to
                                    // documentId; find returns the first match, so duplicate codes
                                    // in the response are ignored after the first.
                                    val res = it.analysisGaugeRes.find { gauge ->
                                        gauge.formulaCode == this.documentId
                                    }
                                    if(res != null) {
                                        // The texture panel is built only when a gauge result
                                        // exists; otherwise colorPanel keeps whatever default the
                                        // DTO has.
                                        colorPanel = ColorPanelDto(
                                            textures = res.toColorPanelTextureDtos()
                                        )
                                        // Each gauge detail becomes one goods line carrying only
                                        // weight, serial number and colour layer, which is all
                                        // getRowList and getMajorList read back.
                                        goods = res.detail.mapTo(arrayListOf()) { d ->
                                            ReferenceFormulaGoodsDto().apply {
                                                weight = d.weight
                                                goods = SprayGoodsDto(
                                                    storageGoodsSpecification = EnocloudGoodsSpecificationDto(
                                                        goods = EnocloudGoodsDto(
                                                            serialNo = d.serialNo
                                                        )
                                                    )
                                                )
                                                // The colour layer is built from the result's
                                                // colorLayerStr; getRowList and getMajorList later
                                                // compare its code against ColorLayer codes, so a
                                                // string matching neither COLOR nor PEARL drops that
                                                // goods line from the rows.
                                                colorLayer = LookupDto(d.colorLayerStr)
                                            }
                                        }
                                    }

                                    // Same matching rule as the gauge result: the first deRes
                                    // entry whose formulaCode equals documentId feeds the ∆DC,
                                    // ∆SG, ∆CV and per-angle delta rows.
                                    val dRes = it.deRes.find { de -> de.formulaCode == this.documentId }
                                    if(dRes != null) {
                                        deRes = dRes
                                    }

                                    // The incline result is attached the same way and is read by
                                    // the rows whose itemType is 2003 or 2004.
                                    val iRes = it.inclineRes.find { iRes -> iRes.formulaCode == this.documentId }
                                    if(iRes != null) {
                                        inclineRes = iRes
                                    }

                                }
                            }
                            // The list is cleared and refilled in place rather than replaced, so
                            // any holder of the same list reference sees the new contents.
                            this@FormulaCompareViewModel.mFormulas.clear()
                            this@FormulaCompareViewModel.mFormulas.addAll(formulas)
                            // Assigning value instead of posting requires this callback to run on
                            // the main thread.
                            this@FormulaCompareViewModel.isChanged().value = true
                        }
                        this@FormulaCompareViewModel.hideProgressLoading()
                    }

                    override fun onFailure(
                        code: String?, message: String?
                    ) {
                        // Nothing else is reset on failure, so the previous table data stays
                        // available.
                        super.onFailure(code, message)
                        this@FormulaCompareViewModel.hideProgressLoading()
                    }
                }
            )
    }

    /**
     * Builds the left column in the fixed order the major grid relies on. Example: with three
     * colour-layer goods and no pearl goods it returns 24 rows: colour name, the colour-layer
     * header, three goods, picture header, texture, overall-difference header, ∆DC, ∆SG, ∆CV,
     * spectral header and 12 angle rows.
     */
    fun getRowList(): ArrayList<LeftCellItem> {
        val data = arrayListOf<LeftCellItem>().apply {

            // 颜色名称
            add(
                LeftCellItem.newPartitionLeftItem("颜色名称")
            )

            // Collects goods from every formula into a LinkedHashSet, so order follows first
            // appearance across columns and an element equal to one already collected is added
            // only once.
            val usedGoods = mFormulas.fold(linkedSetOf<ReferenceFormulaGoodsDto>()) { acc, ref ->
                acc.addAll(ref.goods)
                acc
            }

            // 色漆层
            val colorGoods = usedGoods.filter {
                // A goods line whose colorLayer is null or has an unknown code matches neither
                // filter and gets no row.
                it.colorLayer?.code == ColorLayer.COLOR.code
            }.map {
                LeftCellItem.newGoodsLeftItem(it)
            }
            // The colour-layer header is always added, even when no goods fall into it, unlike the
            // pearl header below.
            this.add(LeftCellItem.newPartitionLeftItem("色漆层"))
            addAll(colorGoods)

            val pearlGoods = usedGoods.filter {
                it.colorLayer?.code == ColorLayer.PEARL.code
            }.map {
                LeftCellItem.newGoodsLeftItem(it)
            }

            // The pearl section, header included, appears only when at least one pearl goods line
            // exists.
            if(pearlGoods.isNotEmpty()) {
                // 珍珠层
                this.add(LeftCellItem.newPartitionLeftItem("珍珠层"))
                addAll(pearlGoods)
            }

            // 图片
            add(LeftCellItem.newPartitionLeftItem("图片对比"))
            add(LeftCellItem.newColorPanelLeftItem("纹理图"))

            // 角度
            val angleList = listOf<Int>(15, 45, 110)

            // dc,sg,cv
            add(LeftCellItem.newPartitionLeftItem("整体差值"))
            add(LeftCellItem.newNormalLeftItem("∆DC"))
            add(LeftCellItem.newNormalLeftItem("∆SG"))
            add(LeftCellItem.newNormalLeftItem("∆CV"))

            // L.A.B.E00

            add(LeftCellItem.newPartitionLeftItem("光谱差值"))
            val abList = listOf<String>("L", "A", "B")
            // Each angle yields four rows, ∆E00 first and then ∆L, ∆A, ∆B; titles look like
            // "45°∆E00" or "110°∆B", and getMajorList parses these titles back by substring, so
            // changing the text format breaks the value lookup.
            val items = angleList.flatMap { angle ->
                arrayListOf<LeftCellItem>().apply {
                    add(LeftCellItem.newNormalLeftItem(angle.toString().plus("°∆E00")))
                    addAll(
                        abList.map { ab ->
                            LeftCellItem.newNormalLeftItem(angle.toString().plus("°∆$ab"))
                        }
                    )
                }
            }
            addAll(items)
        }
        return data
    }

    /**
     * Gives one header cell per formula in mFormulas order, matching the cell order of every row
     * from getMajorList.
     */
    fun getColumnList(): ArrayList<TopCellItem> {
        val data = arrayListOf<TopCellItem>().apply {
            addAll(mFormulas.map {
                TopCellItem.newTopCell(it)
            })
        }
        return data
    }

    /**
     * Returns one list per row of rowList, each holding exactly one cell per formula, so the grid
     * is rowList.size by mFormulas.size. Branch order matters: the first matching condition wins,
     * so goods rows are handled before any title test, and a goods name containing "DC" still
     * shows a weight.
     */
    fun getMajorList(rowList: List<LeftCellItem>): ArrayList<ArrayList<MajorCellItem>> {
        val data = arrayListOf<ArrayList<MajorCellItem>>().apply {

            rowList.forEach { row ->
                val cells = arrayListOf<MajorCellItem>().apply {
                    when {
                        // Tested before itemType, so this row shows each formula's colour code and
                        // name instead of repeating the header title.
                        row.title == "颜色名称" -> {
                            addAll(mFormulas.map {
                                MajorCellItem.newPartitionMajorItem(StringUtils.handleColorCodeAndName(it.colorName, it.colorCode))
                            })
                        }

                        // Rows with this itemType repeat their own title in every column.
                        row.itemType == 2001 -> {
                            addAll(mFormulas.map {
                                MajorCellItem.newPartitionMajorItem(row.title)
                            })
                        }

                        row.itemType == 2002 -> {
                            addAll(mFormulas.map {
                                MajorCellItem.newColorPanelMajorItem(it.colorPanel)
                            })
                        }

                        // Picks the incline entry whose angle equals the row's incline angle; a
                        // row without incline data, or a formula without inclineRes, passes null
                        // to the cell factory.
                        row.itemType == 2003 -> {
                            addAll(mFormulas.map { formula ->
                                val incline = formula.inclineRes
                                    ?.incline
                                    ?.firstOrNull {
                                        it.angle == row.incline?.angle
                                    }
                                MajorCellItem.newColorInclineMajorItem(incline)
                            })
                        }

                        row.itemType == 2004 -> {
                            addAll(mFormulas.map { formula ->
                                val incline = formula.inclineRes
                                    ?.incline
                                    ?.firstOrNull {
                                        it.angle == row.incline?.angle
                                    }
                                MajorCellItem.newParticleInclineMajorItem(incline)
                            })
                        }

                        // Goods rows look up the same goods in each formula by serial number and
                        // colour layer code; a formula that does not use it shows "/", otherwise
                        // its weight as a plain string after toDecimal2.
                        row.goods != null -> {
                            addAll(mFormulas.map {
                                val item = it.goods.find {
                                    it.goods?.serialno == row.goods?.goods?.serialno && it.colorLayer?.code == row.goods?.colorLayer?.code
                                }
                                val value = if(item == null) {
                                    "/"
                                } else {
                                    item.weight.toBigDecimalOrZero().toDecimal2().toPlainString()
                                }
                                MajorCellItem.newNormalMajorItem(value)
                            })
                        }

                        // Substring tests on titles such as "∆DC"; when a formula has no deRes the
                        // chain yields null and the cell is built with a null value.
                        row.title?.contains("DC") == true -> {
                            addAll(mFormulas.map {
                                val value = it.deRes?.deltaDc?.toBigDecimalOrZero()?.toDecimal4()?.toPlainString()
                                MajorCellItem.newNormalMajorItem(value)
                            })
                        }

                        row.title?.contains("SG") == true -> {
                            addAll(mFormulas.map {
                                val value = it.deRes?.deltaSg?.toBigDecimalOrZero()?.toDecimal4()?.toPlainString()
                                MajorCellItem.newNormalMajorItem(value)
                            })
                        }

                        row.title?.contains("CV") == true -> {
                            addAll(mFormulas.map {
                                val value = it.deRes?.deltaCv?.toBigDecimalOrZero()?.toDecimal4()?.toPlainString()
                                MajorCellItem.newNormalMajorItem(value)
                            })
                        }

                        // The angle is read from the title text: "15°∆E00" contains "15",
                        // "45°∆E00" contains "45", and "110°∆E00" contains neither of those but
                        // does contain "110", so each angle lands in exactly one branch.
                        row.title?.contains("∆E00") == true -> {
                            when {
                                row.title?.contains("15") == true -> {
                                    addAll(mFormulas.map {
                                        val value = it.deRes?.de0015?.toBigDecimalOrZero()?.toDecimal4()?.toPlainString()
                                        MajorCellItem.newNormalMajorItem(value)
                                    })
                                }

                                row.title?.contains("45") == true -> {
                                    addAll(mFormulas.map {
                                        val value = it.deRes?.de0045?.toBigDecimalOrZero()?.toDecimal4()?.toPlainString()
                                        MajorCellItem.newNormalMajorItem(value)
                                    })
                                }

                                row.title?.contains("110") == true -> {
                                    addAll(mFormulas.map {
                                        val value = it.deRes?.de00110?.toBigDecimalOrZero()?.toDecimal4()?.toPlainString()
                                        MajorCellItem.newNormalMajorItem(value)
                                    })
                                }
                            }
                        }

                        // Same angle selection as the ∆E00 rows, reading the per-angle L values
                        // from deRes.
                        row.title?.contains("∆L") == true -> {
                            when {
                                row.title?.contains("15") == true -> {
                                    addAll(mFormulas.map {
                                        val value = it.deRes?.del15?.toBigDecimalOrZero()?.toDecimal4()?.toPlainString()
                                        MajorCellItem.newNormalMajorItem(value)
                                    })
                                }

                                row.title?.contains("45") == true -> {
                                    addAll(mFormulas.map {
                                        val value = it.deRes?.del45?.toBigDecimalOrZero()?.toDecimal4()?.toPlainString()
                                        MajorCellItem.newNormalMajorItem(value)
                                    })
                                }

                                row.title?.contains("110") == true -> {
                                    addAll(mFormulas.map {
                                        val value = it.deRes?.del110?.toBigDecimalOrZero()?.toDecimal4()?.toPlainString()
                                        MajorCellItem.newNormalMajorItem(value)
                                    })
                                }
                            }
                        }

                        // Same angle selection, reading the per-angle A values.
                        row.title?.contains("∆A") == true -> {
                            when {
                                row.title?.contains("15") == true -> {
                                    addAll(mFormulas.map {
                                        val value = it.deRes?.dea15?.toBigDecimalOrZero()?.toDecimal4()?.toPlainString()
                                        MajorCellItem.newNormalMajorItem(value)
                                    })
                                }

                                row.title?.contains("45") == true -> {
                                    addAll(mFormulas.map {
                                        val value = it.deRes?.dea45?.toBigDecimalOrZero()?.toDecimal4()?.toPlainString()
                                        MajorCellItem.newNormalMajorItem(value)
                                    })
                                }

                                row.title?.contains("110") == true -> {
                                    addAll(mFormulas.map {
                                        val value = it.deRes?.dea110?.toBigDecimalOrZero()?.toDecimal4()?.toPlainString()
                                        MajorCellItem.newNormalMajorItem(value)
                                    })
                                }
                            }
                        }

                        // Same angle selection, reading the per-angle B values.
                        row.title?.contains("∆B") == true -> {
                            when {
                                row.title?.contains("15") == true -> {
                                    addAll(mFormulas.map {
                                        val value = it.deRes?.deb15?.toBigDecimalOrZero()?.toDecimal4()?.toPlainString()
                                        MajorCellItem.newNormalMajorItem(value)
                                    })
                                }

                                row.title?.contains("45") == true -> {
                                    addAll(mFormulas.map {
                                        val value = it.deRes?.deb45?.toBigDecimalOrZero()?.toDecimal4()?.toPlainString()
                                        MajorCellItem.newNormalMajorItem(value)
                                    })
                                }

                                row.title?.contains("110") == true -> {
                                    addAll(mFormulas.map {
                                        val value = it.deRes?.deb110?.toBigDecimalOrZero()?.toDecimal4()?.toPlainString()
                                        MajorCellItem.newNormalMajorItem(value)
                                    })
                                }
                            }
                        }

                        else -> {
                            // Any other row, such as a header that reaches no earlier branch,
                            // repeats its title in each column.
                            addAll(mFormulas.map {
                                MajorCellItem.newNormalMajorItem(row.title)
                            })
                        }
                    }
                }

                // Added even when no branch produced cells; a title-based angle branch whose title
                // carries none of 15, 45 or 110 leaves the row empty, shorter than the column
                // count.
                add(cells)
            }
        }

        return data
    }
}
