/*
 * Callback that delivers a single string message to an implementer.
 */
package com.lorrinex.event;

public interface GetCodeEvent {

	public void getCode(String message);
}
