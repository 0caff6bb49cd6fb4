/*
 * Data holder with five public numeric fields that declares Parcelable; both constructors,
 * describeContents and writeToParcel throw a RuntimeException whenever they are called.
 */
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class OadCustomerInfo
  implements Parcelable
{
  public static final Parcelable.Creator<OadCustomerInfo> CREATOR = null;
  /**
   * Four of the five fields are 16-bit shorts; oui alone is a 32-bit int.
   */
  public short hwModel;
  public short hwVersion;
  public int oui;
  public short swApModel;
  public short swApVersion;

  public OadCustomerInfo()
  {
    throw new RuntimeException("stub");
  }

  public OadCustomerInfo(Parcel parcel)
  {
    throw new RuntimeException("stub");
  }

  public int describeContents()
  {
    throw new RuntimeException("stub");
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    throw new RuntimeException("stub");
  }
}
