/*
 * A proxy implementing IWidiManager in which every method, including asBinder, throws
 * RuntimeException("stub"), so any call fails at runtime.
 */
package com.telteren.android.widi;

import android.os.IBinder;

class IWidiManager$Stub$Proxy
  implements IWidiManager
{
  public IBinder asBinder()
  {
    throw new RuntimeException("stub");
  }

  public String getInterfaceDescriptor()
  {
    throw new RuntimeException("stub");
  }

  public void startWidi()
  {
    throw new RuntimeException("stub");
  }

  public void stopWidi()
  {
    throw new RuntimeException("stub");
  }
}
