/*
 * Wraps text in a spannable copy where each run of digits, each period, each single quote and each
 * double quote gets its own spans. The generator is asked once per match, with a match counter
 * starting at zero, and every object it returns is attached over that match's range.
 */
package com.brinorix.wirstband.widgets;

import android.text.SpannableString;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OutstandingNumberString extends SpannableString {

    public OutstandingNumberString(CharSequence source, int flags, SpanGenerator generator) {
        super(source);
        setSpans(source, flags, generator);
    }

    private void setSpans(CharSequence source, int flags, SpanGenerator generator) {
        Pattern pattern = Pattern.compile("(\\d+|\\.|\\'|\")");
        Matcher matcher = pattern.matcher(source.toString());
        int index = 0;
        while (matcher.find()) {
            Object[] spans = generator.onCreateSpans(index++);
            for (int i = 0; i < spans.length; i++) {
                setSpan(spans[i], matcher.start(), matcher.end(), flags);
            }
        }
    }

    public interface SpanGenerator {
        Object[] onCreateSpans(int index);
    }
}
