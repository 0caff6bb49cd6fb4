/*
 * Names each supported country or region with an int code. Codes run from 0 (AUSTRALIA) through 85
 * (OTHERS) with no gaps or repeats, so any of these values can serve directly as an array index.
 * COUNTRY_NUM is 86, the number of codes, and fits as the length of such an array; it is not
 * itself a country.
 */
package com.telteren.android.tv;

public class TvCountry {
   /**
    * Entries 0 to 25, AUSTRALIA through UK, are in alphabetical order; from NEWZEALAND (26) onward
    * they follow no sort. Adding an entry in the middle would shift every later value and change
    * what an int already held elsewhere refers to.
    */
   public static final int AUSTRALIA = 0;
   public static final int AUSTRIA = 1;
   public static final int BELGIUM = 2;
   public static final int BULGARIA = 3;
   public static final int CROATIA = 4;
   public static final int CZECH = 5;
   public static final int DENMARK = 6;
   public static final int FINLAND = 7;
   public static final int FRANCE = 8;
   public static final int GERMANY = 9;
   public static final int GREECE = 10;
   public static final int HUNGARY = 11;
   public static final int ITALY = 12;
   public static final int LUXEMBOURG = 13;
   public static final int NETHERLANDS = 14;
   public static final int NORWAY = 15;
   public static final int POLAND = 16;
   public static final int PORTUGAL = 17;
   public static final int RUMANIA = 18;
   public static final int RUSSIA = 19;
   public static final int SERBIA = 20;
   public static final int SLOVENIA = 21;
   public static final int SPAIN = 22;
   public static final int SWEDEN = 23;
   public static final int SWITZERLAND = 24;
   public static final int UK = 25;
   public static final int NEWZEALAND = 26;
   public static final int ARAB = 27;
   public static final int ESTONIA = 28;
   public static final int HEBREW = 29;
   public static final int LATVIA = 30;
   public static final int SLOVAKIA = 31;
   public static final int TURKEY = 32;
   public static final int IRELAND = 33;
   public static final int JAPAN = 34;
   public static final int PHILIPPINES = 35;
   public static final int THAILAND = 36;
   public static final int MALDIVES = 37;
   public static final int URUGUAY = 38;
   public static final int PERU = 39;
   public static final int ARGENTINA = 40;
   public static final int CHILE = 41;
   public static final int VENEZUELA = 42;
   public static final int ECUADOR = 43;
   public static final int COSTARICA = 44;
   public static final int PARAGUAY = 45;
   public static final int BOLIVIA = 46;
   public static final int BELIZE = 47;
   public static final int NICARAGUA = 48;
   public static final int GUATEMALA = 49;
   public static final int CHINA = 50;
   public static final int TAIWAN = 51;
   public static final int BRAZIL = 52;
   public static final int CANADA = 53;
   public static final int MEXICO = 54;
   public static final int US = 55;
   public static final int SOUTHKOREA = 56;
   public static final int FIJI = 57;
   public static final int UZBEK = 58;
   public static final int TAJIKISTAN = 59;
   public static final int ETHIOPIA = 60;
   public static final int AZERBAIJAN = 61;
   public static final int SOUTHAFRICA = 62;
   public static final int ALGERIA = 63;
   public static final int EGYPT = 64;
   public static final int SAUDI_ARABIA = 65;
   public static final int IRAN = 66;
   public static final int IRAQ = 67;
   public static final int NAMIBIA = 68;
   public static final int JORDAN = 69;
   public static final int KUWAIT = 70;
   public static final int INDONESIA = 71;
   public static final int ISRAEL = 72;
   public static final int QATAR = 73;
   public static final int NIGERIA = 74;
   public static final int ZEMBABWE = 75;
   public static final int LITHUANIA = 76;
   public static final int MOROCCO = 77;
   public static final int TUNIS = 78;
   public static final int INDIA = 79;
   public static final int VIETNAM = 80;
   public static final int HONGKONG = 81;
   public static final int COLOMBIA = 82;
   public static final int MALAYSIA = 83;
   public static final int SINGAPORE = 84;
   /**
    * OTHERS is the last real code. Inserting a new country before it would move both OTHERS and
    * COUNTRY_NUM up by one.
    */
   public static final int OTHERS = 85;
   /**
    * COUNTRY_NUM equals OTHERS + 1, so 0 <= code < COUNTRY_NUM accepts exactly the 86 codes above.
    */
   public static final int COUNTRY_NUM = 86;

   public TvCountry() {
      throw new RuntimeException("stub");
   }
}
