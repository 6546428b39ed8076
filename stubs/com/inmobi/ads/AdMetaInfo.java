// Stand-in for the InMobi SDK's ad info: carries nothing, not the real SDK.
package com.inmobi.ads;

public class AdMetaInfo {
}
