package app.ads;

import client.AdRequestInfo;

/** Stand-in for the ads SDK's ad loader: the three calls RemoteAdLoader implements. */
public interface AdLoader {
    void loadAd(AdRequestInfo requestInfo);

    void onNoOp();

    void refreshAd();
}
