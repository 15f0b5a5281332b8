/*
 * Plain mutable record for one list entry; every field is public.
 */
package com.RalveTra.window;

public class KeyValueBean {
    public String name, value, timerShow,nameSecond;
    public int intValue;
    public float floatValue;
    public boolean isSelected;
}
