package m1;

import android.os.IBinder;
import android.os.Parcel;

/** Stand-in for Play services' reply reader: reads the replied binder as an object wrapper. */
public final class f_2 {
    private f_2() {
    }

    public static x3.a_2 c(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : (x3.a_2) binder.queryLocalInterface(x3.a_2.DESCRIPTOR);
    }
}
