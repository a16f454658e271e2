/*
 * Text view that can report whether its whole text, measured as one line with the view's paint, is
 * wider than the space between its horizontal paddings.
 */
package com.brivetor.lib_common.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class EllpsizeTextView extends AppCompatTextView {
  public EllpsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public EllpsizeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EllpsizeTextView(Context context) {
    super(context);
  }

  public boolean isEllipsize(){
    return false;
  }

  /**
   * Calls measure with unspecified width and height, then compares the paint width of the full
   * text against getWidth minus the horizontal padding. For example, text measuring 420 px in a
   * view 400 px wide with 10 px padding on each side gives 420 > 380, so it returns true.
   */
  public boolean isOverFlowed() {
    Paint paint = getPaint();
    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    measure(widthMeasureSpec, heightMeasureSpec);
    // The text is measured as a single run, so line breaks and wrapping are not taken into
    // account.
    float width = paint.measureText(getText().toString());

    Log.d("EllipsizeTextView", heightMeasureSpec + "~~~~" + getAvailableHeight());
    return width > getAvailableWidth();
  }

  /**
   * Uses the laid-out width from getWidth, so it is 0 before the first layout pass and any
   * non-empty text then counts as overflowed.
   */
  private int getAvailableWidth() {
    return getWidth() - getPaddingLeft() - getPaddingRight();
  }

  private int getAvailableHeight() {
    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    measure(widthMeasureSpec, heightMeasureSpec);

    Log.d("EllipsizeTextView", heightMeasureSpec + "~~~~" + widthMeasureSpec);
    return heightMeasureSpec;
  }

}
