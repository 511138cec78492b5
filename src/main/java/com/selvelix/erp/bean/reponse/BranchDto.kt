/*
 * Carries a branch tree through an Android Parcel: writeToParcel emits the child subtrees, then
 * the optional customer and id, then the strings, and CREATOR reads them back in exactly that
 * order. The nullable customer and id are each preceded by an int flag, 0 for null and 1 for
 * present, so the reader knows whether a value follows. Any change to field order has to be made
 * in both methods together, or every later field is read from the wrong position.
 */
package com.selvelix.erp.bean.reponse

import android.os.Parcel
import android.os.Parcelable
import com.selvelix.erp.bean.dto.CustomerDto

class BranchDto(
    var children: List<BranchDto> = ArrayList(),
    var customer: CustomerDto? = null,
    var id: Long? = null,
    var code: String? = null,
    var shortName: String? = null,
    var name: String? = null,
    var addressCodes: List<String> = ArrayList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The child count comes first so createFromParcel knows how many nested branches to read
        // before it moves on to this branch's own fields.
        dest.writeInt(children.size)
        for (bean in children) {
            bean.writeToParcel(dest, flags)
        }
        val customer = this.customer
        if (customer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customer.writeToParcel(dest, flags)
        }
        // Copying the var into a local allows the smart cast to a non-null Long that writeLong
        // needs.
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(code)
        dest.writeString(shortName)
        dest.writeString(name)
        dest.writeStringList(addressCodes)
    }

    /**
     * Naming the companion CREATOR exposes it as a static field of that name, which Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<BranchDto> {
        override fun createFromParcel(parcel: Parcel): BranchDto {
            val size = parcel.readInt()
            val childList = ArrayList<BranchDto>(size)
            for (i in 0 until size) {
                // Reading recurses the same way writing does: each child consumes its whole
                // subtree before the next child starts.
                val createFromParcel = CREATOR.createFromParcel(parcel)
                childList.add(createFromParcel)
            }
            val customerDto =
                if (parcel.readInt() == 0) null else CustomerDto.CREATOR.createFromParcel(parcel)
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val code = parcel.readString()
            val shortName = parcel.readString()
            val name = parcel.readString()
            // addressCodes is never null when written, so the read list should be present; the
            // assertion throws if it is not.
            val addressCodes = parcel.createStringArrayList()!!
            return BranchDto(childList, customerDto, id, code, shortName, name, addressCodes)
        }

        override fun newArray(size: Int): Array<BranchDto?> {
            return arrayOfNulls(size)
        }
    }
}
