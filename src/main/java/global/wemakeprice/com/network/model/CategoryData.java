/*
 * Category entry; the fields are package-private, but Lombok still generates public accessors.
 */
package global.wemakeprice.com.network.model;

import lombok.Data;

@Data
public class CategoryData {
    String name;
    String id;
    String imgUrl;
}
