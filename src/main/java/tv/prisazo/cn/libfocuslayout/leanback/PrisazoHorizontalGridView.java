package tv.prisazo.cn.libfocuslayout.leanback;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The TV focus library's horizontal grid view.
 */
public class PrisazoHorizontalGridView extends PrisazoBaseGridView {
    public PrisazoHorizontalGridView(Context context) {
        this(context, null);
    }

    public PrisazoHorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrisazoHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, HORIZONTAL);
    }
}
