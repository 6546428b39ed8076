// Stand-in for the InMobi SDK's request status: carries nothing, not the real SDK.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
