/*
 * Client-side Binder proxy that asks a remote service for an identifier string and a boolean flag.
 * Stub.Proxy wraps an IBinder obtained elsewhere. Each of its methods takes two Parcels from the
 * pool, writes the interface token, and calls transact with a fixed code: FIRST_CALL_TRANSACTION
 * for getId and the next code for isLimitAdTrackingEnabled. It then reads the reply. The remote
 * side dispatches on the token and the code, so both must match what it expects. Stub contributes
 * only NO_FLAGS and the nested Proxy.
 */
package app.adid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * @ClassName AdvertisingIdService
 */
public interface AdvertisingIdService extends IInterface {

    abstract class Stub extends Binder implements AdvertisingIdService {

        public static final int NO_FLAGS = 0 ;


        public static final class Proxy implements AdvertisingIdService {

            /**
             * Every call goes through this binder, and asBinder hands the same object back.
             */
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getId() throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String id;

                try {
                    // The token goes first so the remote side can check which interface the caller
                    // means.
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");

                    // NO_FLAGS makes this a two-way call that waits for the reply.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, Stub.NO_FLAGS);

                    // This must come before reading the result, because it consumes the exception
                    // header and rethrows any exception the remote side wrote.
                    reply.readException();

                    id = reply.readString();
                } finally {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }

                return id;
            }

            @Override
            public final boolean isLimitAdTrackingEnabled() throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean limitAdTracking;

                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");

                    // After the token, the request carries the int 1 as its only argument.
                    data.writeInt(1);

                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION + 1, data, reply, Stub.NO_FLAGS);

                    reply.readException();

                    // Any nonzero int counts as true.
                    limitAdTracking = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return limitAdTracking;
            }
        }
    }

    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;
}
