// Stand-in for the androidtvwidget library's keyboard key (com.open.androidtvwidget.keyboard.SoftKey), not served
// by any registry: one key of an SkbContainer layout, with its key code and label.
package com.open.androidtvwidget.keyboard;

public class SoftKey {
    final int code;
    final String label;

    SoftKey(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getKeyLabel() {
        return label;
    }

    public int getKeyCode() {
        return code;
    }
}
