/*
 * A custom view that draws a list of strings, from a resource array or setLetters, either as one
 * row (columnCount 1) or as a grid of columnCount columns. The constructor reads colours, column
 * count, array ids, padding and text size from attributes, then builds the paint and loads the
 * letter and spacing arrays. onDraw derives text size and baselines from the view size and places
 * each string left to right with a per-index gap. It colours each string by focus and selection
 * and draws a background behind the selected one while the view has focus. onKeyDown moves
 * currentIndex: in a row, left and right wrap around; in a grid, arrow keys move cell by cell, and
 * at an edge the key is handed to OnFocusOutListener.
 */
package com.brivetor.libsearch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.brivetor.lib_common.R;

import io.reactivex.annotations.Nullable;

/**
 *
 * TV手机通用的A-Z列表选择器控件
 */
public class LetterIndexView extends View {


    private static final String TAG = "LetterIndexView";
    /**
     * Fallbacks used by readAttributes when the XML omits the colour attributes; the selected
     * colour also serves as the focused-selected fallback.
     */
    private static final int DEFAULT_TEXT_COLOR = -2130706433;
    private static final int SELECTED_TEXT_COLOR = -16733978;


    //焦点状态默认字母颜色
    private static final int FOCUSED_DEFAULT_COLOR = -1;//Color.WHITE

    //焦点状态下选中的字母颜色
    private static final int FOCUSED_SELECTED_COLOR = SELECTED_TEXT_COLOR;

    // 索引文本画笔
    private Paint paint;
    //选中字母背景
    private Drawable selectedBackground;
    //选中字母背景的左右Padding值
    private float selectedPaddingH;
    //选中字母背景的上下Padding值
    private float selectedPaddingV;
    //文字间隔
    private final TypedArray spaces;
    //默认文字颜色
    private int defaultColor;
    //选中文字颜色
    private int selectedColor;
    //焦点状态下默认字母颜色
    private int focusedDefaultColor;
    //焦点状态下选中的字母颜色
    private int focusedSelectedColor;
    //布局的列数
    private int columnCount;

    private OnLetterChangedListener listener;

    private OnFocusOutListener focusOutListener;
    // 字母列表
    private String[] letters;
    //存有字母的数组的id
    private int lettersArrayId;
    //设置空格数的数组的id
    private int spaceArrayId;


    //当前选中的索引值
    private int currentIndex = 0;

    //字体大小
    private float letterTextSize;
    //字母的基线
    private float baselineY;

    /**
     * Static, so shared by all instances and overwritten on every call of drawSelectionBackground;
     * it only carries text bounds within that call.
     */
    private static final Rect textBoundsRect = new Rect();
    /**
     * True only while onDraw runs; onKeyDown just logs it.
     */
    private boolean isDrawing;


    /**
     * 创建的时候
     *
     * @param context
     */
    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before initPaint, which reads defaultColor, and before the resources are
        // loaded, since the array ids come from the attributes.
        readAttributes(attrs);
        initPaint();

        letters = context.getResources().getStringArray(lettersArrayId);
        // Holds one dimension per letter index; onDraw reads it with a 60 px fallback for indexes
        // the array lacks.
        spaces = context.getResources().obtainTypedArray(spaceArrayId);
    }

    /**
     * The box is the text bounds moved to the letter's x and baseline, grown by the paddings on
     * each side. Bounds (2,-30,22,0) with x 100, baseline 40 and paddings 8/7 give width 20 and
     * height 30, so the box is left 94, top 3, right 130, bottom 47.
     */
    private void drawSelectionBackground(int position, Canvas canvas, String letter, float xCoordinate) {
        if (position == currentIndex && selectedBackground != null && hasFocus()) {
            paint.getTextBounds(letter, 0, letter.length(), textBoundsRect);
            int width = textBoundsRect.right - textBoundsRect.left;
            int height = textBoundsRect.bottom - textBoundsRect.top;

            int left = (int) (textBoundsRect.left + xCoordinate - selectedPaddingH);
            int top = (int) (baselineY + textBoundsRect.top - selectedPaddingV);
            int right = (int) (width + left + selectedPaddingH * 2);
            int bottom = (int) (top + selectedPaddingV * 2 + height);

            selectedBackground.setBounds(left, top, right, bottom);

            selectedBackground.draw(canvas);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LetterIndexView);
        defaultColor = ta.getColor(R.styleable.LetterIndexView_default_text_color, DEFAULT_TEXT_COLOR);
        columnCount = ta.getInt(R.styleable.LetterIndexView_column_number, 1);
        selectedColor = ta.getColor(R.styleable.LetterIndexView_selected_text_color, SELECTED_TEXT_COLOR);
        focusedDefaultColor = ta.getColor(R.styleable.LetterIndexView_focused_default_text_color, FOCUSED_DEFAULT_COLOR);
        focusedSelectedColor = ta.getColor(R.styleable.LetterIndexView_focused_selected_text_color, FOCUSED_SELECTED_COLOR);

        lettersArrayId = ta.getResourceId(R.styleable.LetterIndexView_arrayId, R.array.artist_letter_list);
        spaceArrayId = ta.getResourceId(R.styleable.LetterIndexView_spaceArrayId, R.array.artist_letter_space_list);
        selectedPaddingH = ta.getDimension(R.styleable.LetterIndexView_selected_back_ground_padding_horizontal, 8f);
        selectedPaddingV = ta.getDimension(R.styleable.LetterIndexView_selected_back_ground_padding_vertical, 7f);
        selectedBackground = ta.getDrawable(R.styleable.LetterIndexView_selected_back_ground);

        // 0 means no fixed size; onDraw then derives the size from getLetterSize.
        letterTextSize = ta.getDimension(R.styleable.LetterIndexView_letter_textSize, 0f);

        // The attributes have all been copied into fields, so the TypedArray can be recycled here.
        ta.recycle();
    }

    private void initPaint() {
        paint = new Paint();
        // 抗锯齿
        paint.setAntiAlias(true);
            /*
            * Paint.Align.LEFT: 左对齐,绘制的文字以起始点为左边界进行绘制.
            * Paint.Align.RIGHT: 右对齐,绘制的文字以起始点为右边界进行绘制.
            * Paint.Align.CENTER: 居中,绘制的文字以起始点为中心点进行绘制
            * */
        paint.setTextAlign(Paint.Align.LEFT);
        // 设置索引文本颜色
        paint.setColor(defaultColor);
    }

    /**
     * 上下键移动的时候需要加间隔 不能按1
     *
     * @param event
     * @return
     */
    private boolean handleDirectionKey(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    moveIndex(Gravity.TOP);
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    moveIndex(Gravity.BOTTOM);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    moveIndex(Gravity.START);
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    moveIndex(Gravity.END);
                    return true;
            }
        }
        return false;
    }

    @Nullable
    private Boolean handleHorizontalKey(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) || (keyCode == KeyEvent.KEYCODE_SOFT_RIGHT)) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            moveIndex(Gravity.END);

            invalidate();

            return (true);
        } else if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) || (keyCode == KeyEvent.KEYCODE_SOFT_LEFT)) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            // 左移
            moveIndex(Gravity.START);
            invalidate();

            return (true);

        }
        return null;
    }

    private void moveIndex(int gravity) {
        // Grid moves are not clamped here. onKeyDown calls this only when isAtEdge is false, which
        // keeps the result inside the array.
        if (columnCount > 1) {
            switch (gravity) {
                case Gravity.BOTTOM:
                    currentIndex += columnCount;
                    break;
                case Gravity.TOP:
                    currentIndex -= columnCount;
                    break;
                case Gravity.START:
                    currentIndex--;
                    break;
                case Gravity.END:
                    currentIndex++;
                    break;
            }
        } else {
            // Row mode wraps around: with 26 letters, index 25 moving END becomes 26 and wraps to
            // 0, and index 0 moving START becomes -1 and wraps to 25.
            currentIndex = gravity == Gravity.END ? currentIndex + 1 : currentIndex - 1;
            // 循环移动
            if (currentIndex < 0) {
                currentIndex = letters.length - 1;
            }
            currentIndex = currentIndex > letters.length - 1 ? 0 : currentIndex;
        }
        // The listener receives the new letter after every move, including wrap-arounds.
        if (listener != null) {
            listener.onLetterChanged(letters[currentIndex]);
        }
    }

    //A-Z 焦点吐出逻辑：判断当前索引是否处于边缘
    private boolean isAtEdge(int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    return currentIndex <= columnCount - 1;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    return currentIndex >= letters.length - columnCount;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    return currentIndex % columnCount == 0;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    return currentIndex % columnCount == columnCount - 1 || currentIndex >= letters.length - 1;
            }
        }
        return false;
    }

    /**
     * In grid mode the width is shared by the columns. In row mode it is shared by the total
     * character count of all strings: 26 one-letter strings across 520 px give 20 px each.
     */
    private float getLetterSize() {
        int divisor;
        if (columnCount > 1) {
            divisor = columnCount;
        } else {
            int letterNum = 0;
            for (String str : letters) {
                letterNum += str.length();
            }
            divisor = letterNum;
        }

        int width = getWidth() - getPaddingLeft() - getPaddingRight(); //左右边距需要减去
        return (float) width / divisor;
    }

    /**
     * 控制每一个字母的颜色
     *
     * @param index
     */
    private void setPaintColor(int index) {
        // Four colours: selected or not, each in a focused and an unfocused variant, chosen with
        // isFocused().
        if (index == currentIndex) {
            if (isFocused()) {
                paint.setColor(focusedSelectedColor);
            } else {
                paint.setColor(selectedColor);
            }
        } else {
            if (isFocused()) {
                paint.setColor(focusedDefaultColor);
            } else {
                paint.setColor(defaultColor);
            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * currentIndex must lie inside letters, otherwise the array access throws.
     */
    public String getCurrentLetter() {
        return letters[currentIndex];
    }

    /**
     * When a View wants to draw to the screen, it's draw() method is called. The
     * parameter you get is the Canvas the view is allowed to draw to
     */
    @Override
    protected void onDraw(Canvas canvas) {
        isDrawing = true;
        super.onDraw(canvas);
        float letterSize = getLetterSize();
        // The default text size is 6/11 of the letter cell; a 20 px cell gives about 10.9 px.
        float textSize = letterTextSize == 0f ? letterSize * 6f / 11f : letterTextSize;
        // 设置字体大小
        paint.setTextSize(textSize);

        if (columnCount == 1) {
            // Centres one line vertically: height 60 with text 20 gives (60-20)/2 + 20 = 40.
            baselineY = (getHeight() - textSize) / 2f + textSize;
        }

        int lineCount = 0;
        float baseX = 0;
        int per;
        if (columnCount == 1) {
            per = 0;
        } else {
            // per is first the number of rows, then the row height. 26 letters in 6 columns give 5
            // rows, and on a 300 px view a 60 px row. The first baseline is at 40, and each later
            // row adds 60.
            per = (int) Math.ceil((float) letters.length / columnCount);
            per = (int) Math.ceil((float) getHeight() / per);
            baselineY = per * 2 / 3f;
        }

        for (int i = 0; i < letters.length; i++) {
            // Every columnCount items start a new row: the baseline moves down one row height
            // (except for the first row), and x restarts at 0.
            if (columnCount > 1 && i % columnCount == 0) {
                lineCount++;
                if (lineCount > 1) {
                    baselineY += per;
                }
                baseX = 0;
            }
            //x坐标逐个计算
            String letter = letters[i];
            float letterStart = baseX + getPaddingLeft();
            // The gap stored at index i is added after item i, so it sets where the next item
            // starts.
            baseX += letter.length() * textSize + spaces.getDimension(i, 60);

            // 如果将当前位置设置选中，设置选中画笔属性
            setPaintColor(i);
            //绘制选定的文本的背景
            drawSelectionBackground(i, canvas, letter, letterStart);
            //根据文本区域将文本绘制到画布中上显示
            canvas.drawText(letters[i], letterStart, baselineY, paint);

        }
        isDrawing = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.d(TAG, "onKeyDown: isDrawing " + isDrawing);
        }

        // Row mode handles only horizontal keys itself; any other key goes to super.
        if (columnCount == 1) {
            Boolean handleHorizontalKey = handleHorizontalKey(keyCode, event);
            if (handleHorizontalKey != null) return handleHorizontalKey;
        } else {
            // At an edge the listener's answer becomes the result; without a listener the key
            // falls through to super.
            if (isAtEdge(keyCode, event)) {
                if (focusOutListener != null) {
                    return focusOutListener.onFocusOut(currentIndex, keyCode);
                }
            } else {
                if (handleDirectionKey(keyCode, event)) {
                    invalidate();
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Changes the selection without redrawing or notifying the listener; setSelected also posts a
     * redraw.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * 非焦点时的默认颜色
     *
     * @param color
     */
    public void setNormalColor(int color) {
        this.defaultColor = color;
    }

    /**
     * 设置所有字母的显示t
     *
     * @param letters
     */
    public void setLetters(final String[] letters) {
        // Replaces the strings without redrawing; spacing stays indexed by position through the 60
        // px fallback.
        this.letters = letters;
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setListener(OnLetterChangedListener listener) {
        // Sets the same field as setOnLetterChangedListener; the later call wins.
        this.listener = listener;
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setOnLetterChangedListener(final OnLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setOnFocusOutListener(OnFocusOutListener listener) {
        this.focusOutListener = listener;
    }

    /**
     * 当前被选中的字母的索引
     *
     * @param index 选中项的索引值
     */
    public void setSelected(int index) {
        currentIndex = index;
        // postInvalidate schedules the redraw and can be called from a thread other than the UI
        // thread.
        postInvalidate();
    }

    interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    //当前焦点已经焦点是最边缘时调用
    public interface OnFocusOutListener {
        /**
         * The returned value becomes onKeyDown's result, so returning true consumes the edge key.
         */
        boolean onFocusOut(int index, int keyCode);
    }


}
