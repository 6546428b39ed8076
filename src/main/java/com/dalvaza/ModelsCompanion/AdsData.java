/*
 * Holds a Gson-mapped response with a list of ad id entries and a success code, read and written
 * only through getters and setters.
 */
package com.dalvaza.ModelsCompanion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsData
{
    @SerializedName("adsIds_List")
    private List<AdsIdsList> adsIdsList = null;
    @SerializedName("success")
    private Integer success;

    public List<AdsIdsList> getAdsIdsList()
    {
        return adsIdsList;
    }

    public void setAdsIdsList(List<AdsIdsList> adsIdsList)
    {
        this.adsIdsList = adsIdsList;
    }

    public Integer getSuccess()
    {
        return success;
    }

    public void setSuccess(Integer success)
    {
        this.success = success;
    }
}
