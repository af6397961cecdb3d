/*
 * Marker type with no methods that presenters accept as their view.
 */
package com.eldaria.management.base;

public interface IBaseView {
}
