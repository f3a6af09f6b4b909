package app.ui.actions;

import androidx.lifecycle.w_2;

import app.stream.LicenseInfo;

import l2.f0_2;

import l3.v_2;

public final class SeekPositionClamp implements eg.c_2, l3.e_2.d_2 {
    public final Object timeline;

    public SeekPositionClamp(Object obj) {
        this.timeline = obj;
    }

    @Override
    public final void accept(Object obj) {
        ((w_2) this.timeline).k((LicenseInfo) obj);
    }

    @Override
    public final long a(long j) {
        v_2 v_2Var = (v_2) this.timeline;
        // e * j is divided by 1,000,000 and then bounded by 0 and field j - 1. For example, e =
        // 48000 and j = 500000 give 24000.
        return f0_2.i((v_2Var.e * j) / 1000000, 0L, v_2Var.j - 1);
    }
}
