/*
 * One placement from control.json: its ad type and its unit ID string.
 */
package com.quavoto.plugins.item;

public class ControlItem {
    public SType mType;
    public String mUnitParam;

    public ControlItem(SType type, String unitParam) {
        mType = type;
        mUnitParam = unitParam;
    }
}
