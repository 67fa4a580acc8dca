/*
 * Client side of a Binder call to the install referrer service. It writes the interface token and
 * a request bundle into a Parcel, sends transaction 1 through the wrapped binder and reads back an
 * optional bundle.
 */
package install.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import codec.ParcelCodec;

public final class InstallReferrerServiceProxy implements InstallReferrerService, IInterface
{
    public final IBinder binder;

    public InstallReferrerServiceProxy ( final IBinder binder )
    { this.binder = binder; }

    @Override
    public final IBinder asBinder ()
    { return binder; }

    public final Bundle fetchInstallReferrer ( final Bundle _bundle ) throws RemoteException
    {
        Parcel _data = Parcel.obtain();
        _data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int _marker = ParcelCodec.marker;
        // Presence flag followed by the bundle itself
        _data.writeInt(1);
        _bundle.writeToParcel(_data, 0);
        Parcel _reply = Parcel.obtain();
        try
        {
            // Flag 0 makes this a blocking two-way call, and readException rethrows any exception
            // the service wrote into the reply.
            binder.transact(1, _data, _reply, 0);
            _reply.readException();
        }
        catch ( RuntimeException e )
        {
            // The reply is recycled here only on a runtime failure; on success it is recycled
            // after the result is read.
            _reply.recycle();
            throw e;
        }
        finally
        {
            _data.recycle();
        }
        // A leading 0 in the reply means the service returned no bundle, so the result is null.
        Bundle _result = _reply.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(_reply);
        _reply.recycle();
        return _result;
    }
}
