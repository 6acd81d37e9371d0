/*
 * Binder proxy for the IDynamiteLoaderV2 interface. It builds parcels the same way as
 * DynamiteLoaderClient but uses different integer codes, and its getModuleVersion also writes a
 * second IObjectWrapper after the int.
 */
package dynamite.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class DynamiteLoaderV2Client extends zza {
    public final IObjectWrapper loadModuleWithFallback(IObjectWrapper wrapper, String name, int number, IObjectWrapper otherWrapper) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(number);
        zzc.zze(parcel, otherWrapper);
        // This is code 3 here against 8 in DynamiteLoaderClient for the same argument layout; each
        // code has to match its own interface's remote side.
        return m1.f_2.c(zzB(3, parcel));
    }

    public final IObjectWrapper getModuleVersion(IObjectWrapper wrapper, String name, int number, IObjectWrapper otherWrapper) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(number);
        zzc.zze(parcel, otherWrapper);
        return m1.f_2.c(zzB(2, parcel));
    }

    public DynamiteLoaderV2Client(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }
}
