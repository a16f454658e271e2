/*
 * Plain data holder for one list entry, with public fields and no logic.
 */
package ads.mplus;

public class ItemInfo {

    public int type;
    public String title;
    public String cover;
    public String summary;
    public int duration;
    public String url;
    public String author;
}
