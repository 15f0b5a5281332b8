/*
 * Callback taking an item object, its position and an integer type.
 */
package com.RalveTra.Form;

public interface ItemClickListener {
	public void item(Object object, int position, int type);

}
