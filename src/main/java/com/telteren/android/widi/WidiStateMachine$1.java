/*
 * A Runnable whose run throws RuntimeException("stub"), so it fails whenever it is executed.
 */
package com.telteren.android.widi;

class WidiStateMachine$1
  implements Runnable
{
  public void run()
  {
    throw new RuntimeException("stub");
  }
}
