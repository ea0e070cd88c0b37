/*
 * Callback that passes one boolean flag to show.
 */
package com.lorrinex.event;

public interface ShowEvent {
	
	public void show(boolean flag);

}
