package m1;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for Play services' reply reader: reads the replied binder as an object wrapper. */
public final class f_2 {
    private f_2() {
    }

    public static IObjectWrapper c(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return IObjectWrapper.Stub.asInterface(binder);
    }
}
