/*
 * Mutable wrapper around a single key string, set at construction and replaceable later.
 */
package app.ui;

public class KeyHolder {
    private String key;

    public KeyHolder(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
