/*
 * Click handler whose mode picks both the behaviour and the type target is cast to. Mode 0
 * dismisses a dialog. Mode 1 starts the login screen from the register screen. Mode 2 cancels a
 * running task and closes its progress dialog. Any other mode forwards the click to an episode
 * holder's action view.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.register.RegisterActivity;
import nc.TaskProgressDialog;
import app.home.CastSessionHandler;

public final class LoginRedirectClickListener implements View.OnClickListener {
     public final int mode;
     public final Object target;

     public LoginRedirectClickListener(Object obj, int i) {
          this.mode = i;
          this.target = obj;
     }

     @Override
     public final void onClick(View view) {
          switch (this.mode) {
               case 0:
                    Dialog dialog = (Dialog) this.target;
                    int i = StreamingetailsActivity.initMarker;
                    dialog.dismiss();
                    return;
               case 1:
                    RegisterActivity registerActivity = (RegisterActivity) this.target;
                    int i2 = RegisterActivity.initMarker;
                    registerActivity.startActivity(new Intent(registerActivity, LoginActivity.class));
                    return;
               case 2:
                    TaskProgressDialog taskProgressDialog = (TaskProgressDialog) this.target;
                    new Intent();
                    // The task may be null, so it is cancelled only when present; true asks that a
                    // running task's thread be interrupted. The progress dialog is dismissed
                    // either way.
                    AsyncTask asyncTask = taskProgressDialog.taskRunner.task;
                    if (asyncTask != null) {
                         asyncTask.cancel(true);
                    }
                    taskProgressDialog.dialog.dismiss();
                    return;
               default:
                    ((CastSessionHandler.EpisodeHolder) this.target).binding.actionView.performClick();
                    return;
          }
     }
}
