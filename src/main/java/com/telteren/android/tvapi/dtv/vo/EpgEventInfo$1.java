/*
 * Supplies the Parcelable.Creator for EpgEventInfo; both of its methods throw a RuntimeException
 * on every call, so neither returns a value.
 */
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class EpgEventInfo$1
  implements Parcelable.Creator<EpgEventInfo>
{
  public EpgEventInfo createFromParcel(Parcel parcel)
  {
    throw new RuntimeException("stub");
  }

  public EpgEventInfo[] newArray(int size)
  {
    throw new RuntimeException("stub");
  }
}
