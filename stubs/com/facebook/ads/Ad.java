// Stand-in for the Audience Network SDK's Ad type, not the real SDK.
package com.facebook.ads;

/**
 * Empty here; the SDK's Ad declares methods such as destroy().
 */
public interface Ad {
}
