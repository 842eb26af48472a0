/*
 * Service side of a Binder interface. The constructor registers this object under its descriptor.
 * onTransact lets Binder handle codes above the user range and checks the interface token on user
 * codes before handing them to dispatchTransaction.
 */
package app.ipc2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

    public RemoteStub(String descriptor) {
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(
            int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {

        boolean handled = false;

        if (code > LAST_CALL_TRANSACTION) {

            // A system code that Binder reports as unhandled also falls through to
            // dispatchTransaction.
            handled = super.onTransact(code, data, reply, flags);

        } else {

            // enforceInterface throws a SecurityException when the request's token does not match
            // this descriptor, so such calls never reach dispatchTransaction.
            data.enforceInterface(getInterfaceDescriptor());
        }

        // Codes outside the user range go to Binder; user codes are dispatched after the descriptor check
        if (!handled) {
            return dispatchTransaction(code, data, reply, flags);
        }

        return true;
    }

    public boolean dispatchTransaction(
            int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
