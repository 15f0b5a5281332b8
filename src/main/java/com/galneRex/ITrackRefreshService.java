/*
 * Defines a Binder IPC call with no arguments and no result that asks another process to run
 * diyReflushDeviceInfo. asInterface gives same-process callers the Stub directly and wraps remote
 * binders in Proxy. Proxy sends transaction 1 with the interface token, and Stub.onTransact checks
 * the token and invokes the method. The reply carries only the exception status.
 */
package com.galneRex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITrackRefreshService extends IInterface {
    void diyReflushDeviceInfo() throws RemoteException;

    public static abstract class Stub extends Binder implements ITrackRefreshService {
        private static final String DESCRIPTOR =
                "com.galneRex.ITrackRefreshService";
        /**
         * Must equal the code Proxy passes to transact and the case in onTransact.
         */
        static final int TRANSACTION_diyReflushDeviceInfo = 1;

        public Stub() {
            // Makes queryLocalInterface return this Stub, so local calls invoke the method
            // directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ITrackRefreshService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ITrackRefreshService) {
                return (ITrackRefreshService) iin;
            }
            return new Proxy(obj);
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
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_diyReflushDeviceInfo: {
                    // Rejects a mismatched token with SecurityException, so the method is not run.
                    data.enforceInterface(DESCRIPTOR);
                    this.diyReflushDeviceInfo();
                    // Written after the call returns, so a caller waiting on the reply knows the
                    // method has finished.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ITrackRefreshService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void diyReflushDeviceInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status =
                            this.mRemote.transact(TRANSACTION_diyReflushDeviceInfo, _data, _reply,
                                    0);
                    // Runs the registered default only when transact returns false, then returns
                    // without reading the reply.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().diyReflushDeviceInfo();
                        return;
                    }
                    // Rethrows here any exception the remote side recorded in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static ITrackRefreshService sDefaultImpl;
        }

        public static boolean setDefaultImpl(ITrackRefreshService impl) {
            // Keeps only the first non-null implementation, and returns false for every later
            // attempt.
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ITrackRefreshService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    // No-op implementation
    public static class Default implements ITrackRefreshService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void diyReflushDeviceInfo() throws RemoteException {
        }
    }
}
