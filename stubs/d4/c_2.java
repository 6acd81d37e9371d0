package d4;

import android.os.IInterface;
import android.os.Parcel;

/** Stand-in for Play services' parcel helper: writes an interface as its binder. */
public final class c_2 {
    private c_2() {
    }

    public static void c(Parcel parcel, IInterface iface) {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
