/*
 * A state in the com.android.internal.util machine. Both enter and processMessage throw, so any
 * transition into it fails.
 */
package com.telteren.android.widi;

import android.os.Message;

import com.android.internal.util.State;

class WidiStateMachine$DriverLoadedState extends State
{
  public void enter()
  {
    throw new RuntimeException("stub");
  }

  public boolean processMessage(Message paramMessage)
  {
    throw new RuntimeException("stub");
  }
}
