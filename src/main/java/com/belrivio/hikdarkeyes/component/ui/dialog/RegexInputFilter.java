package com.belrivio.hikdarkeyes.component.ui.dialog;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Refuses typed or pasted text that does not match the pattern; deletions always pass.
 */
public class RegexInputFilter implements InputFilter {
    private final Pattern pattern;

    public RegexInputFilter(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end || pattern.matcher(source.subSequence(start, end)).matches()) {
            return null;
        }
        return "";
    }
}
