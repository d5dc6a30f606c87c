package model

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the CounterGroup table; counterCount is advanced each time a counter is added to the
 * group. Parcelable so a picked group can come back as an activity result.
 */
data class GroupItem(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long,
    @JvmField val counterCount: Int = 0,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order, and CREATOR reads them back in the same order.
     * Adding or reordering a field means changing both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(createdAt)
        parcel.writeLong(updatedAt)
        parcel.writeInt(counterCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupItem> {
            // The non-null assertion on readString relies on writeToParcel always writing the
            // non-null name.
            override fun createFromParcel(parcel: Parcel) = GroupItem(
                parcel.readLong(), parcel.readString()!!, parcel.readLong(), parcel.readLong(), parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<GroupItem>(size)
        }
    }
}
