/*
 * Holds one review's fields plus its image list and tag strings, with getters, setters, equals,
 * hashCode and toString generated by Lombok.
 */
package global.wemakeprice.com.network.model;

import java.util.List;

import lombok.Data;

@Data
public class ReviewData {
    private int reviewId;
    private String productId;
    private int customerId;
    private String contents;
    private String productName;
    private String optionName;
    private String createdAt;
    private String customerName;
    /**
     * Lombok names this boolean's accessors isMine() and setMine().
     */
    private boolean isMine;
    private List<ReviewImage> reviewImages;
    private List<String> tags;
}
