/*
 * Context-initialised source of ProductInfo records, with hasMore telling whether further records
 * remain.
 */
package services;

import java.util.List;

import model.ProductInfo;

public interface RecordSource extends Initializable {

    List<ProductInfo> getRecords();

    boolean hasMore();
}
