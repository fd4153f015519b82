/* Stand-in for the AppLovin MAX SDK (an ad service): no network, no real ad. */
package com.applovin.sdk;

/** What the SDK hands its initialization listener; the project reads none of it. */
public class AppLovinSdkConfiguration {
}
