/*
 * Mutable title, id and description holder. The fields are public, so they can change without
 * going through the setters, and no value is checked.
 */
package model;

public class ProductInfo {

    public String title;
    public String id;
    public String description;

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
