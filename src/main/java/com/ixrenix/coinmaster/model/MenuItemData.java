package com.ixrenix.coinmaster.model;

public class MenuItemData
{
    /**
     * The drawable shown for this item on the wheel.
     */
    public int mImageResId;

    public MenuItemData(int imageResId)
    {
        mImageResId = imageResId;
    }
}
