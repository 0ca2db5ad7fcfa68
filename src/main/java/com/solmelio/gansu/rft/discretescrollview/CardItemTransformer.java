package com.solmelio.gansu.rft.discretescrollview;

import android.view.View;

/**
 * Scales each card by its distance from the centre: the centred card is full size and a card one
 * slot away is at minScale (between them the scale goes linearly).
 */
public class CardItemTransformer {

    private float minScale = 0.8f;

    private CardItemTransformer() {
    }

    /**
     * @param position the card's offset from the centre in card widths: 0 centred, -1 left, 1 right.
     */
    public void transformItem(View item, float position) {
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (1f - minScale) * closeness;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final CardItemTransformer transformer = new CardItemTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public CardItemTransformer build() {
            return transformer;
        }
    }
}
