/*
 * Base class for a local Binder object that registers itself under an interface descriptor and
 * routes incoming transactions. Binder system codes go to Binder's default handling first. User
 * codes are checked against the descriptor and then passed to handleTransaction, together with any
 * system code Binder did not handle.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
    public InterfaceStub(String descriptor) {
        // attachInterface makes queryLocalInterface with this descriptor return this object, so
        // callers in the same process get the stub itself instead of a proxy.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // codes above the last user transaction code are Binder system calls
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface reads the interface token the caller wrote first and throws
            // SecurityException if it differs from this descriptor. Afterwards the parcel sits at
            // the arguments that handleTransaction reads.
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        // Reached for every user code and for any system code that Binder's own onTransact
        // returned false for.
        if (!handled) {
            return handleTransaction(code, data, reply, flags);
        }
        return true;
    }
}
