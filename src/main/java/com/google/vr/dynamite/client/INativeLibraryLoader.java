/*
 * Defines a Binder interface that asks a service for a version number and for loading a named
 * native library, which yields a long. The stub maps code 1 to initializeAndLoadNativeLibrary and
 * code 2 to checkVersion, reading one string and writing an int or long. The proxy writes that
 * string, sends the matching code and reads back that result.
 */
package com.google.vr.dynamite.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INativeLibraryLoader
  extends IInterface
{
  int checkVersion(String clientVersion);
  
  long initializeAndLoadNativeLibrary(String libraryName);
  
  // Binder stub; a_2 is the client-side proxy for remote binders.
  public static abstract class a
    extends com.google.android.a.b
    implements INativeLibraryLoader
  {
    public a()
    {
      super("com.google.vr.dynamite.client.INativeLibraryLoader");
    }
    
    /**
     * Works like the creator's factory: a null binder gives null, an in-process implementation is
     * returned directly, and any other binder is wrapped in a proxy.
     */
    public static INativeLibraryLoader a(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iInterface = binder.queryLocalInterface("com.google.vr.dynamite.client.INativeLibraryLoader");
      if (iInterface instanceof INativeLibraryLoader) {
        return (INativeLibraryLoader)iInterface;
      }
      return new a_2(binder);
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      if (a(code, data, reply, flags)) {
        return true;
      }
      // Codes other than 1 and 2 return false, which reports the transaction as not handled.
      switch (code)
      {
      default: 
        return false;
      case 2: 
        int version = checkVersion(data.readString());
        reply.writeNoException();
        reply.writeInt(version);
        return true;
      case 1: 
        long result = initializeAndLoadNativeLibrary(data.readString());
        reply.writeNoException();
        reply.writeLong(result);
        return true;
      }
    }
    
    public static class a_2
      extends com.google.android.a.a
      implements INativeLibraryLoader
    {
      a_2(IBinder binder)
      {
        super(binder, "com.google.vr.dynamite.client.INativeLibraryLoader");
      }
      
      @Override
      public int checkVersion(String clientVersion)
      {
        Parcel parcel = a();
        parcel.writeString(clientVersion);
        // After this assignment the request is no longer referenced here, so only the returned
        // reply is recycled below.
        parcel = a(2, parcel);
        int version = parcel.readInt();
        parcel.recycle();
        return version;
      }
      
      @Override
      public long initializeAndLoadNativeLibrary(String libraryName)
      {
        Parcel parcel = a();
        parcel.writeString(libraryName);
        parcel = a(1, parcel);
        long result = parcel.readLong();
        parcel.recycle();
        return result;
      }
    }
  }
}
