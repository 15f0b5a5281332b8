/*
 * Callback for a dismissal, flagged by whether it came before a timeout.
 */
package com.RalveTra.Form;

public interface DismissListener {
	public void dissmiss(boolean beforeTimeout );
}
