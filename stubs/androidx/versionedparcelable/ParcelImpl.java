package androidx.versionedparcelable;

import android.os.Parcel;

/** Stand-in for AndroidX's ParcelImpl; the app reads nothing from it. */
public class ParcelImpl {
    public ParcelImpl(Parcel parcel) {
    }
}
