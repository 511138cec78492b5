/*
 * Carries one issued coupon between Android components by flattening itself into a Parcel and
 * rebuilding itself from one. writeToParcel and the CREATOR's createFromParcel walk the same
 * fifteen fields in the same order, so the two must always change together. A field added, removed
 * or reordered in one but not the other shifts every later read. The nested coupon is written
 * inline rather than as a tagged parcelable.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.dto.CommonTypeWithValueBean

/**
 *   优惠券实例Dto，优惠券的属性放在另外的一个Dto中
 */
class MallCouponInstanceDto(
    var id: Long? = null,
    var serialNo: String? = null, //	优惠券序列号
    var mallCoupon: MallCouponDto? = null, //	优惠券
    var datetime: String? = null,
    var startDate: String? = null, //	开始日期
    var endDate: String? = null, //	结束日期
    var sendingAllowed: CommonTypeWithValueBean? = null, //	是否允许赠送

    var status: CommonTypeBean? = null,
    var ownerType: CommonTypeBean? = null,
    var count: Int = 0,
    var periodDays: Int = 0,
    var phoneNo: String? = null,
    var comment: String? = null,
    var isExpand: Boolean = false,
    var isSelected: Boolean = false,
) : Parcelable {

    /**
     * Each write here is matched by a read at the same position in createFromParcel; for example,
     * a null id writes only the int 0, so the reader sees 0, skips readLong and goes straight on
     * to serialNo.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 可空字段先写入标记位: 0 表示 null, 1 表示有值
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(serialNo)
        val mallCoupon = this.mallCoupon
        if (mallCoupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This write is inline and records no class name, so the reader must call
            // MallCouponDto.CREATOR itself rather than readParcelable.
            mallCoupon.writeToParcel(parcel, flags)
        }
        parcel.writeString(datetime)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // writeParcelable records the class name along with the data, so the three matching reads
        // pass a class loader to find that class again.
        parcel.writeParcelable(sendingAllowed, flags)
        parcel.writeParcelable(status, flags)
        parcel.writeParcelable(ownerType, flags)
        parcel.writeInt(count)
        parcel.writeInt(periodDays)
        parcel.writeString(phoneNo)
        parcel.writeString(comment)
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isExpand) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MallCouponInstanceDto> {
        override fun createFromParcel(parcel: Parcel): MallCouponInstanceDto {
            // The arguments are positional and follow the constructor's declared order, which is
            // also the order of the writes.
            return MallCouponInstanceDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() != 0) MallCouponDto.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(MallCouponInstanceDto::class.java.classLoader),
                parcel.readParcelable(MallCouponInstanceDto::class.java.classLoader),
                parcel.readParcelable(MallCouponInstanceDto::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MallCouponInstanceDto?> {
            return arrayOfNulls(size)
        }
    }

}
