/*
 * Moves a counter between screens by writing its eleven fields into a Parcel and reading them back
 * through CREATOR in exactly the same order.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the Counter table. Fields are plain JVM fields because the Java DAO and binding code
 * read them directly; it travels between screens as a Parcelable intent extra.
 */
data class Counter(
    @JvmField var id: Long,
    @JvmField val name: String,
    @JvmField val value: Long,
    @JvmField val incrementSize: Long,
    @JvmField val minValue: Long?,
    @JvmField val maxValue: Long?,
    @JvmField val color: String,
    @JvmField val groupId: Long,
    @JvmField val groupName: String,
    @JvmField val createdAt: Long,
    @JvmField val modifiedAt: Long,
) : Parcelable {

    /**
     * Nothing special, such as a file descriptor, is written, so there are no content flags to
     * report.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(value)
        parcel.writeLong(incrementSize)
        // writeValue, unlike writeLong, also records a type tag, so a missing bound is kept as
        // null. The readValue calls at the same positions return either null or a Long.
        parcel.writeValue(minValue)
        parcel.writeValue(maxValue)
        parcel.writeString(color)
        parcel.writeLong(groupId)
        parcel.writeString(groupName)
        parcel.writeLong(createdAt)
        parcel.writeLong(modifiedAt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Counter> {
            // The reads must follow writeToParcel step by step. Swapping two reads of the same
            // type would silently swap those values. The non-null types of name, color and
            // groupName mean those strings were written as non-null, which is what the !! casts
            // rely on.
            override fun createFromParcel(parcel: Parcel) = Counter(
                parcel.readLong(), parcel.readString()!!, parcel.readLong(), parcel.readLong(),
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readString()!!, parcel.readLong(), parcel.readString()!!,
                parcel.readLong(), parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<Counter>(size)
        }
    }
}
