/*
 * Maps a JSON response with an AppDetail list and a success code by Gson field names, read and
 * written only through getters and setters.
 */
package com.ixrenix.coinmaster.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppAdsById
{
    @SerializedName("AppDetail")
    private List<AppDetail> appDetail = null;
    @SerializedName("success")
    private Integer success;

    public List<AppDetail> getAppDetail()
    {
        return appDetail;
    }

    public void setAppDetail(List<AppDetail> appDetail)
    {
        this.appDetail = appDetail;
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
