package com.dalvaza.ModelsCompanion;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of "adsIds_List" in res/raw/ads_ids.json.
 */
public class AdsIdsList
{
    /** The rewarded video unit id. */
    @SerializedName("primary_id")
    private String primaryId;
    /**
     * Gson fills each field by its SerializedName key; a key missing from the JSON leaves its
     * field null.
     */
    @SerializedName("sdk_account_id")
    private String sdkAccountId;
    /** A number as a string (callers parse it with Long.parseLong). */
    @SerializedName("sdk_placement_id")
    private String sdkPlacementId;
    @SerializedName("mediation_app_key")
    private String mediationAppKey;

    /**
     * AdController reloads the rewarded video with this id after each video closes.
     */
    public String getPrimaryId()
    {
        return primaryId;
    }

    public String getSdkAccountId()
    {
        return sdkAccountId;
    }

    public String getSdkPlacementId()
    {
        return sdkPlacementId;
    }

    public String getMediationAppKey()
    {
        return mediationAppKey;
    }
}
