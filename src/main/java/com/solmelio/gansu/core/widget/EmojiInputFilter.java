/*
 * Drops a text insertion when it consists of a single listed symbol. A static initializer fills a
 * string set once per class load from single code points and inclusive code-point ranges. filter()
 * logs each insertion, then looks up the whole source string in that set. A match returns an empty
 * string, which replaces the insertion with nothing. Anything else passes through unchanged,
 * including two listed symbols pasted together or a symbol followed by letters.
 */
package com.solmelio.gansu.core.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.facebook.stetho.common.LogUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * Rejects an insertion only when the whole inserted text is exactly one entry from the table
 * below.
 */
public class EmojiInputFilter implements InputFilter {

    /**
     * Each entry is a one-code-point string, except the keycap '#' sequence of two code points.
     * Code points above 0xFFFF are a surrogate pair of two
     * chars, so lookups compare whole strings, not single chars.
     */
    private static Set<String> emojiSet = new HashSet<>();
    private static Set<CodePointRange> codePointRanges = new HashSet<>();

    static {
        addCodePointRange(emojiSet, 0x1F601, 0x1F64F);
        addCodePointRange(emojiSet, 0x2702, 0x27B0);
        addCodePointRange(emojiSet, 0x1F680, 0x1F6C0);
        addCodePoint(emojiSet, 0x24C2);
        addCodePointRange(emojiSet, 0x1F170, 0x1F251);
        // This range overlaps the one starting at 0x1F601, and 0x1F30D is shared by two later
        // ranges; the HashSet keeps one copy of each repeated string, so overlaps only cost time
        // at class load.
        addCodePointRange(emojiSet, 0x1F600, 0x1F636);
        addCodePointRange(emojiSet, 0x1F681, 0x1F6C5);
        addCodePointRange(emojiSet, 0x1F30D, 0x1F567);
        addCodePoint(emojiSet, 0x1F004);
        addCodePoint(emojiSet, 0x1F0CF);
        addCodePointRange(emojiSet, 0x1F300, 0x1F30D);
        addCodePointRange(emojiSet, 0x1F5FB, 0x1F5FF);
        addCodePoint(emojiSet, 0xA9);
        addCodePoint(emojiSet, 0xAE);
        // 0x23 followed by 0x20E3 is the keycap '#' emoji; a '#' typed on its own is accepted.
        emojiSet.add(new String(new int[]{0x23, 0x20E3}, 0, 2));
        addCodePoint(emojiSet, 0x203C);
        addCodePoint(emojiSet, 0x2049);
        addCodePoint(emojiSet, 0x20E3);
        addCodePoint(emojiSet, 0x2122);
        addCodePoint(emojiSet, 0x2139);
        addCodePointRange(emojiSet, 0x2194, 0x2199);
        addCodePointRange(emojiSet, 0x21A9, 0x21AA);
        addCodePointRange(emojiSet, 0x231A, 0x231B);
        addCodePointRange(emojiSet, 0x23E9, 0x23EC);
        addCodePoint(emojiSet, 0x23F0);
        addCodePoint(emojiSet, 0x23F3);
        addCodePointRange(emojiSet, 0x25AA, 0x25AB);
        addCodePointRange(emojiSet, 0x25FB, 0x25FE);
        addCodePointRange(emojiSet, 0x2600, 0x26FE);
        addCodePointRange(emojiSet, 0x2934, 0x2935);
        addCodePointRange(emojiSet, 0x2B05, 0x2B07);
        addCodePointRange(emojiSet, 0x2B1B, 0x2B1C);
        addCodePoint(emojiSet, 0x2B50);
        addCodePoint(emojiSet, 0x2B55);
        addCodePoint(emojiSet, 0x3030);
        addCodePoint(emojiSet, 0x303D);
        addCodePoint(emojiSet, 0x3297);
        addCodePoint(emojiSet, 0x3299);
    }

    private static void addCodePoint(Set<String> sets, int codePoint) {
        if (sets == null) {
            return;
        }
        emojiSet.add(new String(new int[]{codePoint}, 0, 1));
    }

    /**
     * Adds every code point from begin to end inclusive as its own string, so 0x231A to 0x231B
     * adds two entries; a reversed range adds nothing.
     */
    private static void addCodePointRange(Set<String> sets, int begin, int end) {
        if (sets == null) {
            return;
        }

        if (begin > end) {
            return;
        }

        for (int i = begin; i <= end; i++) {
            emojiSet.add(new String(new int[]{i}, 0, 1));
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Logs the hex value of every UTF-16 char of the whole source, so a code point above
        // 0xFFFF shows up as two values.
        for (int i = 0; i < source.length(); i++) {
            LogUtil.e(Integer.toHexString(source.charAt(i)));
        }

        // The byte length uses the platform default charset, so it can differ from the char length
        // printed beside it.
        LogUtil.e(source.toString() + " length： " + source.toString().length() + " ；bytes length： " + source.toString().getBytes().length);

        // The whole source is compared, not only the start..end slice; returning source rather
        // than null still accepts the text as given.
        return emojiSet.contains(source.toString()) ? "" : source;
    }

    private class CodePointRange {

        int start;
        int end;

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof CodePointRange)) {
                return super.equals(obj);
            }

            CodePointRange r = (CodePointRange) obj;
            if (r.start == start && r.end == end) {
                return true;
            }

            return super.equals(obj);
        }
    }
}
