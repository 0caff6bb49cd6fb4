/*
 * Supplies the Parcelable.Creator for RfInfo; createFromParcel and newArray both throw a
 * RuntimeException on every call.
 */
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class RfInfo$1
  implements Parcelable.Creator<RfInfo>
{
  public RfInfo createFromParcel(Parcel parcel)
  {
    throw new RuntimeException("stub");
  }

  public RfInfo[] newArray(int size)
  {
    throw new RuntimeException("stub");
  }
}
