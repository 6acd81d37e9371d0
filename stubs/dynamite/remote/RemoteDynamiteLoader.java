package dynamite.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the remote dynamite loader that dynamite/client talks to: it checks the interface
 * token, reads each call's arguments in the order its interface lays them out (B binder, S string,
 * I int, J long), keeps what it read, and answers with a new wrapper of those arguments.
 */
public final class RemoteDynamiteLoader extends Binder {
    public static final String V1 = "com.google.android.gms.dynamite.IDynamiteLoader";
    public static final String V2 = "com.google.android.gms.dynamite.IDynamiteLoaderV2";
    private static final Map<String, Map<Integer, String>> LAYOUTS = Map.of(
            V1, Map.of(2, "BSI", 4, "BSI", 7, "BSIJ", 8, "BSIB"),
            V2, Map.of(2, "BSIB", 3, "BSIB"));

    public final String descriptor;
    public int lastCode;
    public final List<Object> lastArgs = new ArrayList<>();
    public IObjectWrapper lastReply;

    public RemoteDynamiteLoader(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        String layout = LAYOUTS.get(descriptor).get(code);
        if (layout == null) {
            return false;
        }
        data.enforceInterface(descriptor);
        lastCode = code;
        lastArgs.clear();
        for (char type : layout.toCharArray()) {
            if (type == 'B') {
                IBinder binder = data.readStrongBinder();
                lastArgs.add(binder == null ? null : ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(binder)));
            } else if (type == 'S') {
                lastArgs.add(data.readString());
            } else if (type == 'I') {
                lastArgs.add(data.readInt());
            } else {
                lastArgs.add(data.readLong());
            }
        }
        lastReply = ObjectWrapper.wrap(new ArrayList<>(lastArgs));
        reply.writeNoException();
        reply.writeStrongBinder(lastReply.asBinder());
        return true;
    }
}
