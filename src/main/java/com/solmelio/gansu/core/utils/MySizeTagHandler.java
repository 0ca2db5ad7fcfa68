/*
 * Applies an absolute text size to text wrapped in a custom mysize tag when HTML is converted to
 * spans. On an opening tag, handleTag reads the tag's attributes through reflection, then pushes
 * the current output length and the font-size value onto two stacks. On the closing tag it pops
 * both and sets an AbsoluteSizeSpan over the text in between, so nested tags keep their own
 * ranges.
 */
package com.solmelio.gansu.core.utils;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedList;

import org.xml.sax.XMLReader;

/**
 * mysize标签实现
 * 例：<mysize font-size="36px">ghghghghghghh</mysize>   单位为dp
 */

public class MySizeTagHandler implements Html.TagHandler {

    /**
     * Attributes of the tag being handled, cleared on each opening tag.
     */
    final HashMap<String, String> attributes = new HashMap<>();
    private int startOffset = 0;
    private int endOffset = 0;
    private final ArrayDeque<Integer> startOffsets = new ArrayDeque<>();
    private final LinkedList<String> fontSizes = new LinkedList<>();

    /**
     * Rounds to the nearest pixel: 36 dp at density 2.75 gives 36 × 2.75 + 0.5 = 99.5, truncated
     * to 99.
     */
    public static int dpToPx(float dpValue) {
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void readAttributes(final XMLReader xmlReader) {
        try {
            // Reaches into private fields of the reader for the current element's attributes. The
            // code takes slot 1 of each five-slot group in data as the name and slot 4 as the
            // value, so two attributes read indexes 1 and 4, then 6 and 9. Any reflection failure
            // is ignored and attributes stays as it was.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);

            for (int i = 0; i < len; i++)
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void handleTag(final boolean opening, final String tag, Editable output, final XMLReader xmlReader) {
        if (tag.toLowerCase().equals("mysize")) {
            if (opening) attributes.clear();
            readAttributes(xmlReader);
            if (opening) {
                startOffset = output.length();
                startOffsets.push(startOffset);
                fontSizes.push(attributes.get("font-size"));
            } else {
                // With nested tags, the stacks return the innermost open tag's start and size. If
                // the size stack is empty, the attributes just read are used instead.
                if (!startOffsets.isEmpty()) startOffset = startOffsets.pop();
                endOffset = output.length();
                String fontSize = fontSizes.isEmpty() ? attributes.get("font-size") : fontSizes.pop();
                try {
                    if (!TextUtils.isEmpty(fontSize)) {
                        // "36px" becomes "36". A missing or non-numeric size makes parseInt throw,
                        // so no span is set.
                        fontSize = fontSize.split("px")[0];
                    }
                    output.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(Integer.parseInt(fontSize))),
                            startOffset, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
