// Stand-in for the androidtvwidget library's keyboard listener (com.open.androidtvwidget.keyboard), not served by
// any registry: what an SkbContainer reports for a confirmed key.
package com.open.androidtvwidget.keyboard;

public interface SoftKeyBoardListener {
    void onCommitText(SoftKey softKey);

    void onDelete(SoftKey softKey);

    void onBack(SoftKey softKey);
}
