package com.solmelio.gansu.core.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.news.EmoticonsResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Comment emoticons. A comment carries at most one emoticon, as a trailing tag "[//name.png]"
 * (see StringUtils2.extractEmoticon). Parsing shows that emoticon in the given image view (or
 * hides the view when there is none) and returns the text without the tag.
 */
public class EmojiParser {

    private static volatile EmojiParser instance;

    /** tag -> drawable */
    private final Map<String, Integer> emoticons = new LinkedHashMap<>();

    private EmojiParser() {
        int[] res = {R.drawable.core_emoticon_1, R.drawable.core_emoticon_2, R.drawable.core_emoticon_3,
                R.drawable.core_emoticon_4, R.drawable.core_emoticon_5, R.drawable.core_emoticon_6,
                R.drawable.core_emoticon_7, R.drawable.core_emoticon_8};
        for (int i = 0; i < res.length; i++) {
            emoticons.put("[//emoticon_" + (i + 1) + ".png]", res[i]);
        }
    }

    public static EmojiParser getInstance() {
        if (instance == null) {
            synchronized (EmojiParser.class) {
                if (instance == null) {
                    instance = new EmojiParser();
                }
            }
        }
        return instance;
    }

    /**
     * The emoticons offered in the comment box, in display order; ids is the drawable.
     */
    public List<EmoticonsResponse> getEmoticons() {
        List<EmoticonsResponse> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : emoticons.entrySet()) {
            EmoticonsResponse response = new EmoticonsResponse();
            response.setName(e.getKey());
            response.setIds(e.getValue());
            list.add(response);
        }
        return list;
    }

    /**
     * Shows the emoticon of the tag in the view; an unknown or empty tag hides it.
     */
    public void loadEmoticon(ImageView imageView, String tag) {
        if (imageView == null) {
            return;
        }
        Integer res = TextUtils.isEmpty(tag) ? null : emoticons.get(tag);
        if (res == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(res);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @return the text without its trailing emoticon tag ("" for null)
     */
    public String parseEmotion(ImageView imageView, String text) {
        if (text == null) {
            loadEmoticon(imageView, null);
            return "";
        }
        String tag = StringUtils2.extractEmoticon(text);
        loadEmoticon(imageView, tag);
        if (TextUtils.isEmpty(tag)) {
            return text;
        }
        return text.substring(0, text.length() - tag.length());
    }

    public String parse(ImageView imageView, String text) {
        return parseEmotion(imageView, text);
    }

    public String parseEmoji(ImageView imageView, String text) {
        return parseEmotion(imageView, text);
    }
}
