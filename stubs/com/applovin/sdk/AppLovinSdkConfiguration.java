// Stand-in for the AppLovin SDK's configuration, handed on when the SDK is initialised.
package com.applovin.sdk;

/**
 * Has none of AppLovin's getters, such as getCountryCode.
 */
public class AppLovinSdkConfiguration {
}
