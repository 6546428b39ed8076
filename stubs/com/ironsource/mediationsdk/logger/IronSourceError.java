// Stand-in for the IronSource SDK's error type (never reported by the stand-in), not the real SDK.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
