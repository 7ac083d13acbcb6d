// Stand-in for Google Mobile Ads' InitializationStatus, which no registry here serves: the
// status that MobileAds.initialize hands to its listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
