package d;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import t2.l_2;

import w.k1_2;

/**
 * One creator serving several parcelable types, picked by kind: 0 ActivityResult, 1 IntentSenderRequest, 2 k1_2
 * built from a single float, anything else ParcelImpl. Both methods must use the same mapping.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return new ActivityResult(parcel);
            case 1:
                l_2.N("inParcel", parcel);
                return new IntentSenderRequest(parcel);
            case 2:
                return new k1_2(parcel.readFloat());
            default:
                return new ParcelImpl(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ActivityResult[size];
            case 1:
                return new IntentSenderRequest[size];
            case 2:
                return new k1_2[size];
            default:
                return new ParcelImpl[size];
        }
    }
}
