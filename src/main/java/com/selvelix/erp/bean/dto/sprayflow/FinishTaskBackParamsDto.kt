/*
 * Carries the details for sending a task back (the node, a reason category, reason text and image
 * paths) through an Android Parcel. writeToParcel and CREATOR.createFromParcel must walk the
 * fields in the same order (process, type, reason, images), because the parcel stores no field
 * names.
 */
package com.selvelix.erp.bean.dto.sprayflow

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class FinishTaskBackParamsDto
    constructor(
        var process: ConfigProcessDto? = null, // 任务节点
        var type: ConfigMessageContentDto? = null, // 打回理由信息分类
        var reason: String? = null, // 打回原因
        val imageslist: MutableList<String> = arrayListOf() // 打回图片
    ) : Parcelable {

        // Valid as soon as a reason category is set; the reason text and images may stay empty.
        fun isValid() = type != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable nested object is prefixed with an int flag, 0 for null and 1 for present,
        // and the reader calls the nested creator only after it reads 1.
        if (process == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            process!!.writeToParcel(parcel, flags)
        }
        if (type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            type!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(reason)
        // imageslist is never null here, so createStringArrayList on the read side gets a real
        // list and the non-null assertion holds.
        parcel.writeStringList(imageslist)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FinishTaskBackParamsDto> {
        override fun createFromParcel(parcel: Parcel): FinishTaskBackParamsDto {
            return FinishTaskBackParamsDto(
                if (parcel.readInt() == 0) null else parcelableCreator<ConfigProcessDto>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ConfigMessageContentDto.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<FinishTaskBackParamsDto?> {
            return arrayOfNulls(size)
        }
    }
}
