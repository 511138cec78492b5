/*
 * Holds one customer record (contact, tax and bank details, vehicles, account and discount data)
 * and turns it into an Android Parcel and back, so it can pass between components. writeToParcel
 * writes the fields in a fixed order, and the private reader in the companion reads them back in
 * that same order into a default-built instance. Nullable nested objects get an int flag first (0
 * for absent, 1 for present), and the two vehicle lists get their size first. The reader
 * overwrites all 37 properties, so constructor defaults such as the "1" discount rates hold only
 * for objects built in code.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.reponse.CustomTypeBean
import com.selvelix.erp.bean.reponse.DriverLicenceType
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.dto.CommonTypeWithValueBean
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is a var with a default, which gives the no-argument constructor the parcel
 * reader needs. ownedVehicles and drivedVehicles are never null, while driverLicenceUrls and tags
 * may be null even though they start as empty lists.
 */
class CustomerDto(
    var id: Long? = null,
    var serialNo: String? = null,
    var type: CustomTypeBean? = null,
    var category: CustomerCategoryDto? = null,
    var name: String? = null,
    var nameHint: String? = null,
    var cellphone: String? = null,
    var wechatUnionId: String? = null,
    var contactName: String? = null,
    var gender: CommonTypeBean? = null,
    var area: AreaDto? = null,
    var salesman: ClerkDto? = null,
    var salesmanType: CommonTypeBean? = null,
    var address: String? = null,
    var identityCardFrontUrl: String? = null,
    var identityCardBackUrl: String? = null,
    var driverLicenceType: DriverLicenceType? = null,
    var depositBank: String? = null,
    var depositAccount: String? = null,
    var taxNo: String? = null,
    var invoiceTypeName: String? = null,
    var legalRepresentative: String? = null,
    var scope: String? = null,
    var status: CommonTypeBean? = null,
    var comment: String? = null,
    var createdDate: String? = null,
    var driverLicenceUrls: MutableList<String>? = mutableListOf(),
    var tags: MutableList<String>? = mutableListOf(),
    var ownedVehicles: ArrayList<VehicleDto> = arrayListOf(),
    var drivedVehicles: MutableList<VehicleDto> = arrayListOf(),
    var accountInfo: AccountInfoDto? = null,
    var membershipCardNo: String? = null,
    var serviceGoodsDiscountRate: String? = "1",
    var serviceMaintenanceDiscountRate: String? = "1",
    var lifeCycleType: CommonTypeBean? = null,//客户life cycle
    var overdue: CommonTypeWithValueBean? = null,
    var ignoreCheck: Boolean = true
) : Parcelable{
    // Finds the owned vehicle whose id equals the argument's id, so callers get this customer's
    // own copy. When nothing matches, for example a vehicle that is only driven, the argument
    // itself is returned unchanged.
    fun currentVehicle(vehicle: VehicleDto): VehicleDto {
        return ownedVehicles.firstOrNull { it.id == vehicle.id } ?: vehicle
    }

    // An id of null or 0 both count as not yet saved: 0L gives true and 42L gives false.
    fun isNewCustomer(): Boolean = id == null || (id != null && id == 0L)

    companion object {
        
        // @JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
        // mechanism looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerDto> = object : Parcelable.Creator<CustomerDto> {
            override fun createFromParcel(source: Parcel): CustomerDto {
                return create_com_selvelix_voiceassistant_bean_dto_CustomerDto(source)
            }

            // Used by the framework when it reads arrays of this type; the slots start as nulls
            // and are filled later.
            override fun newArray(size: Int): Array<CustomerDto?> {
                return arrayOfNulls(size)
            }
        }

        // Reads the fields in exactly the order writeToParcel writes them. A wrong order does not
        // fail loudly; later fields just get misread bytes.
        private fun create_com_selvelix_voiceassistant_bean_dto_CustomerDto(source: Parcel): CustomerDto {
            val instance = CustomerDto()
            // A flag of 0 means null and nothing follows; any other value means the long comes
            // next.
            instance.id =
                    if (source.readInt() == 0) null else source.readLong()
            instance.serialNo = source.readString()
            instance.type = if (source.readInt() == 0) null else CustomTypeBean.CREATOR.createFromParcel(source)
            instance.category =
                    if (source.readInt() == 0) null else CustomerCategoryDto.CREATOR.createFromParcel(source)
            instance.name = source.readString()
            instance.nameHint = source.readString()
            instance.cellphone = source.readString()
            instance.wechatUnionId = source.readString()
            instance.contactName = source.readString()
            // readParcelable uses this class's loader to resolve the class name that
            // writeParcelable stored, and it returns null when null was written, so no extra flag
            // is read.
            instance.gender = source.readParcelable(CustomerDto::class.java.classLoader)
            instance.area =
                    if (source.readInt() == 0) null else parcelableCreator<AreaDto>().createFromParcel(source)
            instance.salesman =
                    if (source.readInt() == 0) null else ClerkDto.CREATOR.createFromParcel(source)
            instance.salesmanType =
                    source.readParcelable(CustomerDto::class.java.classLoader)
            instance.address = source.readString()
            instance.identityCardFrontUrl = source.readString()
            instance.identityCardBackUrl = source.readString()
            instance.driverLicenceType =
                    if (source.readInt() == 0) null else DriverLicenceType.CREATOR.createFromParcel(source)
            instance.depositBank = source.readString()
            instance.depositAccount = source.readString()
            instance.taxNo = source.readString()
            instance.invoiceTypeName = source.readString()
            instance.legalRepresentative = source.readString()
            instance.scope = source.readString()
            instance.status = source.readParcelable(CustomerDto::class.java.classLoader)
            instance.comment = source.readString()
            instance.createdDate = source.readString()
            // createStringArrayList returns null when a null list was written, so these two fields
            // can come back null despite their empty-list defaults.
            instance.driverLicenceUrls = source.createStringArrayList()
            instance.tags = source.createStringArrayList()
            // The count read first sets how many VehicleDto objects are read and also sizes the
            // ArrayList. A count of 2 means two createFromParcel calls.
            instance.ownedVehicles =
                    source.readInt().let { count ->
                        ArrayList<VehicleDto>(count).also {
                            repeat(count) { _ ->
                                it.add(VehicleDto.CREATOR.createFromParcel(source))
                            }
                        }
                    }
            // This list is rebuilt as an ArrayList whatever list type it held before writing.
            instance.drivedVehicles =
                    source.readInt().let { count ->
                        ArrayList<VehicleDto>(count).also {
                            repeat(count) { _ ->
                                it.add(VehicleDto.CREATOR.createFromParcel(source))
                            }
                        }
                    }
            instance.accountInfo =
                    if (source.readInt() == 0) null else AccountInfoDto.CREATOR.createFromParcel(source)
            instance.membershipCardNo = source.readString()
            instance.serviceGoodsDiscountRate = source.readString()
            instance.serviceMaintenanceDiscountRate = source.readString()
            instance.lifeCycleType = source.readParcelable(CustomerDto::class.java.classLoader)
            instance.overdue = source.readParcelable(CustomerDto::class.java.classLoader)
            // Any non-zero value reads as true; the writer only ever emits 1 or 0.
            instance.ignoreCheck = source.readInt() != 0
            return instance
        }
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Field order here must match the read order in
    // create_com_selvelix_voiceassistant_bean_dto_CustomerDto exactly, because Parcel holds no field
    // names; adding, removing or reordering one field on only one side shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The same 0/1 flag pattern is used for every nullable nested object, to match the
        // reader's checks.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1 /* isNull becoming false */)
            // Because id is a mutable property, Kotlin cannot smart-cast it after the null check,
            // so the elvis is what yields a non-null Long here.
            dest.writeLong(id ?: return)
        }
        dest.writeString(serialNo)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1 /* isNull becoming false */)
            // The safe call is needed for the same reason; type is a var and is not smart-cast
            // inside the branch.
            type?.writeToParcel(dest, flags)
        }
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1 /* isNull becoming false */)
            category?.writeToParcel(dest, flags)
        }
        dest.writeString(name)
        dest.writeString(nameHint)
        dest.writeString(cellphone)
        dest.writeString(wechatUnionId)
        dest.writeString(contactName)
        // writeParcelable writes a null or the object's class name itself, which is why these
        // fields have no separate flag.
        dest.writeParcelable(gender, flags)
        if (area == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1 /* isNull becoming false */)
            area?.writeToParcel(dest, flags)
        }
        if (salesman == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1 /* isNull becoming false */)
            salesman?.writeToParcel(dest, flags)
        }
        dest.writeParcelable(salesmanType, flags)
        dest.writeString(address)
        dest.writeString(identityCardFrontUrl)
        dest.writeString(identityCardBackUrl)
        if (driverLicenceType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1 /* isNull becoming false */)
            driverLicenceType?.writeToParcel(dest, flags)
        }
        dest.writeString(depositBank)
        dest.writeString(depositAccount)
        dest.writeString(taxNo)
        dest.writeString(invoiceTypeName)
        dest.writeString(legalRepresentative)
        dest.writeString(scope)
        dest.writeParcelable(status, flags)
        dest.writeString(comment)
        dest.writeString(createdDate)
        // A null list is written as a length of -1, which createStringArrayList turns back into
        // null.
        dest.writeStringList(driverLicenceUrls)
        dest.writeStringList(tags)
        // Only the size comes before the elements, with no null flag for each one, so each element
        // is written directly with its own writeToParcel.
        dest.writeInt(ownedVehicles.size)
        for (it in ownedVehicles) {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(drivedVehicles.size)
        for (it in drivedVehicles) {
            it.writeToParcel(dest, flags)
        }
        if (accountInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1 /* isNull becoming false */)
            accountInfo?.writeToParcel(dest, flags)
        }
        dest.writeString(membershipCardNo)
        dest.writeString(serviceGoodsDiscountRate)
        dest.writeString(serviceMaintenanceDiscountRate)
        dest.writeParcelable(lifeCycleType, flags)
        dest.writeParcelable(overdue, flags)
        // The Boolean is stored as an int because the reader expects an int at this position.
        dest.writeInt(if (ignoreCheck) 1 else 0)
    }
}
