// Stand-in for the Audience Network SDK's AdError (never reported by the stand-in), not the real SDK.
package com.facebook.ads;

/**
 * Empty here; the SDK's AdError gives getErrorCode() and getErrorMessage().
 */
public class AdError {
}
