package app.ui.home;

import android.annotation.SuppressLint;

import app.data.DeleteAccountData;

import bg.h_2;

import cg.b_2;

/**
 * All four callbacks do nothing. The cast in c still throws ClassCastException for a result that
 * is not DeleteAccountData.
 */
public final class IgnoringCallback implements h_2 {
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void c(Object pAuthResponse) {
        DeleteAccountData authResponse = (DeleteAccountData) pAuthResponse;
    }

    @Override
    public final void onError(Throwable e) {}

    @Override
    public final void a() {}

    @Override
    public final void b(b_2 d) {}
}
