package tv.prisazo.cn.libfocuslayout.leanback;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The TV focus library's grid view base: a RecyclerView laid out by a
 * PrisazoGridLayoutManager in the given orientation.
 */
public abstract class PrisazoBaseGridView extends RecyclerView {
    PrisazoBaseGridView(Context context, AttributeSet attrs, int defStyle, int orientation) {
        super(context, attrs, defStyle);
        setLayoutManager(new PrisazoGridLayoutManager(context, orientation));
    }
}
