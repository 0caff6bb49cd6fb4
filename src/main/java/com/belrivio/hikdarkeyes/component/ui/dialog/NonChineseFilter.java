/*
 * Passes RegexInputFilter a pattern matching one or more characters, none of them in
 * U+4E00–U+9FA5.
 */
package com.belrivio.hikdarkeyes.component.ui.dialog;

public class NonChineseFilter extends RegexInputFilter {

    public NonChineseFilter() {
        super("^[^\\u4E00-\\u9FA5]+$");
    }
}
