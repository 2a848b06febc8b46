/*
 * Lets subclasses call a remote binder: a() obtains a request already stamped with the interface
 * token, and a(int, Parcel) sends it, recycles it, and returns the reply after rethrowing any
 * exception the far side wrote.
 */
package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Proxy base: sends requests that start with the interface token to a remote binder. */
public class a implements IInterface {
  private final IBinder remote;
  private final String descriptor;

  protected a(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  protected Parcel a() {
    Parcel request = Parcel.obtain();
    request.writeInterfaceToken(descriptor);
    return request;
  }

  /** Transacts and recycles the request; the caller reads and recycles the reply. */
  protected Parcel a(int code, Parcel request) {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, request, reply, 0);
      reply.readException();
    } catch (RemoteException e) {
      // On failure the reply never reaches the caller, so it is recycled here before being
      // wrapped.
      reply.recycle();
      throw new RuntimeException(e);
    } finally {
      request.recycle();
    }
    return reply;
  }
}
