/*
 * Rounds a view's corners, or clips it to a circle, and draws an optional stroke along the same
 * outline. init reads the styled attributes and allocates rect, path, region and paint, so it must
 * run first; onSizeChanged records the size and calls updatePath to rebuild path and region from
 * the padded bounds; draw then paints the stroke and erases what lies outside path.
 * updateDrawableState picks the stroke color for the view's current states and hands it back
 * through RoundedView.setStrokeColor.
 */
package app.ui.rounded;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.prisazo.platform.rclayout.R;

import java.util.ArrayList;

public class RoundCornerHelper {

    // 圆角值
    public float[] radii = new float[8];
    /**
     * When true, updatePath ignores radii and builds a circle instead.
     */
    public boolean roundAsCircle = false;
    /**
     * Whole view area set by onSizeChanged; updatePath and draw read only its width and height.
     */
    public RectF rect;
    // 圆角的path
    public Path path;
    public Region region;
    public boolean clipBackground;
    // 描边宽度
    public int strokeWidth;
    /**
     * Color draw paints the stroke with; init starts it at the color list's default, or white when
     * none is given.
     */
    public int strokeColor;
    public ColorStateList strokeColors;
    /**
     * Fallback for getColorForState when no entry of strokeColors matches the current states.
     */
    public int defaultStrokeColor;
    public boolean needsRefresh;
    public StateListener listener;
    /**
     * One Paint shared by all passes of draw; each pass sets the xfermode, color and style it
     * needs.
     */
    public Paint paint;

    /**
     * Only RoundedView instances are handled. For a list whose only entry is pressed mapped to
     * red, a pressed view gets red and any other gets defaultStrokeColor.
     */
    public void updateDrawableState(View view) {
        if (view instanceof RoundedView) {
            ArrayList<Integer> states = new ArrayList<>();

            if (view instanceof Checkable) {
                states.add(android.R.attr.state_checkable);
                if (((Checkable) view).isChecked()) {
                    states.add(android.R.attr.state_checked);
                }
            }
            if (view.isEnabled()) {
                states.add(android.R.attr.state_enabled);
            }
            if (view.isFocused()) {
                states.add(android.R.attr.state_focused);
            }
            if (view.isPressed()) {
                states.add(android.R.attr.state_pressed);
            }
            if (view.isHovered()) {
                states.add(android.R.attr.state_hovered);
            }
            if (view.isSelected()) {
                states.add(android.R.attr.state_selected);
            }
            if (view.isActivated()) {
                states.add(android.R.attr.state_activated);
            }
            if (view.hasWindowFocus()) {
                states.add(android.R.attr.state_window_focused);
            }
            // A null or non-stateful list leaves the stroke color untouched, so setStrokeColor is
            // called only when the color can vary by state.
            if (strokeColors != null && strokeColors.isStateful()) {
                int[] stateSet = new int[states.size()];
                for (int i = 0; i < states.size(); i++) {
                    stateSet[i] = states.get(i);
                }
                int color = strokeColors.getColorForState(stateSet, defaultStrokeColor);
                ((RoundedView) view).setStrokeColor(color);
            }
        }
    }

    public void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        roundAsCircle = typedArray.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        strokeColors = typedArray.getColorStateList(R.styleable.RCAttrs_stroke_color);
        if (strokeColors != null) {
            strokeColor = strokeColors.getDefaultColor();
            defaultStrokeColor = strokeColors.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        clipBackground = typedArray.getBoolean(R.styleable.RCAttrs_clip_background, false);
        // Each corner falls back to round_corner: round_corner of 8px with only top_left set to 0
        // gives radii 0,0,8,8,8,8,8,8.
        int defaultRadius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        int topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, defaultRadius);
        int topRightRadius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, defaultRadius);
        int bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, defaultRadius);
        int bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, defaultRadius);
        typedArray.recycle();
        // Path.addRoundRect takes x/y pairs clockwise from top-left, which is why bottom-right
        // fills slots 4 and 5 before bottom-left in 6 and 7.
        this.radii[0] = this.radii[1] = topLeftRadius;
        this.radii[2] = this.radii[3] = topRightRadius;
        this.radii[4] = this.radii[5] = bottomRightRadius;
        this.radii[6] = this.radii[7] = bottomLeftRadius;
        this.rect = new RectF();
        this.path = new Path();
        this.region = new Region();
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setAntiAlias(true);
    }

    public void draw(Canvas canvas) {
        if (strokeWidth > 0) {
            // DST_OUT first erases what lies under the stroke band, then SRC_OVER paints
            // strokeColor there, so a translucent stroke color shows as itself rather than mixed
            // with the content below.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            // The width of the paint is doubled because half of the width is covered by the filling paint. So the final width is the given value
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
        // clear the part outside the path
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Up to API 27 the fill is drawn with DST_IN over path itself; later versions draw with
        // DST_OUT over the view rectangle minus path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path temPath = new Path();
            temPath.addRect(0, 0, (int) rect.width(), (int) rect.height(), Path.Direction.CW);
            temPath.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(temPath, paint);
        }
    }

    /**
     * Must follow init, which allocates rect and path; until this runs, rect is empty and draw has
     * no outline to use.
     */
    public void onSizeChanged(View view, int w, int h) {
        rect.set(0, 0, w, h);
        updatePath(view);
    }

    public void updatePath(View view) {
        int w = (int) rect.width();
        int h = (int) rect.height();
        // The outline area is the view minus its padding; the circle center below still uses the
        // unpadded size.
        RectF rectF = new RectF();
        rectF.left = view.getPaddingLeft();
        rectF.top = view.getPaddingTop();
        rectF.right = w - view.getPaddingRight();
        rectF.bottom = h - view.getPaddingBottom();
        path.reset();
        if (roundAsCircle) {
            // Half the shorter padded side: a 100x60 padded area gives radius 30.
            float radius = rectF.width() >= rectF.height() ? rectF.height() / 2 : rectF.width() / 2;
            // Integer division truncates the center, so a width of 101 gives x of 50; with uneven
            // padding the circle stays centered on the whole view, not the padded area.
            PointF centerPoint = new PointF(w / 2, h / 2);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                path.addCircle(centerPoint.x, centerPoint.y, radius, Path.Direction.CW);
                // extend the path bounds to the whole view
                path.moveTo(0, 0);
                path.moveTo(w, h);
            } else {
                // addCircle still centers on centerPoint.y, since top plus radius equals it; the
                // preceding moveTo adds the point at the padded left edge and the circle's top to
                // the path.
                float left = rectF.left;
                float top = centerPoint.y - radius;
                path.moveTo(left, top);
                path.addCircle(centerPoint.x, top + radius, radius, Path.Direction.CW);
            }
        } else {
            path.addRoundRect(rectF, radii, Path.Direction.CW);
        }
        Region rgn = new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        region.setPath(path, rgn);
    }

    public interface StateListener {
        void onChanged(View view, boolean hasChanged);
    }
}
