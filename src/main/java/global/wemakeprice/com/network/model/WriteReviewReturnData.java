/*
 * Carries a written review's id and a string-to-string map of image upload results.
 */
package global.wemakeprice.com.network.model;

import java.util.Map;

import lombok.Data;

@Data
public class WriteReviewReturnData {
    private int reviewId;
    private Map<String, String> uploadImageResults;
}
