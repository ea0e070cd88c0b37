/*
 * Base class for one navigation screen: it names its layout, keeps the inflated view and its data
 * binding between visits, and receives lifecycle calls from FlowDispatcher and the host activity.
 * FlowDispatcher calls createFrom once, then getContentView, onCreateBind and onStart each time
 * the screen is shown, and onStop when it leaves. The default hooks only log.
 */
package com.lorrinex.flowui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

public abstract class FlowScreen<T extends Activity> implements ScreenLayoutProvider<T> {
  private static final String TAG = FlowScreen.class.getSimpleName();

  protected T activity;

  private View contentView;
  private ViewDataBinding viewDataBinding;

  /**
   * Set by createFrom; FlowDispatcher checks it so that initialisation happens once per object.
   */
  private boolean isInitOver;

  public void clearContentView() {
    contentView = null;
  }

  void createFrom(T activity) {
    if (activity == null) throw new NullPointerException("T is null");
    this.activity = activity;
    this.isInitOver = true;
    onCreate(activity);
  }

  /**
   * The first call inflates screenLayout() without a parent and later calls return that cached
   * view; after clearContentView the next call inflates again.
   */
  View getContentView(Context context) {
    if (contentView == null) {
      contentView = LayoutInflater.from(context).inflate(screenLayout(), null);
    }
    return contentView;
  }

  public T getOwnerActivity() {
    return activity;
  }

  ViewDataBinding getViewDataBinding() {
    return viewDataBinding;
  }

  boolean isInitOver() {
    return isInitOver;
  }

  /**
   * The activity hooks read getOwnerActivity, so they rely on createFrom having run; before that
   * the owner is null.
   */
  protected void onActivityDestroy() {
    Log.d(TAG, getOwnerActivity().getClass().getSimpleName() + ":onActivityDestroy");
  }

  protected void onActivityPause() {
    Log.d(TAG, getOwnerActivity().getClass().getSimpleName() + ":onActivityPause");
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.d(TAG, getOwnerActivity().getClass().getSimpleName() + ":onActivityResult");
  }

  protected void onActivityResume() {
    Log.d(TAG, getOwnerActivity().getClass().getSimpleName() + ":onActivityResume");
  }

  protected void onActivitySaveInstanceState(Bundle outState) {
    Log.d(TAG, getOwnerActivity().getClass().getSimpleName() + ":onActivitySaveInstanceState");
  }

  protected void onCreate(T activity) {
    Log.d(TAG, getClass().getSimpleName() + ":onCreate");
  }

  /**
   * Overrides must call super: getViewDataBinding returns what is stored here, and FlowDispatcher
   * unbinds it when the screen leaves.
   */
  protected void onCreateBind(ViewDataBinding dataBinding) {
    Log.d(TAG, getClass().getSimpleName() + ":onCreateBind");
    viewDataBinding = dataBinding;
  }

  protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Log.d(TAG, getOwnerActivity().getClass().getSimpleName() + ":onRequestPermissionsResult");
  }

  public void onStart(View contentView) {
    Log.d(TAG, getClass().getSimpleName() + ":onStart");
  }

  public void onStop(View contentView) {
    Log.d(TAG, getClass().getSimpleName() + ":onStop");
  }
}
