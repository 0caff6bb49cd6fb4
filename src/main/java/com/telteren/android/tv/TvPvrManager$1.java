/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.telteren.android.tv;

class TvPvrManager$1 {
}
