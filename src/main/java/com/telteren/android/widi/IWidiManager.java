/*
 * Binder interface exposing startWidi and stopWidi. The nested Stub extends Binder for the service
 * side, and asInterface wraps a binder. Every Stub member throws RuntimeException("stub").
 */
package com.telteren.android.widi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract interface IWidiManager extends IInterface
{
  public abstract void startWidi();

  public abstract void stopWidi();

  public static abstract class Stub extends Binder
    implements IWidiManager
  {
    /**
     * Because this constructor throws, no subclass of Stub can be instantiated.
     */
    public Stub()
    {
      throw new RuntimeException("stub");
    }

    public static IWidiManager asInterface(IBinder paramIBinder)
    {
      throw new RuntimeException("stub");
    }

    public IBinder asBinder()
    {
      throw new RuntimeException("stub");
    }

    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    {
      throw new RuntimeException("stub");
    }
  }
}
