/*
 * Local service base: attaching itself under its descriptor lets a lookup return the object
 * directly, and subclasses call a() first so that system codes are answered and their own calls
 * are checked for the token.
 */
package com.google.android.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stub base: a Binder that is its own interface, attached under its descriptor. */
public class b extends Binder implements IInterface {
  public b(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  /** Answers system codes; for the others enforces the token and returns false to dispatch them. */
  protected boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code > LAST_CALL_TRANSACTION) {
      return super.onTransact(code, data, reply, flags);
    }
    // Throws SecurityException if the request's token does not match this descriptor.
    data.enforceInterface(getInterfaceDescriptor());
    return false;
  }
}
