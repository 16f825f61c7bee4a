/*
 * Groups the invoice, delivery and visiting addresses of one party into a Parcelable, with each
 * address optional. Each slot is written as an int presence flag followed, when the flag is set,
 * by that address's own fields. The slots are read back in the same order.
 */
package no.talvevex.obosapp.models

import android.os.Parcel
import android.os.Parcelable

data class Addresses(val invoiceAddress: Address?, val deliveryAddress: Address?, val visitingAddress: Address?) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Address fields are written inline rather than through writeParcelable, so no class name goes
     * into the parcel and the reader must call Address.createFromParcel itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (invoiceAddress == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            invoiceAddress.writeToParcel(dest, flags)
        }

        if (deliveryAddress == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            deliveryAddress.writeToParcel(dest, flags)
        }

        if (visitingAddress == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            visitingAddress.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Addresses> {
        override fun createFromParcel(parcel: Parcel): Addresses {
            return Addresses(
                if (parcel.readInt() == 0) null else Address.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Address.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Address.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Addresses?> {
            return arrayOfNulls(size)
        }
    }
}
