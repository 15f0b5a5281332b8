/*
 * Defines a Binder IPC call that returns one TrackingReturnModel, or null, from another process.
 * asInterface picks the local Stub or a new Proxy. Proxy sends transaction 1 with the interface
 * token, and Stub.onTransact runs getTrackingReturnModel and writes the result. A nullable object
 * crosses as an int marker followed by the object's fields only when the marker is 1. A default
 * implementation can be registered once, and the proxy uses it when the transaction is not
 * handled.
 */
package com.galneRex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMonitorService extends IInterface {
    TrackingReturnModel getTrackingReturnModel() throws RemoteException;

    public static abstract class Stub extends Binder implements IMonitorService {
        private static final String DESCRIPTOR =
                "com.galneRex.IMonitorService";
        /**
         * Shared by Proxy and onTransact; it must match on both sides.
         */
        static final int TRANSACTION_getTrackingReturnModel = 1;

        public Stub() {
            // Lets queryLocalInterface return this Stub, so same-process callers skip parceling
            // altogether.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMonitorService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(Stub.DESCRIPTOR);
            if (iin != null && iin instanceof IMonitorService) {
                return (IMonitorService) iin;
            }
            // Reached only for a binder from another process; a new Proxy is built on each call.
            return new IMonitorService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(Stub.DESCRIPTOR);
                return true;
            }
            case TRANSACTION_getTrackingReturnModel: {
                // Throws SecurityException on a token mismatch, before the service method is
                // called.
                data.enforceInterface(Stub.DESCRIPTOR);
                TrackingReturnModel _result = this.getTrackingReturnModel();

                reply.writeNoException();
                // Writes the marker 1 and then Status for a non-null result, or only 0 for null;
                // the proxy reads this marker to decide whether to build an object.
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            }
            // Codes other than the two handled here go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static boolean setDefaultImpl(IMonitorService impl) {
            // The first non-null implementation wins; later calls return false and change nothing.
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IMonitorService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        private static class Proxy implements IMonitorService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public TrackingReturnModel getTrackingReturnModel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                TrackingReturnModel _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getTrackingReturnModel,
                            _data, _reply, 0);
                    // The fallback applies only when transact reports the code unhandled and a
                    // default was registered.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTrackingReturnModel();
                    }
                    _reply.readException();
                    // A marker of 0 yields null; any other value reads one TrackingReturnModel
                    // through CREATOR, mirroring the writes in onTransact.
                    if (0 != _reply.readInt()) {
                        _result = TrackingReturnModel.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Recycled in finally, so the parcels go back to the pool on the fallback
                    // return and on exceptions too.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public static IMonitorService sDefaultImpl;
        }
    }

    // No-op implementation
    public static class Default implements IMonitorService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public TrackingReturnModel getTrackingReturnModel() throws RemoteException {
            return null;
        }
    }
}
