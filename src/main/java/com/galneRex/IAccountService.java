/*
 * Defines a Binder IPC call that returns a list of MyNodeBean from another process. asInterface
 * returns the local Stub when the binder lives in the same process, and otherwise wraps it in
 * Proxy. Proxy writes the interface token, sends transaction 1 and reads back a typed list.
 * Stub.onTransact is the receiving side: it checks the token, calls the implementation and writes
 * the list. Both sides must agree on the descriptor, the code and the parcel layout.
 */
package com.galneRex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IAccountService extends IInterface {
    List<MyNodeBean> getMyNodeBeanList() throws RemoteException;

    public static abstract class Stub extends Binder implements IAccountService {
        /**
         * Sent as the interface token by Proxy and checked by enforceInterface in onTransact; the
         * two sides must use the same string.
         */
        private static final String DESCRIPTOR =
                "com.galneRex.IAccountService";
        /**
         * The code Proxy sends and onTransact switches on; the two must stay equal.
         */
        static final int TRANSACTION_getMyNodeBeanList = 1;

        public Stub() {
            // Registers this object so queryLocalInterface on it returns the Stub itself, which
            // gives same-process callers direct method calls with no parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IAccountService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IAccountService) {
                return (IAccountService) iin;
            }
            // The binder belongs to another process, so a new Proxy is created on each call.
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
                    // Answers the framework's descriptor query without calling any service method.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getMyNodeBeanList: {
                    // Throws SecurityException if the caller's token does not match DESCRIPTOR,
                    // before the implementation runs.
                    data.enforceInterface(DESCRIPTOR);
                    List<MyNodeBean> _result = this.getMyNodeBeanList();

                    reply.writeNoException();
                    // A null list is written as a length of -1, which createTypedArrayList on the
                    // proxy side turns back into null.
                    reply.writeTypedList(_result);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IAccountService {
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
            public List<MyNodeBean> getMyNodeBeanList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<MyNodeBean> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getMyNodeBeanList, _data, _reply, 0);
                    // The registered default is used only when transact returns false; in that
                    // case the remote reply is ignored.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getMyNodeBeanList();
                    }
                    // Rethrows on this side any exception the remote implementation wrote in place
                    // of writeNoException.
                    _reply.readException();
                    _result = _reply.createTypedArrayList(MyNodeBean.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public static IAccountService sDefaultImpl;
        }

        /**
         * Only the first non-null implementation is kept; later calls leave it unchanged and
         * return false.
         */
        public static boolean setDefaultImpl(IAccountService impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IAccountService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    // No-op implementation
    public static class Default implements IAccountService {
        /**
         * Returns a null binder and a null list, so it can be registered through setDefaultImpl as
         * a do-nothing fallback.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public List<MyNodeBean> getMyNodeBeanList() throws RemoteException {
            return null;
        }
    }
}
