/* Stand-in for the AppLovin MAX SDK (an ad service): no network, no real ad. */
package com.applovin.mediation;

public interface MaxReward {
}
