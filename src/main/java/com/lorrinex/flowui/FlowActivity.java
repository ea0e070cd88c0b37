package com.lorrinex.flowui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import flow.e;
import flow.i;

public abstract class FlowActivity extends AppCompatActivity {
  private flow.b mDispatcher;

  /**
   * A dispatcher from onConfigScreenDispatcher wins; otherwise a FlowDispatcher bound to this
   * activity is used.
   */
  private flow.b createChanger() {
    mDispatcher = onConfigScreenDispatcher();
    if (mDispatcher == null) {
      return i.a(this, new FlowDispatcher(this)).a();
    }
    return mDispatcher;
  }

  @Override protected void attachBaseContext(Context newBase) {
    // Runs before the flow context is built, with the raw base context.
    onPreCreate(newBase);
    super.attachBaseContext(flow.c.a(newBase, this)
        .a(createChanger())
        .a(onCreateDefaultScreen())
        .a());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    e history = flow.c.a(this).a();
    Object current = null;
    if (history != null) {
      current = history.d();
    }
    // Only a FlowScreen receives the result; a null history or a key of another type is ignored.
    if (current != null && current instanceof FlowScreen) {
      FlowScreen currentScreen = (FlowScreen) current;
      currentScreen.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override public void onBackPressed() {
    // Default back handling runs only when this call returns false.
    if (!flow.c.a(this).b()) {
      super.onBackPressed();
    }
  }

  abstract protected FlowScreen onCreateDefaultScreen();

  protected flow.b onConfigScreenDispatcher() {
    return null;
  }

  protected void onPreCreate(Context newBase) {

  }
}
