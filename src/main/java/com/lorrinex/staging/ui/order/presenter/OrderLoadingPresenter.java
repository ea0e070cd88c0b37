/*
 * Empty presenter type with no fields or methods.
 */
package com.lorrinex.staging.ui.order.presenter;

public class OrderLoadingPresenter {}
