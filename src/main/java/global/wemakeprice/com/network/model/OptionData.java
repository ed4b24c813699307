/*
 * Holds one option's quantity, type, title, two prices as strings, image URL and child options of
 * the same class.
 */
package global.wemakeprice.com.network.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class OptionData {
    private int qty;
    private String typeId;
    private String title;
    private String priceUsd;
    private String priceCny;
    private String imgUrl;
    /**
     * Lombok's equals and hashCode include this list, so two options are equal only when their
     * whole option trees match.
     */
    private List<OptionData> options;
}
