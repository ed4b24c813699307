/*
 * Holds an email and two integer counts, with Lombok-generated accessors and equality.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class CustomerInfo {
    private String email;
    private int ordercheckCnt;
    private int shippingCnt;
}
