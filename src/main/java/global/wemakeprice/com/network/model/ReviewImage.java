/*
 * Describes one review image: full and thumbnail paths plus integer width and height.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;

@Data
public class ReviewImage {
    private String path;
    private String thumbnailPath;
    private int width;
    private int height;
}
