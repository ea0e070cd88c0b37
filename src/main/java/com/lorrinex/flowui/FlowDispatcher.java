/*
 * Carries out a Flow history change by stopping the screen that leaves and making the incoming
 * screen the activity's whole content view. The screen taken from frTraversal is initialised once,
 * inflated, bound with data binding and started; the screen from traversal, when present, is
 * stopped and unbound. After each change the previous activity-lifecycle listener is replaced by
 * one tied to the new screen, so pause, resume, save and destroy events reach only the screen on
 * display.
 */
package com.lorrinex.flowui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import flow.Direction;
import flow.KeyChanger;
import flow.State;
import flow.TraversalCallback;

import java.util.Map;

public class FlowDispatcher implements KeyChanger {
  private final FlowActivity activity;
  private SimpleActivityLifecycleCallbacks lifecycleCallbacks;

  public FlowDispatcher(FlowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void changeKey(
      State traversal,
      State frTraversal,
      Direction direction,
      Map<Object, Context> incomingContexts,
      TraversalCallback callback) {

    // outKey is the screen being displayed; its context is looked up in incomingContexts under
    // that key.
    FlowScreen outKey = (FlowScreen) frTraversal.getKey();
    Context context = incomingContexts.get(outKey);
    // With a null traversal there is nothing to tear down; otherwise that screen is stopped with
    // the content root and its binding released.
    if (traversal != null) {
      ViewGroup controllerLinear = (ViewGroup) activity.findViewById(android.R.id.content);

      FlowScreen inkey = (FlowScreen) traversal.getKey();
      inkey.onStop(controllerLinear);
      inkey.getViewDataBinding().unbind();
    }

    // createFrom runs once per screen object, so a screen reached again from history keeps its
    // first activity and onCreate is not repeated.
    if (!outKey.isInitOver()) {
      outKey.createFrom(activity);
    }

    View newChild = outKey.getContentView(context);
    ViewDataBinding viewDataBinding = DataBindingUtil.bind(newChild);
    outKey.onCreateBind(viewDataBinding);
    // The screen caches its view, so it can still be attached to an earlier parent; Android
    // rejects adding a view that already has a parent.
    if (newChild != null && newChild.getParent() != null) {
      ((ViewGroup) newChild.getParent()).removeView(newChild);
    }
    activity.setContentView(newChild);
    outKey.onStart(newChild);
    callback.onTraversalCompleted();

    Application application = activity.getApplication();
    // Unregistering first keeps one listener from this dispatcher registered, so a screen that has
    // left stops getting activity events.
    if (lifecycleCallbacks != null) {
      application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }
    lifecycleCallbacks = new ScreenLifecycleCallbacks(outKey, viewDataBinding);
    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  class ScreenLifecycleCallbacks extends SimpleActivityLifecycleCallbacks {
    private final FlowScreen screen;
    private ViewDataBinding binding;

    ScreenLifecycleCallbacks(FlowScreen screen, ViewDataBinding binding) {
      this.screen = screen;
      this.binding = binding;
    }

    /**
     * Each callback compares activities because the listener is registered on the application and
     * hears about every activity.
     */
    @Override public void onActivityDestroyed(Activity activity) {
      if (activity == FlowDispatcher.this.activity) {
        binding.unbind();
        screen.onActivityDestroy();
        if (lifecycleCallbacks != null) {
          activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
      }
    }

    @Override public void onActivityPaused(Activity activity) {
      if (activity == FlowDispatcher.this.activity) {
        screen.onActivityPause();
      }
    }

    @Override public void onActivityResumed(Activity activity) {
      if (activity == FlowDispatcher.this.activity) {
        screen.onActivityResume();
      }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      if (activity == FlowDispatcher.this.activity) {
        screen.onActivitySaveInstanceState(outState);
      }
    }
  }
}
