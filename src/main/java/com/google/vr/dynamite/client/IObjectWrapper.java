/*
 * Declares a methodless binder interface together with its stub and proxy, and turns a binder into
 * one of them.
 */
package com.google.vr.dynamite.client;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

  // Binder stub; a_2 is the client-side proxy for remote binders.
  public static abstract class a extends com.google.android.a.b implements IObjectWrapper {
    public a() {
      super("com.google.vr.dynamite.client.IObjectWrapper");
    }

    public static IObjectWrapper a(IBinder binder) {
      if (binder == null)
        return null;
      IInterface iInterface = binder.queryLocalInterface("com.google.vr.dynamite.client.IObjectWrapper");
      // This holds only for a stub of this process attached under this name; a remote binder, or
      // one attached under another name, gets a proxy.
      if (iInterface instanceof IObjectWrapper)
        return (IObjectWrapper)iInterface;
      return new a_2(binder);
    }

    public static class a_2 extends com.google.android.a.a implements IObjectWrapper {
      a_2(IBinder binder) {
        super(binder, "com.google.vr.dynamite.client.IObjectWrapper");
      }
    }
  }
}
