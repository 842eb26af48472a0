/*
 * Client side of a Binder interface. newParcel starts a request stamped with the interface
 * descriptor. transact sends it to the remote binder and rethrows any exception the other side
 * wrote into the reply.
 */
package app.ipc2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

    public final String descriptor;

    public final IBinder remote;

    public RemoteProxy(IBinder remote, String ifName) {
        this.remote = remote;
        this.descriptor = ifName;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel newParcel() {

        Parcel data = Parcel.obtain();

        // This token is what RemoteStub checks with enforceInterface before dispatching.
        data.writeInterfaceToken(descriptor);

        return data;
    }

    public final void transact(int code, Parcel data) throws RemoteException {

        Parcel reply = Parcel.obtain();

        try {

            // Flag 0 makes this a blocking call that waits for the reply.
            remote.transact(code, data, reply, 0);

            reply.readException();

        } finally {

            // Both parcels are recycled here, so the caller must not touch data after transact,
            // even when it throws.
            data.recycle();

            reply.recycle();
        }
    }
}
