/*
 * Filters responses before subclasses see them: subclasses implement onNextProcessed instead of
 * onNext.
 */
package com.mivivan.easyrent.api;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.IModel;

import com.mivivan.easyrent.model.BaseModel;
import com.mivivan.easyrent.model.BasePageModel;

public abstract class AppApiSubscriber<T extends IModel> extends ApiSubscriber<T> {

    @Override
    public void onNext(T model) {
        if (model instanceof BaseModel) {
            BaseModel baseModel = (BaseModel) model;
            // A paged payload whose list is null ends the stream through onComplete and is never
            // delivered; non-paged or non-BaseModel responses always pass through unchanged.
            if (baseModel.data instanceof BasePageModel) {
                if (((BasePageModel) baseModel.data).getList() == null) {
                    onComplete();
                } else {
                    onNextProcessed(model);
                }
            } else {
                onNextProcessed(model);
            }
        } else {
            onNextProcessed(model);
        }
    }

    public abstract void onNextProcessed(T model);
}
