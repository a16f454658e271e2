/*
 * Contract for a source of CardView items indexed by position, with a settable maximum elevation
 * factor.
 */
package com.brivetor.lib_common.exit.viewpager;

import androidx.cardview.widget.CardView;

interface CardAdapter {

    int getCount();

    CardView getCardViewAt(int position);

    int getMaxElevationFactor();

    public void setMaxElevationFactor(int maxElevationFactor);
}
