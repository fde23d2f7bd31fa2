package d;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import t2.l_2;

import w.k1_2;

/**
 * One creator serving several parcelable types, picked by kind: 0 b_2, 1 j_2, 2 k1_2 built from a
 * single float, anything else ParcelImpl. Both methods must use the same mapping.
 */
public final class a_2 implements Parcelable.Creator {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (a) {
            case 0:
                return new b_2(parcel);
            case 1:
                l_2.N("inParcel", parcel);
                return new j_2(parcel);
            case 2:
                return new k1_2(parcel.readFloat());
            default:
                return new ParcelImpl(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (a) {
            case 0:
                return new b_2[size];
            case 1:
                return new j_2[size];
            case 2:
                return new k1_2[size];
            default:
                return new ParcelImpl[size];
        }
    }
}
