package tv.prisazo.cn.libfocuslayout.leanback;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The TV focus library's vertical grid view.
 */
public class PrisazoVerticalGridView extends PrisazoBaseGridView {
    public PrisazoVerticalGridView(Context context) {
        this(context, null);
    }

    public PrisazoVerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrisazoVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, VERTICAL);
    }

    public void setNumColumns(int numColumns) {
        ((PrisazoGridLayoutManager) getLayoutManager()).setSpanCount(numColumns);
    }
}
