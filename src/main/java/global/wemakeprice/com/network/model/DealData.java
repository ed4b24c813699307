package global.wemakeprice.com.network.model;

import lombok.Data;

/**
 * A product row as the built callers read it: a cart line (JsonHandler) and an ordered item to
 * review (the review writing screen).
 */
@Data
public class DealData {
    private String productId;
    private int qty;
    private String optionId;
    private String optionTypeId;
    private boolean isWmpFriendChance;
    private boolean checked;
    private boolean valid;
    private String itemId;
    private String incrementId;
    private String name;
    private String optionName;
    private String thumbnail;
}
