/*
 * Writes an interface's binder into a parcel, or a null binder for null.
 */
package com.google.android.a;

import android.os.IInterface;
import android.os.Parcel;

public class c {
  public static void a(Parcel parcel, IInterface iInterface) {
    parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
  }
}
