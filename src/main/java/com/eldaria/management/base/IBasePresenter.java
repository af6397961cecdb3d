/*
 * Defines the contract a presenter uses to bind and release its view.
 */
package com.eldaria.management.base;

public interface IBasePresenter<T extends IBaseView> {
    void detachView();

    void attachView(T view);
}
