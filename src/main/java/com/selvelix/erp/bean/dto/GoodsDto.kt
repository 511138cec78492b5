/*
 * Carries one goods record across Android Parcels, including its category, specifications, tags,
 * stock batches and price settings. Parcel data has no keys, so writeToParcel and createFromParcel
 * must read and write the same fields in the same order. Nullable nested objects and the id are
 * written as an int presence flag (0 absent, 1 present) followed by the value. Lists are written
 * as a count followed by each element. getInventoryCountByBranchId looks up a batch's stock count
 * by warehouse id.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable

import com.selvelix.erp.bean.reponse.Status
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.dto.CommonTypeWithValueBean

/**
 * Every property has a default, so GoodsDto() builds an empty record with empty lists.
 */
class GoodsDto(
    var id: Long? = null,

    var serialNo: String? = null,

    var category: GoodsCategoryDto? = null,//一级配件类型

    var type: CommonTypeBean? = null,//二级配件类型

    var name: String? = null,//配件名称

    var nameHint: String? = null,//配件简称

    var warehouseUnit: String? = null,//配件单位

    var oem: String? = null,//oem

    var preparedDatetime: String? = null,

    var status: Status? = null,//是否禁用

    var inventoryConfigs: MutableList<InventoryConfigDto> = mutableListOf(),

    var specifications: MutableList<GoodsSpecificationDto> = mutableListOf(),//配件参数

    var tags: MutableList<String>? = mutableListOf(),//配件标签

    var calculationPreInventory: CommonTypeWithValueBean? = null,//库存预算方案

    var batches: MutableList<InventoryDto> = mutableListOf(),//库存批次

    var uniqueServicePrice: CommonTypeWithValueBean? = null,//唯一服务价格

    var verified: CommonTypeWithValueBean? = null,

    var servicePrice: String? = null,

    var vehicleSpecStr: String? = null,

    var isChecked: Boolean = false,//用来选择配件是否多选

    var storageGoodsSpecification: EnocloudGoodsSpecificationDto? = null
) : Parcelable {

    /**
     * Returns the count of the first batch whose warehouse id equals branchId, or null if no batch
     * matches. A null branchId matches a batch whose warehouse or warehouse id is null.
     */
    fun getInventoryCountByBranchId(branchId: Long?): String? {
        return batches.firstOrNull {it.warehouse?.id == branchId }?.count
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here must be changed the same way in createFromParcel,
     * or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // writeLong cannot carry null, so a presence flag comes before the value.
            if (id == null) {
                writeInt(0);
            } else {
                writeInt(1);
                writeLong(id!!);
            }
            writeString(serialNo)
            // category is written inline through its own writeToParcel with no class name stored,
            // so the reader calls GoodsCategoryDto.createFromParcel directly after the flag.
            if (category == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                category!!.writeToParcel(parcel, flags);
            }

            // writeParcelable stores the class name and handles null, and is paired with
            // readParcelable on the read side.
            writeParcelable(type, flags)
            writeString(name)
            writeString(nameHint)
            writeString(warehouseUnit)
            writeString(oem)
            writeString(preparedDatetime)
            writeParcelable(status, flags)

            // The size comes first, so MutableList(readInt()) on the read side calls the element
            // creator exactly that many times.
            writeInt(inventoryConfigs.size);
            inventoryConfigs.forEach {
                it.writeToParcel(parcel, flags);
            }

            writeInt(specifications.size);
            specifications.forEach {
                it.writeToParcel(parcel, flags);
            }

            // tags may be null; writeStringList records that, and createStringArrayList returns
            // null for it.
            writeStringList(tags)
            writeParcelable(calculationPreInventory, flags)

            writeInt(batches.size);
            batches.forEach {
                it.writeToParcel(parcel, flags);
            }

            writeParcelable(uniqueServicePrice, flags)
            writeParcelable(verified, flags)
            writeString(servicePrice)

            writeString(vehicleSpecStr)

            // The Boolean is stored as an int, 1 or 0, and read back as nonzero meaning true.
            writeInt(if (isChecked) 1 else 0)

            // Uses the same presence-flag pattern as category, read back through
            // EnocloudGoodsSpecificationDto.CREATOR.
            if (storageGoodsSpecification == null) {
                writeInt(0);
            } else {
                writeInt(1);
                storageGoodsSpecification!!.writeToParcel(parcel, flags);
            }
        }
    }

    /**
     * The companion is named CREATOR because Android looks up a Parcelable's creator by that field
     * name.
     */
    companion object CREATOR : Parcelable.Creator<GoodsDto> {
        override fun createFromParcel(parcel: Parcel): GoodsDto {
            // The id is read before the constructor call because its flag and value come first in
            // the parcel.
            val id = if ((parcel.readInt()) == 0) {
                null;
            } else {
                parcel.readLong();
            }

            // Named arguments are evaluated in the order written, so each read here happens in the
            // same sequence as writeToParcel.
            return parcel.run {
                GoodsDto(
                    id = id,
                    serialNo = readString(),
                    category = if ((parcel.readInt()) == 0) {
                        null;
                    } else {
                        GoodsCategoryDto.createFromParcel(this);
                    },
                    type = readParcelable(GoodsDto::class.java.classLoader),
                    name = readString(),
                    nameHint = readString(),
                    warehouseUnit = readString(),
                    oem = readString(),
                    preparedDatetime = readString(),
                    status = readParcelable(GoodsDto::class.java.classLoader),

                    inventoryConfigs = MutableList(readInt()) {
                        InventoryConfigDto.createFromParcel(this)
                    },
                    specifications = MutableList(readInt()) {
                        GoodsSpecificationDto.createFromParcel(this)
                    },
                    tags = createStringArrayList(),
                    calculationPreInventory = readParcelable(GoodsDto::class.java.classLoader),
                    batches = MutableList(readInt()) {
                        InventoryDto.createFromParcel(this)
                    },
                    uniqueServicePrice = readParcelable(GoodsDto::class.java.classLoader),
                    verified = readParcelable(GoodsDto::class.java.classLoader),

                    servicePrice = readString(),
                    vehicleSpecStr = readString(),

                    isChecked = readInt() != 0,

                    storageGoodsSpecification = if ((parcel.readInt()) == 0) {
                        null;
                    } else {
                        EnocloudGoodsSpecificationDto.CREATOR.createFromParcel(this);
                    }
                )
            }
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<GoodsDto?> {
            return arrayOfNulls(size)
        }
    }


}
