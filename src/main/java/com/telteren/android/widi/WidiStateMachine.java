/*
 * A StateMachine subclass named WidiStateMachine. Its constructor passes that name to the
 * superclass and then throws, so no instance can be built. Every public method also throws
 * RuntimeException("stub").
 */
package com.telteren.android.widi;

import android.content.Context;

import com.android.internal.util.StateMachine;

public class WidiStateMachine extends StateMachine
{
  public WidiStateMachine(Context paramContext)
  {
    // Java requires the super call first, so the machine name is set before the throw below.
    super("WidiStateMachine");
    throw new RuntimeException("stub");
  }

  public String getAdapterId(String paramString)
  {
      throw new RuntimeException("stub");
  }

  public String getAdapterName()
  {
      throw new RuntimeException("stub");
  }

  public void log(String paramString)
  {
      throw new RuntimeException("stub");
  }

  public void nap(int paramInt)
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
