/*
 * Holds a painting work order that can be passed between Android components as a Parcelable. It
 * carries ids, price and cost strings, lookup values, image lists, a cover card and a colour
 * formula. Derived properties build a display name, tell whether a colour is set, and decide
 * whether cover images may be edited based on the order status. writeToParcel and createFromParcel
 * must handle the same fields in the same order. Nullable longs and inline nested objects are each
 * preceded by an int flag, 0 for null and 1 for present.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.dto.spraycover.CoverImageUrlDto
import com.selvelix.erp.bean.enum_.WorkOrderServiceStatus
import com.selvelix.erp.bean.reponse.ChargingStandard
import com.selvelix.erp.isNullOrZero
import com.selvelix.lib_base.dto.CommonTypeBean
import kotlinx.parcelize.parcelableCreator

/**
 * 涂装工单dto
 */
class EnosprayWorkOrderDto(
    var id: Long? = null,
    /**
     * 工单号
     */
    var serialNo: String? = null,
    var serviceId: Long? = null,
    /**
     * 收取金额
     */
    var price: String? = null,
    /**
     * 工单成本
     */
    var primeCost: String? = null,
    /**
     * 质保相关信息
     */
    var warrantyStatus: CommonTypeBean? = null,
    /**
     * 表面处理情况
     */
    var surfaceModifying: LookupDto? = null,

    /**
     * 工单状态
     */
    var status: LookupDto? = null,

    /**
     * 涂料类型信息
     */
    var paintType: PaintTypeDto? = null,
    /**
     * 收费标准
     */
    var chargingStandard: ChargingStandard? = null,

    /**
     * 子类型
     */
    var subType: LookupDto? = null,
    /**
     * 表面图片
     */
    var surfaceImgs: MutableList<String> = mutableListOf(),
    /**
     * 颜色相匹配
     */
    val matchLock: LookupDto? = null,

    /**
     * 用途id
     */
    var purposeId: Long? = null,

    /**
     * 用途类型
     */
    var purposeType: LookupDto? = null,
    /**
     * 自带封面图片
     */
    var coverImgUrls: MutableList<CoverImageUrlDto> = mutableListOf(),

    /**
     * 封面card描述信息
     */
    var coverCard:SprayCoverCardDto?=null,
    /**
     * 颜色配方
     */
    var colorFormula:SprayFormulaDto?=null
) : Parcelable{
    /**
     * 色彩用来做展示
     */
    val purposeName:String?
        get()= coverCard?.name?:colorFormula?.colorName

    /**
     * 是否是有效的颜色
     */
    val validColor
    get() = purposeId.isNullOrZero().not()
    /**
     * 是否可以选择封面图片，仅未喷涂、已喷涂或驳回状态可以修改
     */
    val coverImageEditable
        get() = listOf(
            WorkOrderServiceStatus.NOT_SPRAY,
            WorkOrderServiceStatus.SPRAYED,
            WorkOrderServiceStatus.REJECTED
        ).any {
            // A null status gives a null code here; when the listed statuses have non-null codes,
            // the check is then false and cover images cannot be edited.
            it.code == status?.code
        }

    /**
     * 检查数据的完整性
     */

    fun checkValid() = this.paintType?.code.isNullOrEmpty().not() ||
            this.subType?.code.isNullOrEmpty()
                .not()


    /**
     * Reads fields back strictly in the sequence writeToParcel wrote them; a mismatch shifts every
     * later read.
     */
    companion object CREATOR : Parcelable.Creator<EnosprayWorkOrderDto> {
        override fun createFromParcel(parcel: Parcel): EnosprayWorkOrderDto {
            // Arguments are positional in constructor order, and each readInt check consumes the
            // presence flag. For example, a null id was written as a lone 0, so the read gets 0
            // and skips readLong.
            return EnosprayWorkOrderDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(EnosprayWorkOrderDto::class.java.classLoader),
                parcel.readParcelable(EnosprayWorkOrderDto::class.java.classLoader),
                parcel.readParcelable(EnosprayWorkOrderDto::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcelableCreator<PaintTypeDto>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ChargingStandard.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(EnosprayWorkOrderDto::class.java.classLoader),
                parcel.createStringArrayList()!!,
                parcel.readParcelable(EnosprayWorkOrderDto::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readParcelable(EnosprayWorkOrderDto::class.java.classLoader),
                mutableListOf<CoverImageUrlDto>().apply {
                    // The count was written before the items, and each item is read through
                    // CoverImageUrlDto.CREATOR with no class name, mirroring the forEach on the
                    // write side.
                    val size= parcel.readInt()
                    for (i in 0 until size){
                        add(CoverImageUrlDto.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else SprayCoverCardDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SprayFormulaDto.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<EnosprayWorkOrderDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field that is added must be written and read at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id costs one int (0); a present id writes 1 followed by the long, matching the
        // readInt-then-readLong pair on the read side.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(serialNo)
        if (serviceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(serviceId!!)
        }
        parcel.writeString(price)
        parcel.writeString(primeCost)
        // writeParcelable also stores the class name, which readParcelable resolves with the class
        // loader passed on the read side.
        parcel.writeParcelable(warrantyStatus, flags)
        parcel.writeParcelable(surfaceModifying, flags)
        parcel.writeParcelable(status, flags)
        // paintType is written inline without a class name, so the reader must use
        // parcelableCreator<PaintTypeDto>() right after the flag.
        if (paintType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paintType!!.writeToParcel(parcel, flags)
        }
        if (chargingStandard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chargingStandard!!.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(subType, flags)
        // surfaceImgs is non-null, so a list is always written, and the !! on
        // createStringArrayList relies on that.
        parcel.writeStringList(surfaceImgs)
        parcel.writeParcelable(matchLock, flags)
        if (purposeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(purposeId!!)
        }
        parcel.writeParcelable(purposeType, flags)
        // The size prefix lets the reader know how many cover images follow; an empty list writes
        // only 0.
        parcel.writeInt(coverImgUrls.size)
        coverImgUrls.forEach { it.writeToParcel(parcel,flags) }
        // A flag precedes coverCard and colorFormula because they are written inline and read
        // through their own CREATORs.
        if (coverCard==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            coverCard?.writeToParcel(parcel,flags)
        }
        if (colorFormula==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            colorFormula?.writeToParcel(parcel,flags)
        }
    }
}
