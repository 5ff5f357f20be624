/*
 * Stand-in for Google Play services' AutocompletePredictionBufferResponse (places is not served):
 * the predictions of one autocomplete request.
 */
package com.google.android.gms.location.places;

import android.support.annotation.NonNull;

import java.util.Iterator;
import java.util.List;

public class AutocompletePredictionBufferResponse implements Iterable<AutocompletePrediction> {
    private final List<AutocompletePrediction> mPredictions;

    AutocompletePredictionBufferResponse(List<AutocompletePrediction> predictions) {
        mPredictions = predictions;
    }

    /** Frees the buffer; predictions taken out of it must have been frozen first. */
    public void release() {
        mPredictions.clear();
    }

    @NonNull
    @Override
    public Iterator<AutocompletePrediction> iterator() {
        return mPredictions.iterator();
    }
}
