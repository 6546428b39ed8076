package com.ixrenix.coinmaster.model;

public class MenuItemData
{
    /**
     * Holds an int rather than text, so the title is passed as a number.
     */
    public int mTitle;

    public MenuItemData(int title)
    {
        mTitle = title;
    }
}
