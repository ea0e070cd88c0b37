/*
 * Callback with two no-argument notifications, end and refresh.
 */
package com.lorrinex.event;

public interface OnAnimationListen {
	
	public void end();
	
	public void refresh();
}
