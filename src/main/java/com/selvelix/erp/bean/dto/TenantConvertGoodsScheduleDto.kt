/*
 * Carries one goods schedule record of a tenant conversion and offers it two ways: as a list of
 * form nodes for an information view, and as a Parcel for passing between Android components.
 * getInformationList maps the editable fields to input, choice and remark items, each labelled by
 * a string resource and some tagged with a click event type. writeToParcel and
 * Creator.createFromParcel must handle fields in the same order, since the parcel holds no field
 * names. The id, tenant and orderDate fields travel in the parcel but get no row in the list.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.ChoiceClickEventType
import com.selvelix.erp.bean.entity.GeneralChoiceItem
import com.selvelix.erp.bean.entity.GeneralInputItem
import com.selvelix.erp.bean.entity.GeneralInputOrChoiceItem
import com.selvelix.erp.bean.entity.GeneralRemarkItem
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.view.information.IInformationDto
import com.selvelix.lib_base.dto.CommonTypeBean

class TenantConvertGoodsScheduleDto(
    var id: Long? = null,
    var tenant: TenantDto? = null,
    var name: String? = null,
    var count: String? = null,
    var logisticsCompany: String? = null,
    var logisticsSerialNo: String? = null,
    var orderDate: String? = null,
    var shipDate: String? = null,
    var deliverDate: String? = null,
    var status: CommonTypeBean? = null,
    var comment: String? = null,
) : Parcelable, IInformationDto {

    /**
     * Adds eight rows in a fixed order, so that order is the row order of the result; a new field
     * needs its own add call here to appear.
     */
    override fun getInformationList(): ArrayList<BaseNode> {
        val informationList = ArrayList<BaseNode>()
        informationList.add(
            GeneralInputOrChoiceItem(
                ResUtils.getString(R.string.projects),
                name, clickEventType = ChoiceClickEventType.HINT_SPGDSSDLE
            )
        )
        // The count stays a String; the input type allows digits and a decimal point but sets no
        // sign flag.
        informationList.add(
            GeneralInputItem(
                ResUtils.getString(R.string.number_of_unit),
                count, inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            )
        )
        // Null becomes an empty string here, whereas name, count and comment pass null through
        // unchanged.
        informationList.add(
            GeneralInputItem(
                ResUtils.getString(R.string.logisticsCompany),
                logisticsCompany ?: ""
            )
        )
        informationList.add(
            GeneralInputItem(
                ResUtils.getString(R.string.logisticsSerialNo),
                logisticsSerialNo ?: ""
            )
        )
        // A stored value with a T between the date and time parts is shown with a space instead; a
        // null date stays null through the safe call.
        informationList.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.shipDate),
                shipDate?.replace("T", " "),
                clickEventType = ChoiceClickEventType.TIME_YEAR_MONTH_DAY
            )
        )
        informationList.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.deliverDate),
                deliverDate?.replace("T", " "),
                clickEventType = ChoiceClickEventType.TIME_YEAR_MONTH_DAY
            )
        )
        informationList.add(
            GeneralChoiceItem(
                ResUtils.getString(R.string.goods_schedule_status),
                status?.message,
                clickEventType = ChoiceClickEventType.LOOKUP_SYTTCTGDSESTS
            )
        )
        informationList.add(
            GeneralRemarkItem(
                ResUtils.getString(R.string.comment),
                comment
            )
        )
        return informationList
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them: the presence flag and
     * optional id, then tenant, seven strings, status and comment.
     */
    class Creator : Parcelable.Creator<TenantConvertGoodsScheduleDto> {
        override fun createFromParcel(parcel: Parcel): TenantConvertGoodsScheduleDto {
            return TenantConvertGoodsScheduleDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readParcelable(TenantConvertGoodsScheduleDto::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(TenantConvertGoodsScheduleDto::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TenantConvertGoodsScheduleDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by that
         * name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TenantConvertGoodsScheduleDto> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, followed by the value when present
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // writeParcelable records the class name before the object, which lets readParcelable
        // rebuild tenant and status with the given class loader.
        parcel.writeParcelable(tenant, flags)
        parcel.writeString(name)
        parcel.writeString(count)
        parcel.writeString(logisticsCompany)
        parcel.writeString(logisticsSerialNo)
        parcel.writeString(orderDate)
        parcel.writeString(shipDate)
        parcel.writeString(deliverDate)
        parcel.writeParcelable(status, flags)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }
}
