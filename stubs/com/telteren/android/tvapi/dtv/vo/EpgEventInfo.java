package com.telteren.android.tvapi.dtv.vo;

/**
 * Stand-in for a type of the TV platform that the compile-only TV classes name; it carries no behaviour.
 */
public class EpgEventInfo {
}
