/*
 * Defines a Binder interface whose one call passes two wrapped objects to another process and
 * returns an INativeLibraryLoader. On the receiving side, the stub decodes transaction code 1 and
 * hands the two unwrapped arguments to the implementation. The proxy writes the same two arguments
 * in the same order.
 */
package com.google.vr.dynamite.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILoadedInstanceCreator extends IInterface {

  INativeLibraryLoader newNativeLibraryLoader(IObjectWrapper remoteContextWrapper, IObjectWrapper clientContextWrapper);

  // Binder stub; a_2 is the client-side proxy for remote binders.
  public static abstract class a extends com.google.android.a.b implements ILoadedInstanceCreator {
    public a() {
      super("com.google.vr.dynamite.client.ILoadedInstanceCreator");
    }

    /**
     * Returns null for a null binder. If the binder lives in this process and implements the
     * interface, it returns that object itself; otherwise it wraps the binder in a proxy that
     * forwards calls.
     */
    public static ILoadedInstanceCreator a(IBinder binder) {
      if (binder == null)
        return null;
      IInterface iInterface = binder.queryLocalInterface("com.google.vr.dynamite.client.ILoadedInstanceCreator");
      if (iInterface instanceof ILoadedInstanceCreator)
        return (ILoadedInstanceCreator)iInterface;
      return new a_2(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (a(code, data, reply, flags))
        return true;
      if (code != 1)
        return false;
      // The two binders are read in the order the proxy writes them: remote context first, then
      // client context. If either side swapped the order, the two arguments would be mixed up.
      INativeLibraryLoader loader = newNativeLibraryLoader(IObjectWrapper.a.a(data.readStrongBinder()), IObjectWrapper.a.a(data.readStrongBinder()));
      reply.writeNoException();
      com.google.android.a.c.a(reply, loader);
      return true;
    }

    public static class a_2 extends com.google.android.a.a implements ILoadedInstanceCreator {
      a_2(IBinder binder) {
        super(binder, "com.google.vr.dynamite.client.ILoadedInstanceCreator");
      }

      @Override
      public INativeLibraryLoader newNativeLibraryLoader(IObjectWrapper remoteContextWrapper, IObjectWrapper clientContextWrapper) {
        Parcel request = a();
        com.google.android.a.c.a(request, remoteContextWrapper);
        com.google.android.a.c.a(request, clientContextWrapper);
        Parcel reply = a(1, request);
        INativeLibraryLoader loader = INativeLibraryLoader.a.a(reply.readStrongBinder());
        reply.recycle();
        return loader;
      }
    }
  }
}
