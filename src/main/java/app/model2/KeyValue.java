/*
 * Mutable string pair; the no-argument constructor starts both fields as empty strings, not null.
 */
package app.model2;

public class KeyValue {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue() {
        key = "";
        value = "";
    }
}
