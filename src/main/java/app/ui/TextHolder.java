/*
 * Holds one text string fixed at construction; there is no setter.
 */
package app.ui;

public class TextHolder {
    private String text;

    public TextHolder(String text) {

        this.text = text;
    }

    public String getText() {
        return text;
    }
}
