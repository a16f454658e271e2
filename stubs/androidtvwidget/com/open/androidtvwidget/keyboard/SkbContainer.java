// Stand-in for the androidtvwidget library's soft keyboard view (com.open.androidtvwidget.keyboard.SkbContainer),
// not served by any registry: reads a key layout from res/xml (<row><key code label/></row>), draws the keys as a
// grid, moves the selection with the D-pad and reports a confirmed key (delete = KEYCODE_DEL) to its listener.
package com.open.androidtvwidget.keyboard;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SkbContainer extends View {
    private final List<List<SoftKey>> rows = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SoftKeyBoardListener listener;
    private int row = -1;
    private int col = -1;

    public SkbContainer(Context context) {
        this(context, null);
    }

    public SkbContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSkbLayout(int xmlId) {
        rows.clear();
        try (XmlResourceParser p = getResources().getXml(xmlId)) {
            for (int e = p.getEventType(); e != XmlResourceParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlResourceParser.START_TAG && "row".equals(p.getName())) {
                    rows.add(new ArrayList<>());
                } else if (e == XmlResourceParser.START_TAG && "key".equals(p.getName()) && !rows.isEmpty()) {
                    rows.get(rows.size() - 1).add(new SoftKey(Integer.parseInt(p.getAttributeValue(null, "code")),
                            p.getAttributeValue(null, "label")));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("bad keyboard layout", e);
        }
        invalidate();
    }

    public void setOnSoftKeyBoardListener(SoftKeyBoardListener listener) {
        this.listener = listener;
    }

    public void setMoveSoftKey(boolean move) {
    }

    public void setMoveDuration(int duration) {
    }

    public void setSelectSofkKeyFront(boolean front) {
    }

    public void setDefualtSelectKey(int row, int col) {
        if (row < rows.size() && col < rows.get(row).size()) {
            this.row = row;
            this.col = col;
        }
        invalidate();
    }

    public SoftKey getSelectKey() {
        return row < 0 ? null : rows.get(row).get(col);
    }

    /** Selects the given key; null clears the selection. */
    public void setKeySelected(SoftKey key) {
        row = col = -1;
        for (int r = 0; key != null && r < rows.size(); r++) {
            int c = rows.get(r).indexOf(key);
            if (c >= 0) {
                row = r;
                col = c;
            }
        }
        invalidate();
    }

    public boolean onSoftKeyDown(int keyCode, KeyEvent event) {
        if (rows.isEmpty()) {
            return false;
        }
        if (row < 0) {
            setDefualtSelectKey(0, 0);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (col == 0) return false;
                col--;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (col == rows.get(row).size() - 1) return false;
                col++;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (row == 0) return false;
                row--;
                col = Math.min(col, rows.get(row).size() - 1);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (row == rows.size() - 1) return false;
                row++;
                col = Math.min(col, rows.get(row).size() - 1);
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                SoftKey key = getSelectKey();
                if (listener != null) {
                    if (key.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                        listener.onDelete(key);
                    } else {
                        listener.onCommitText(key);
                    }
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
                if (listener != null) listener.onBack(getSelectKey());
                return true;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    public boolean onSoftKeyUp(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rows.isEmpty()) return;
        float h = getHeight() / (float) rows.size();
        paint.setTextSize(h * 0.45f);
        for (int r = 0; r < rows.size(); r++) {
            float w = getWidth() / (float) rows.get(r).size();
            for (int c = 0; c < rows.get(r).size(); c++) {
                boolean selected = r == row && c == col;
                paint.setColor(selected ? Color.rgb(255, 160, 0) : Color.argb(60, 255, 255, 255));
                canvas.drawRect(c * w + 2, r * h + 2, (c + 1) * w - 2, (r + 1) * h - 2, paint);
                paint.setColor(Color.WHITE);
                canvas.drawText(rows.get(r).get(c).getKeyLabel(), c * w + w / 2, r * h + h * 0.65f, paint);
            }
        }
    }
}
