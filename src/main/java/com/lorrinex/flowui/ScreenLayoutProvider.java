/*
 * Gives the layout resource id that FlowScreen inflates for its screen.
 */
package com.lorrinex.flowui;

import android.app.Activity;

public interface ScreenLayoutProvider<T extends Activity> {

  /**
   * 返回当前的页面布局文件
   *
   * @return 布局的Id
   */
  int screenLayout();
}
