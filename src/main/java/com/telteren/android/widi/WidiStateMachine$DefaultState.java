/*
 * A state whose processMessage throws, so any message reaching it fails instead of being handled.
 */
package com.telteren.android.widi;

import android.os.Message;

import com.android.internal.util.State;

class WidiStateMachine$DefaultState extends State
{
  public boolean processMessage(Message paramMessage)
  {
    throw new RuntimeException("stub");
  }
}
