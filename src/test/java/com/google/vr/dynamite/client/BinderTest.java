/*
 * Sends real transactions through a wrapper binder that hides the local interface, so that every
 * call takes the proxy path of marshalling, stub dispatch and reading back. Loader answers with
 * numbers derived from its input, so each test can predict the exact value. Creator records the
 * wrappers it receives and returns whatever loader is in served.
 */
package com.google.vr.dynamite.client;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderTest {
  static class Loader extends INativeLibraryLoader.a {
    /**
     * Returns the input plus one, so "41" gives 42 and "-7" gives -6, showing that the sign
     * survives the trip.
     */
    @Override public int checkVersion(String clientVersion) { return Integer.parseInt(clientVersion) + 1; }
    /**
     * The constant fills the upper 32 bits, so a truncated long would differ; "abc" adds 3, giving
     * 0x7edcba9876543213L.
     */
    @Override public long initializeAndLoadNativeLibrary(String libraryName) { return 0x7edcba9876543210L + libraryName.length(); }
  }

  static class Creator extends ILoadedInstanceCreator.a {
    INativeLibraryLoader served = new Loader();
    Object[] received;
    @Override public INativeLibraryLoader newNativeLibraryLoader(IObjectWrapper r, IObjectWrapper c) {
      received = new Object[] {r, c};
      return served;
    }
  }

  /** Forwards to the stub, but queryLocalInterface finds nothing, as for another process. */
  static IBinder remote(Binder stub) {
    return new Binder() {
      @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return stub.transact(code, data, reply, flags);
      }
    };
  }

  @Test public void creatorHandsTheCallerItsLoader() {
    IObjectWrapper remoteContext = new IObjectWrapper.a() {}, clientContext = new IObjectWrapper.a() {};
    Creator creator = new Creator();
    ILoadedInstanceCreator proxy = ILoadedInstanceCreator.a.a(remote(creator));
    assertTrue(proxy instanceof ILoadedInstanceCreator.a.a_2);
    assertEquals(42, proxy.newNativeLibraryLoader(remoteContext, clientContext).checkVersion("41"));
    // The wrappers come back as the same objects because they are local stubs, which a lookup
    // returns as themselves.
    assertArrayEquals(new Object[] {remoteContext, clientContext}, creator.received);
    // A null loader must come back as null, not as a proxy around nothing.
    creator.served = null;
    assertNull(proxy.newNativeLibraryLoader(remoteContext, clientContext));
  }

  @Test public void checkVersionReturnsTheServingLoadersInt() {
    INativeLibraryLoader proxy = INativeLibraryLoader.a.a(remote(new Loader()));
    assertTrue(proxy instanceof INativeLibraryLoader.a.a_2);
    assertEquals(-6, proxy.checkVersion("-7"));
  }

  @Test public void loadReturnsAllSixtyFourBits() {
    assertEquals(0x7edcba9876543213L, INativeLibraryLoader.a.a(remote(new Loader())).initializeAndLoadNativeLibrary("abc"));
  }

  @Test public void lookupGivesNullTheLocalObjectOrAProxy() {
    Loader loader = new Loader();
    Creator creator = new Creator();
    IObjectWrapper.a wrapper = new IObjectWrapper.a() {};
    assertNull(INativeLibraryLoader.a.a(null));
    assertNull(ILoadedInstanceCreator.a.a(null));
    assertNull(IObjectWrapper.a.a(null));
    assertSame(loader, INativeLibraryLoader.a.a(loader));
    assertSame(creator, ILoadedInstanceCreator.a.a(creator));
    assertSame(wrapper, IObjectWrapper.a.a(wrapper));
    assertTrue(IObjectWrapper.a.a(remote(wrapper)) instanceof IObjectWrapper.a.a_2);
  }

  @Test public void unknownCodesAreUnhandledAndSystemCodesAnswered() throws RemoteException {
    for (Binder stub : new Binder[] {new Loader(), new Creator()}) {
      Parcel data = Parcel.obtain(), reply = Parcel.obtain();
      // The token comes first because codes in the call range go through enforceInterface before
      // anything else.
      data.writeInterfaceToken(stub.getInterfaceDescriptor());
      // Code 3 passes the token check but is not handled, so transact returns false.
      assertFalse(stub.transact(3, data, reply, 0));
      // INTERFACE_TRANSACTION lies above LAST_CALL_TRANSACTION, so b.a hands it to Binder, which
      // writes the descriptor into the reply.
      assertTrue(stub.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
      // Rewinds the reply, whose position sits at its end after the write.
      reply.setDataPosition(0);
      assertEquals(stub.getInterfaceDescriptor(), reply.readString());
    }
  }

  @Test public void failedTransactComesOutUncheckedWithItsCause() {
    RemoteException cause = new RemoteException();
    IBinder failing = new Binder() {
      @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw cause;
      }
    };
    // The same RemoteException surfaces as the cause of an unchecked exception.
    RuntimeException e = assertThrows(RuntimeException.class, () -> INativeLibraryLoader.a.a(failing).checkVersion("1"));
    assertSame(cause, e.getCause());
  }
}
