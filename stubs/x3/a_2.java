package x3;

import android.os.IInterface;

/** Stand-in for Play services' object wrapper interface. */
public interface a_2 extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
