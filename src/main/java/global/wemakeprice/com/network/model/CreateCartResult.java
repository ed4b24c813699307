/*
 * Result of cart creation, carrying only an id string.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;

@Data
public class CreateCartResult {
    private String id;
}
