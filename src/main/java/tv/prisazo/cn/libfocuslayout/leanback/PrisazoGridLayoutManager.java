package tv.prisazo.cn.libfocuslayout.leanback;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The TV focus library's grid layout manager (a fork of leanback's GridLayoutManager,
 * which leanback keeps final and package-private), built on recyclerview's GridLayoutManager. As in
 * leanback, focus may leave the grid through its first or last row only where setFocusOutAllowed
 * allows it.
 */
public class PrisazoGridLayoutManager extends GridLayoutManager {
    private boolean focusOutFront;
    private boolean focusOutEnd;

    public PrisazoGridLayoutManager(Context context, int orientation) {
        super(context, 1, orientation, false);
    }

    public void setFocusOutAllowed(boolean throughFront, boolean throughEnd) {
        focusOutFront = throughFront;
        focusOutEnd = throughEnd;
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        View item = findContainingItemView(focused);
        if (item == null) return null;
        boolean vertical = getOrientation() == VERTICAL;
        int position = getPosition(item);
        int span = getSpanCount();
        if (direction == (vertical ? View.FOCUS_UP : View.FOCUS_LEFT)) {
            return !focusOutFront && position < span ? focused : null;
        }
        if (direction == (vertical ? View.FOCUS_DOWN : View.FOCUS_RIGHT)) {
            int lastRowStart = (getItemCount() - 1) / span * span;
            return !focusOutEnd && position >= lastRowStart ? focused : null;
        }
        return null;
    }
}
