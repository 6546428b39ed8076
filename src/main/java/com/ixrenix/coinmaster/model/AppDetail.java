/*
 * Holds one offered app as Gson maps it from the server's JSON; the annotations name the keys, and
 * a key missing from the answer leaves its field null.
 */
package com.ixrenix.coinmaster.model;

import com.google.gson.annotations.SerializedName;

/**
 * One offered app as the server sends it inside AppAdsById's "AppDetail" list.
 */
public class AppDetail
{
    @SerializedName("app_name")
    private String appName;
    @SerializedName("account_name")
    private String accountName;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("download_link")
    private String downloadLink;

    /**
     * Getters only; Gson sets the fields by reflection, and no code here writes them.
     */
    public String getAppName()
    {
        return appName;
    }

    public String getAccountName()
    {
        return accountName;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public String getDownloadLink()
    {
        return downloadLink;
    }
}
