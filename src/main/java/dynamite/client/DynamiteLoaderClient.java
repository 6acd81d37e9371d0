/*
 * Client-side binder proxy for the IDynamiteLoader interface named in the constructor. Each method
 * writes its arguments, in a fixed order, into the parcel returned by zza(). It then passes that
 * parcel with its own integer code to zzB and hands the result to m1.f_2.c, which yields the
 * returned IObjectWrapper. The argument order and codes must match what the remote side reads. A
 * RemoteException from the call propagates to the caller.
 */
package dynamite.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class DynamiteLoaderClient extends zza {
    public final IObjectWrapper loadModuleWithFallback(IObjectWrapper wrapper, String name, int number, IObjectWrapper otherWrapper) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(number);
        zzc.zze(parcel, otherWrapper);
        return m1.f_2.c(zzB(8, parcel));
    }

    public final IObjectWrapper createModuleContext(IObjectWrapper wrapper, String name, int number) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(number);
        return m1.f_2.c(zzB(4, parcel));
    }

    public final IObjectWrapper getModuleVersion(IObjectWrapper wrapper, String name, int number) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(number);
        return m1.f_2.c(zzB(2, parcel));
    }

    public final IObjectWrapper loadModuleWithOptions(IObjectWrapper wrapper, String name, boolean flag, long value) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        // The boolean is written as an int, 1 for true and 0 for false, ahead of the long.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(value);
        return m1.f_2.c(zzB(7, parcel));
    }

    public DynamiteLoaderClient(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }
}
