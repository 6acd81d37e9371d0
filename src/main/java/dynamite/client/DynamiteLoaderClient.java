package dynamite.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder client for IDynamiteLoader. Each method writes its arguments in a fixed order and passes
 * a fixed transaction code (2, 4, 7 or 8). Both must match what the remote interface reads, or it
 * reads the wrong values.
 */
public final class DynamiteLoaderClient extends d4.a_2 {
    public final x3.a_2 loadModuleWithFallback(x3.b_2 wrapper, String name, int number, x3.b_2 otherWrapper) throws RemoteException {
        Parcel parcel = E();
        d4.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(number);
        d4.c_2.c(parcel, otherWrapper);
        return m1.f_2.c(l(parcel, 8));
    }

    public final x3.a_2 createModuleContext(x3.b_2 wrapper, String name, int number) throws RemoteException {
        Parcel parcel = E();
        d4.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(number);
        return m1.f_2.c(l(parcel, 4));
    }

    public final x3.a_2 getModuleVersion(x3.b_2 wrapper, String name, int number) throws RemoteException {
        Parcel parcel = E();
        d4.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(number);
        return m1.f_2.c(l(parcel, 2));
    }

    public final x3.a_2 loadModuleWithOptions(x3.b_2 wrapper, String name, boolean flag, long value) throws RemoteException {
        Parcel parcel = E();
        d4.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        // The boolean goes out as an int, 1 for true and 0 for false.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(value);
        return m1.f_2.c(l(parcel, 7));
    }

    public DynamiteLoaderClient(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }
}
