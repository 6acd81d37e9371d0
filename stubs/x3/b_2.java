package x3;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for Play services' object wrapper: a local binder holding one object. */
public final class b_2 extends Binder implements a_2 {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public String toString() {
        return "wrapper(" + value + ")";
    }
}
