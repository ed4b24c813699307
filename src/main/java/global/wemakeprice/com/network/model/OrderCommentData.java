/*
 * Pairs a comment with a boxed Long creation value, which can be null; Lombok supplies accessors.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class OrderCommentData {
    private Long createdAt;
    private String comment;
}
