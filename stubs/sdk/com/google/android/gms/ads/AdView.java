package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import standin.Trace;

/**
 * Stand-in for Google Mobile Ads (not served on Maven Central): a banner view as high as its ad
 * size; it reports its loads and lifecycle to the trace.
 */
public class AdView extends View {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize size) {
        setMinimumHeight(size.getHeightInPixels(getContext()));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Trace.add("admob", "AdView.loadAd", adUnitId);
        AdRequest.answer(adUnitId, listener, () -> { });
    }

    public void resume() {
        Trace.add("admob", "AdView.resume");
    }

    public void pause() {
        Trace.add("admob", "AdView.pause");
    }

    public void destroy() {
        Trace.add("admob", "AdView.destroy");
    }
}
