package app.ui.actions;

import androidx.lifecycle.MutableLiveData;

import app.stream.LicenseInfo;

import androidx.media3.common.util.Util;

import androidx.media3.extractor.FlacStreamMetadata;

public final class SeekPositionClamp implements io.reactivex.rxjava3.functions.Consumer {
    public final Object timeline;

    public SeekPositionClamp(Object obj) {
        this.timeline = obj;
    }

    @Override
    public final void accept(Object obj) {
        ((MutableLiveData) this.timeline).setValue((LicenseInfo) obj);
    }

    // BinarySearchSeeker.SeekTimestampConverter is protected: same job as the public FlacStreamMetadata.getSampleNumber
    public final long timeUsToTargetTime(long j) {
        FlacStreamMetadata v_2Var = (FlacStreamMetadata) this.timeline;
        // sampleRate * j is divided by 1,000,000 and then bounded by 0 and totalSamples - 1. For example, sampleRate =
        // 48000 and j = 500000 give 24000.
        return Util.constrainValue((v_2Var.sampleRate * j) / 1000000, 0L, v_2Var.totalSamples - 1);
    }
}
