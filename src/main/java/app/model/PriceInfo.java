package app.model;

/**
 * All three are text fields that start as empty strings, not null.
 */
public class PriceInfo
{
    public String originalPrice = "";
    public String currency = "";
    public String discount = "";

}
