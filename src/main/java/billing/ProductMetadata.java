/*
 * Immutable record of a store product's localized title, description, price text, numeric price
 * and ISO currency code. Its fields are final and set once in the constructor, and toString lists
 * them all for logging.
 */
package billing;

import java.math.BigDecimal;

/**
 * Class containing product definition (actually immutable).
 */
public class ProductMetadata {

    final public String isoCurrencyCode;
    final public String localizedDescription;
    final public String localizedPriceString;
    final public String localizedTitle;
    final public BigDecimal localizedPrice;

    public ProductMetadata(String localizedPriceString, String localizedTitle,
                           String localizedDescription, String isoCurrencyCode,
                           BigDecimal localizedPrice) {
        // Only the price string is normalized: null becomes an empty string, while the other
        // fields keep null if they are passed null.
        this.localizedPriceString = localizedPriceString == null ? "" : localizedPriceString;
        this.localizedTitle = localizedTitle;
        this.localizedDescription = localizedDescription;
        this.isoCurrencyCode = isoCurrencyCode;
        this.localizedPrice = localizedPrice;
    }

    @Override
    public String toString() {
        return "{"
                + "ProductMetadata: "
                + "localizedPriceString = " + localizedPriceString
                + ", "
                + "localizedTitle = " + localizedTitle
                + ", "
                + "localizedDescription = " + localizedDescription
                + ", "
                + "isoCurrencyCode = " + isoCurrencyCode
                + ", "
                + "localizedPrice = " + localizedPrice
                + ", "
                + "}";
    }
}
