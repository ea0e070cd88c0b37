/*
 * Installs Flow into the activity's base context, so screens follow Flow's navigation history and
 * the activity does not set its layout itself. Subclasses name the first screen and may supply
 * their own dispatcher; otherwise FlowDispatcher swaps the content view. Activity results and the
 * back key go to the screen on top of the history.
 */
package com.lorrinex.flowui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import flow.History;
import flow.KeyDispatcher;

public abstract class FlowActivity extends AppCompatActivity {
  private flow.Dispatcher mDispatcher;

  /**
   * Uses the dispatcher from the subclass hook; when that hook returns null, wraps a
   * FlowDispatcher for this activity in Flow's KeyDispatcher.
   */
  private flow.Dispatcher createChanger() {
    mDispatcher = onConfigScreenDispatcher();
    if (mDispatcher == null) {
      return KeyDispatcher.configure(this, new FlowDispatcher(this)).build();
    }
    return mDispatcher;
  }

  @Override protected void attachBaseContext(Context newBase) {
    // Runs first, so a subclass can prepare before the dispatcher and the default screen are
    // created in the argument list below.
    onPreCreate(newBase);
    super.attachBaseContext(flow.Flow.configure(newBase, this)
        .dispatcher(createChanger())
        .defaultKey(onCreateDefaultScreen())
        .install());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    History history = flow.Flow.get(this).getHistory();
    Object current = null;
    if (history != null) {
      current = history.top();
    }
    // Only a FlowScreen on top of the history receives the result; an empty history or a key of
    // another type drops it.
    if (current != null && current instanceof FlowScreen) {
      FlowScreen currentScreen = (FlowScreen) current;
      currentScreen.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override public void onBackPressed() {
    if (!flow.Flow.get(this).goBack()) {
      super.onBackPressed();
    }
  }

  abstract protected FlowScreen onCreateDefaultScreen();

  protected flow.Dispatcher onConfigScreenDispatcher() {
    return null;
  }

  protected void onPreCreate(Context newBase) {

  }
}
