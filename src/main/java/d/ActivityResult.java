package d;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An activity result: its result code and Intent. writeToParcel writes them in the order the constructor reads
 * them.
 */
public final class ActivityResult implements Parcelable {
    /**
     * Kind 0 of ParcelableCreator is the branch that builds ActivityResult.
     */
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelableCreator(0);
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent intent, int resultCode) {
        data = intent;
        this.resultCode = resultCode;
    }

    public ActivityResult(Parcel parcel) {
        resultCode = parcel.readInt();
        data = parcel.readParcelable(Intent.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(resultCode);
        parcel.writeParcelable(data, flags);
    }
}
