/*
 * Supplies the Parcelable.Creator for OadCustomerInfo; both of its methods throw a
 * RuntimeException on every call, so neither returns a value.
 */
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class OadCustomerInfo$1
  implements Parcelable.Creator<OadCustomerInfo>
{
  public OadCustomerInfo createFromParcel(Parcel parcel)
  {
    throw new RuntimeException("stub");
  }

  public OadCustomerInfo[] newArray(int size)
  {
    throw new RuntimeException("stub");
  }
}
