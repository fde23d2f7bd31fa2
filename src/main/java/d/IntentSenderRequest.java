/*
 * Parcelable that carries an IntentSender, an Intent and two ints. The constructor reads the
 * fields in exactly the order writeToParcel writes them (sender, intent, j, then k), so the two
 * methods must change together.
 */
package d;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import t2.l_2;

public final class IntentSenderRequest implements Parcelable {
    /**
     * Kind 1 of ParcelableCreator is the branch that builds IntentSenderRequest.
     */
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new ParcelableCreator(1);
    public final IntentSender h;
    public final Intent i;
    public final int j;
    public final int k;

    public IntentSenderRequest(Parcel parcel) {
        l_2.N("parcel", parcel);
        Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
        l_2.J(parcelable);
        IntentSender sender = (IntentSender) parcelable;
        // Unlike the sender, the intent gets no call after it is read, so i may be null when a
        // null was written.
        Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        int readInt = parcel.readInt();
        int readInt1 = parcel.readInt();
        h = sender;
        i = intent;
        j = readInt;
        k = readInt1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        l_2.N("dest", parcel);
        parcel.writeParcelable(h, flags);
        parcel.writeParcelable(i, flags);
        parcel.writeInt(j);
        parcel.writeInt(k);
    }
}
