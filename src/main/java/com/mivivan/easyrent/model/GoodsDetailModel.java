/*
 * Extends GoodsModel with detail-page data: a SKU stock object, a DetailGroupModel of group-buy
 * data and a list of attribute groups. All inherited fields and accessors come along unchanged,
 * including GoodsModel's null-replacing getters.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailModel extends GoodsModel implements Serializable {

    /**
     * Any of these three may be null when not set; none of them falls back to a default.
     */
    private GoodsSkuModel skuStockDTO;
    private DetailGroupModel productMobileVO;
    private List<AttributeGroupModel> attributeGroupList;

    public GoodsSkuModel getSkuStockDTO() {
        return skuStockDTO;
    }

    public void setSkuStockDTO(GoodsSkuModel skuStockDTO) {
        this.skuStockDTO = skuStockDTO;
    }

    public DetailGroupModel getProductMobileVO() {
        return productMobileVO;
    }

    public void setProductMobileVO(DetailGroupModel productMobileVO) {
        this.productMobileVO = productMobileVO;
    }

    public List<AttributeGroupModel> getAttributeGroupList() {
        return attributeGroupList;
    }

    public void setAttributeGroupList(List<AttributeGroupModel> attributeGroupList) {
        this.attributeGroupList = attributeGroupList;
    }
}
