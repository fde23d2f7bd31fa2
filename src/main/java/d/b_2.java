package d;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An activity result: its result code and Intent. writeToParcel writes them in the order the constructor reads
 * them.
 */
public final class b_2 implements Parcelable {
    /**
     * Kind 0 of a_2 is the branch that builds b_2.
     */
    public static final Parcelable.Creator<b_2> CREATOR = new a_2(0);
    public final int h;
    public final Intent i;

    public b_2(Intent intent, int resultCode) {
        i = intent;
        h = resultCode;
    }

    public b_2(Parcel parcel) {
        h = parcel.readInt();
        i = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(h);
        parcel.writeParcelable(i, flags);
    }
}
