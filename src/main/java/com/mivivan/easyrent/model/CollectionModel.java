/*
 * Bundles three independently paged result sets of a user's collection: products, merchants and
 * videos. Each is wrapped in BasePageModel with its own element type.
 */
package com.mivivan.easyrent.model;

import java.io.Serializable;

public class CollectionModel implements Serializable {

    /**
     * Each page field is set on its own, so any of them may be null while the others are filled.
     */
    private BasePageModel<GoodsModel> pmsProducts;
    private BasePageModel<CollectionShopModel> mchtInfoCollectVOs;
    private BasePageModel<VideoBean> collectVideoVos;

    public BasePageModel<GoodsModel> getPmsProducts() {
        return pmsProducts;
    }

    public void setPmsProducts(BasePageModel<GoodsModel> pmsProducts) {
        this.pmsProducts = pmsProducts;
    }

    public BasePageModel<CollectionShopModel> getMchtInfoCollectVOs() {
        return mchtInfoCollectVOs;
    }

    public void setMchtInfoCollectVOs(BasePageModel<CollectionShopModel> mchtInfoCollectVOs) {
        this.mchtInfoCollectVOs = mchtInfoCollectVOs;
    }

    public BasePageModel<VideoBean> getCollectVideoVos() {
        return collectVideoVos;
    }

    public void setCollectVideoVos(BasePageModel<VideoBean> collectVideoVos) {
        this.collectVideoVos = collectVideoVos;
    }
}
