/*
 * Adapter-side contract that ShadowTransformer reads: card views by position, the page count and
 * the elevation.
 */
package com.brivetor.lib_common.exit.viewpager;

import androidx.cardview.widget.CardView;

interface CardItemProvider {
    CardView getCardView(int position);

    int getCount();

    void setElevation(int elevation);

    int getElevation();
}
