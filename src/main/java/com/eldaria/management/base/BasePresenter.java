/*
 * Holds a presenter's attached view: attachView stores it cast to T, and detachView clears it.
 */
package com.eldaria.management.base;

public class BasePresenter<T extends IBaseView> implements IBasePresenter {

    protected T mView;

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void attachView(IBaseView view) {
        // The unchecked cast is not checked at run time; a view of another type fails only where
        // mView is used as T.
        this.mView = (T) view;
    }

}
