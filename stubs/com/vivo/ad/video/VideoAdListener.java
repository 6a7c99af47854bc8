// Stand-in for vivo's ad SDK (not served, no ad server here): what a reward video reports.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String errmsg);

    void onVideoCompletion();

    void onVideoClose(int playTime);

    void onVideoCloseAfterComplete();

    void onVideoError(String errmsg);

    void onRequestLimit();

    void onNetError(String errmsg);

    void onVideoStart();

    void onFrequency();
}
