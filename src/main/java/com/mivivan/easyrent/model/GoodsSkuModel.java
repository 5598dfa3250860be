package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

/**
 * Read-only SKU entry: id, attribute value text, picture, three float prices (actualPrice,
 * cashPledge, finalPrice), an int stock and a list of SkuWholesaleModel entries.
 */
public class GoodsSkuModel implements Serializable {

    private long id;
    private String attributeValue;
    private String pic;
    /**
     * The three prices are stored independently; nothing here derives finalPrice from the others.
     */
    private float actualPrice;
    private float cashPledge;
    private float finalPrice;
    /**
     * Defaults to 0, so within this class a zero stock cannot be told apart from an unset one.
     */
    private int stock;
    private List<SkuWholesaleModel> productSkuWholesalePriceDTOList;

    public long getId() {
        return id;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public String getPic() {
        return pic;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public float getCashPledge() {
        return cashPledge;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    public int getStock() {
        return stock;
    }

    public List<SkuWholesaleModel> getProductSkuWholesalePriceDTOList() {
        return productSkuWholesalePriceDTOList;
    }
}
