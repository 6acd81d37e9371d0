package dynamite.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Same layout as DynamiteLoaderClient, under the V2 descriptor and with its own codes 3 and 2.
 */
public final class DynamiteLoaderV2Client extends d4.a_2 {
    public final x3.a_2 loadModuleWithFallback(x3.b_2 wrapper, String name, int number, x3.b_2 otherWrapper) throws RemoteException {
        Parcel parcel = E();
        d4.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(number);
        d4.c_2.c(parcel, otherWrapper);
        return m1.f_2.c(l(parcel, 3));
    }

    /**
     * Unlike the first client's getModuleVersion, this one also writes a second wrapper after the
     * int.
     */
    public final x3.a_2 getModuleVersion(x3.b_2 wrapper, String name, int number, x3.b_2 otherWrapper) throws RemoteException {
        Parcel parcel = E();
        d4.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(number);
        d4.c_2.c(parcel, otherWrapper);
        return m1.f_2.c(l(parcel, 2));
    }

    public DynamiteLoaderV2Client(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }
}
