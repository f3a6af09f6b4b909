/*
 * Drives the account screens end to end under Robolectric against the stub backend held in
 * BackendTest's server. It covers sign-in, sign-up, password reset, profile editing, the device
 * limit and plan payments. Tests open screens through StartTest's helpers, follow each started
 * intent with nextStarted and open, and wait for asynchronous answers with await. Some tests first
 * switch a panel setting with server.setting. Helpers such as signedUp, registered, resetForm,
 * profileEditor, paymentOf and premiumByPlan build shared starting states by walking the same
 * screens a user would. Tests that hold a backend answer check that leaving a screen early causes
 * no crash.
 */
package com.elsator;

import static com.elsator.StartTest.await;
import static com.elsator.StartTest.loginScreen;
import static com.elsator.StartTest.last;
import static com.elsator.StartTest.mainScreen;
import static com.elsator.StartTest.nextStarted;
import static com.elsator.StartTest.open;
import static com.elsator.StartTest.seen;
import static com.elsator.StartTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.plans.PlanAdapter;
import app.ui.home.HomeFragment;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.devices.UserDevicesManagement;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.login.PasswordForget;
import com.elsator.ui.payment.Payment;
import com.elsator.ui.payment.PaymentDetails;
import com.elsator.ui.profile.EditProfileActivity;
import com.elsator.ui.register.RegisterActivity;
import com.elsator.ui.register.RegistrationSucess;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.splash.SplashActivity;
import com.elsator.ui.users.UserProfiles;
import deviceslist.DevicesAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import remote.Resource;


/** The account side of the app, each job reached from the launcher's main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowCastContext.class, ShadowCastContext.ShadowSessionManager.class})
public class AccountsTest extends BackendTest {
    /** The login screen as Home's login button opens it (signed out). */
    @Test
    public void aRegisteredAccountSignsIn() throws Exception {
        // The first profile of the new account carries the name typed in the sign-up form, so that
        // name reached the backend.
        assertEquals("Carol", registered().adapter.profiles.get(0).getName());
    }

    @Test
    public void withProfileSelectionOffASignInOpensTheMainScreenWithNoProfileToPick() throws Exception {
        // Setting profile_selection to 0 makes a successful login skip the profiles screen.
        server.setting("profile_selection", 0);
        mainScreen();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.emailInput.getEditText().setText("alice@example.com");
        login.binding.passwordInput.getEditText().setText("alice-pass-1");
        login.binding.submitButton.performClick();
        // open is given BaseActivity as the expected screen for the intent the submit started.
        open(nextStarted(login), BaseActivity.class);
    }

    /** Signs Carol up from the login screen: the login screen after her sign-up, which checks the kept token and routes her on. */
    static LoginActivity signedUp() throws Exception {
        LoginActivity login = loginScreen();
        login.binding.registerButton.performClick();
        RegisterActivity register = open(nextStarted(login), RegisterActivity.class);
        typeCarol(register);
        // formContainer works as the sign-up form's submit button.
        register.binding.formContainer.performClick();
        // The sign-up must reach RegistrationSucess before a new login screen is built.
        open(nextStarted(register), RegistrationSucess.class);
        // A new LoginActivity, not the one that started the sign-up, is returned. Its own start-up
        // check of the kept token decides where it goes, and callers read that with nextStarted.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types Carol's name, email and password in the sign-up form. */
    static void typeCarol(RegisterActivity register) {
        // The field names differ from what the fields hold: passwordLayout takes the display name,
        // usernameLayout the email and confirmLayout the password. The err_name, err_email and
        // err_password errors of an empty form match this order.
        register.binding.passwordLayout.getEditText().setText("Carol");
        register.binding.usernameLayout.getEditText().setText("carol@example.com");
        register.binding.confirmLayout.getEditText().setText("carol-pass-1");
    }

    /** Signs Carol up: the profiles screen that the next login screen opens for her (the backend knows the account). */
    static UserProfiles registered() throws Exception {
        LoginActivity again = signedUp();
        UserProfiles profiles = open(nextStarted(again), UserProfiles.class);
        // The profiles list fills from the backend after the screen opens, so await polls until at
        // least one profile is listed.
        assertTrue(await(() -> profiles.adapter.getItemCount() > 0));
        return profiles;
    }

    @Test
    public void withPhoneVerificationOnANewAccountIsSentToVerifyItsPhone() throws Exception {
        // The panel's switch for phone verification; a new account's phone is not verified yet.
        server.setting("phone_verification", 1);
        // With phone verification on, the login screen built after sign-up must go next to
        // PhoneAuthActivity.
        LoginActivity again = signedUp();
        open(nextStarted(again), com.elsator.ui.users.PhoneAuthActivity.class);
    }

    @Test
    public void aLoginFormRotatedAfterTypingKeepsWhatWasTypedAndSignsIn() throws Exception {
        BaseActivity main = mainScreen();
        ((HomeFragment) last(main)).binding.getLoginButton().performClick();
        // The controller is built from the intent that Home's login button started, so the login
        // screen gets the same extras it would get in the app.
        org.robolectric.android.controller.ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, nextStarted(main)).setup();
        login.get().binding.emailInput.getEditText().setText("alice@example.com");
        login.get().binding.passwordInput.getEditText().setText("alice-pass-1");
        // recreate destroys and rebuilds the activity as a configuration change does. The typed
        // email must come back through the saved state.
        login.recreate();
        assertEquals("alice@example.com", login.get().binding.emailInput.getEditText().getText().toString());
        // The submit goes through the rebuilt activity's binding, so the restored fields are the
        // ones used to sign in.
        login.get().binding.submitButton.performClick();
        open(nextStarted(login.get()), UserProfiles.class);
    }

    @Test
    public void aSignUpFormRotatedAfterTypingKeepsWhatWasTypedAndSignsUp() throws Exception {
        LoginActivity login = loginScreen();
        login.binding.registerButton.performClick();
        org.robolectric.android.controller.ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class, nextStarted(login)).setup();
        typeCarol(register.get());
        // The form is rebuilt after all three fields are typed. usernameLayout is checked below
        // because it holds the email.
        register.recreate();
        assertEquals("carol@example.com", register.get().binding.usernameLayout.getEditText().getText().toString());
        // The rebuilt form's submit must still complete the sign-up.
        register.get().binding.formContainer.performClick();
        open(nextStarted(register.get()), RegistrationSucess.class);
    }

    @Test
    public void overTheDeviceLimitTheLoginOpensTheDeviceManagementWhoseContinueShowsOnceADeviceIsRemoved() throws Exception {
        // The panel allows one device, and the account has one already.
        server.setting("device_management_limit", 1);
        LoginActivity login = loginScreen();
        login.binding.emailInput.getEditText().setText("alice@example.com");
        login.binding.passwordInput.getEditText().setText("alice-pass-1");
        login.binding.submitButton.performClick();
        // This intent is read once so that, when it names UserProfiles, the following started
        // intent is taken instead.
        android.content.Intent next = nextStarted(login);
        // The profile routing goes on beside the device check, which then opens the device management.
        UserDevicesManagement devices = open(next.getComponent().getClassName().equals(UserProfiles.class.getName()) ? nextStarted(login) : next, UserDevicesManagement.class);
        // Only the presence of the isDeviceLimitReached extra is checked, not its value.
        assertNotNull(devices.getIntent().getStringExtra("isDeviceLimitReached"));
        assertEquals("You have reached the maximum number of devices", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The one device already on the account must be listed before it can be removed.
        assertTrue(await(() -> devices.devicesAdapter.getItemCount() == 1));
        RecyclerView list = devices.binding.recyclerView;
        // measure(0, 0) passes UNSPECIFIED specs, and the layout at 1080x1920 then creates the
        // view holders that findViewHolderForAdapterPosition returns.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ((deviceslist.DevicesAdapter.DeviceHolder) list.findViewHolderForAdapterPosition(0)).delete.performClick();
        // Removing the device brings the account under the limit of 1, and headerLayout, the
        // continue button, appears only then.
        assertTrue("no continue button", await(() -> devices.binding.headerLayout.isShown()));
        assertTrue("the continue button is not reached", StartTest.reachable(devices.binding.headerLayout));
        devices.binding.headerLayout.performClick();
        // Continue ends on the main screen.
        open(nextStarted(devices), BaseActivity.class);
    }

    @Test
    public void withEmailVerificationOnANewAccountIsAskedToVerifyAndCanHaveTheMailSentAgain() throws Exception {
        // The panel's switch for email verification; a new account is not verified yet.
        server.setting("email_verify", 1);
        // The new account signs in with its first profile while the panel demands email
        // verification.
        BaseActivity main = StartTest.firstProfile(registered());
        // The notice is recognised by its resend button. await covers both the dialog showing and
        // its content being filled.
        assertTrue("no verification notice", await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.resendTokenButton) != null));
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.resendTokenButton).performClick();
        // The restart button is expected to show once the mail has been sent again.
        assertTrue("the mail was not sent again", await(() -> notice.findViewById(R.id.btnRestart).getVisibility() == View.VISIBLE));
        notice.findViewById(R.id.btnRestart).performClick();
        // Restart starts SplashActivity from the main screen, so the app begins again.
        open(nextStarted(main), com.elsator.ui.splash.SplashActivity.class);
    }

    @Test
    public void aTakenEmailIsRefusedAndTheFormShownAgain() throws Exception {
        LoginActivity login = loginScreen();
        login.binding.registerButton.performClick();
        RegisterActivity register = open(nextStarted(login), RegisterActivity.class);
        // The email typed in usernameLayout already belongs to an account on the backend, so the
        // registration is refused.
        register.binding.passwordLayout.getEditText().setText("Alice");
        register.binding.usernameLayout.getEditText().setText("alice@example.com");
        register.binding.confirmLayout.getEditText().setText("other-pass-1");
        register.binding.formContainer.performClick();
        assertTrue("no error shown", await(() -> ShadowDialog.getLatestDialog() != null));
        // After the refusal the form is visible again rather than left behind a progress view.
        assertEquals(View.VISIBLE, register.binding.formContainer.getVisibility());
        // No access token is kept after a refused sign-up.
        assertNull(register.viewModel.getToken().getAccessToken());
    }

    @Test
    public void aRegistrationThatCannotReachTheBackendShowsTheErrorAndTheFormAgain() throws Exception {
        LoginActivity login = loginScreen();
        login.binding.registerButton.performClick();
        RegisterActivity register = open(nextStarted(login), RegisterActivity.class);
        // The path is made to fail before the form is filled, so the very first registration
        // request fails.
        server.failPath("/api/register", 0);
        // crashesWhile collects the throwables raised while the steps run, and the test needs that
        // list empty.
        java.util.List<Throwable> crashes = StartTest.crashesWhile(() -> {
            register.binding.passwordLayout.getEditText().setText("Carol");
            register.binding.usernameLayout.getEditText().setText("carol@example.com");
            register.binding.confirmLayout.getEditText().setText("carol-pass-1");
            register.binding.formContainer.performClick();
            assertTrue("no error shown", await(() -> ShadowDialog.getLatestDialog() != null));
        });
        assertTrue("crashed: " + crashes, crashes.isEmpty());
        assertEquals(View.VISIBLE, register.binding.formContainer.getVisibility());
    }

    @Test
    public void anEmptyOrMalformedLoginIsRefusedWithTheFieldsErrorsAndNoProgress() throws Exception {
        LoginActivity login = loginScreen();
        // An empty submit must set both field errors at once.
        login.binding.submitButton.performClick();
        assertEquals(login.getString(R.string.err_email), String.valueOf(login.binding.emailInput.getError()));
        assertEquals(login.getString(R.string.err_password), String.valueOf(login.binding.passwordInput.getError()));
        // "alice@" has no domain, so the email error stays even with a valid password.
        login.binding.emailInput.getEditText().setText("alice@");
        login.binding.passwordInput.getEditText().setText("alice-pass-1");
        login.binding.submitButton.performClick();
        assertEquals(login.getString(R.string.err_email), String.valueOf(login.binding.emailInput.getError()));
        // layOutScreen lays out the whole screen so that seen can judge what a user would actually
        // see.
        StartTest.layOutScreen(login);
        assertTrue(seen(login.binding.emailInput) && seen(login.binding.submitButton));
        assertFalse("a progress shows over the form", seen(login.binding.loader) || seen(login.binding.loadingLayout));
    }

    @Test
    public void aRefusedLoginShowsTheFormAgain() throws Exception {
        LoginActivity login = loginScreen();
        login.binding.emailInput.getEditText().setText("alice@example.com");
        // The backend refuses this password and answers with an error dialog.
        login.binding.passwordInput.getEditText().setText("wrong-pass-1");
        login.binding.submitButton.performClick();
        assertTrue("no error shown", await(() -> ShadowDialog.getLatestDialog() != null));
        StartTest.layOutScreen(login);
        // After the refusal the form's fields are shown again and no progress covers them.
        assertTrue("the form stays hidden", seen(login.binding.emailInput) && seen(login.binding.submitButton));
        assertFalse("a progress shows", seen(login.binding.loader) || seen(login.binding.loadingLayout));
    }

    @Test
    public void aLoginScreenLeftBeforeItsSignInIsAnsweredLeavesTheAppRunning() throws Exception {
        BaseActivity main = mainScreen();
        // A refused and a taken sign-in, each sent and then left with Back before its answer comes.
        for (String password : new String[] {"wrong-pass-1", "alice-pass-1"}) {
            ((HomeFragment) last(main)).binding.getLoginButton().performClick();
            // Each pass opens a new login screen from Home's button. The first password is refused
            // and the second accepted, so both kinds of answer arrive at a screen that is already
            // gone.
            leftBeforeTheAnswer("/api/login", nextStarted(main), login -> {
                login.binding.emailInput.getEditText().setText("alice@example.com");
                login.binding.passwordInput.getEditText().setText(password);
                login.binding.submitButton.performClick();
            });
        }
    }

    @Test
    public void withForcedLoginASignedInLaunchsLoginScreenLeftWhileItChecksTheAccountLeavesTheAppRunning() throws Exception {
        // A real sign-in first stores a token, so the login screen opened at launch has an account
        // to check.
        signedIn();
        // force_login is switched on after the sign-in, so only the next launch goes through the
        // login screen.
        server.setting("force_login", 1);
        // The launcher opens the login screen, which checks the kept token's account (user); Back before the answer.
        leftBeforeTheAnswer("/api/user", StartTest.launched(), login -> { });
    }

    // Steps run on the login screen right after it is set up and before Back is pressed.
    interface Typing {
        void on(LoginActivity login);
    }

    /** Opens the login screen with the backend's answer to the path held, acts, leaves it with Back once the request is in, then lets the answer come: no crash. */
    void leftBeforeTheAnswer(String path, android.content.Intent intent, Typing typing) throws Exception {
        // The controller is built but not set up here. setup runs inside the held block, so the
        // screen's request is sent only while its answer is held.
        org.robolectric.android.controller.ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, intent);
        // This guards that the caller's intent really targets the login screen, since callers pass
        // whichever intent was started last.
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // sent counts down when the request for path reaches the backend, and the answer is held
        // until the block has run.
        java.util.List<Throwable> crashes = StartTest.crashesWithTheAnswerHeld(server, path, sent -> {
            typing.on(login.setup().get());
            assertTrue("nothing asked", await(() -> sent.getCount() == 0));
            // Back goes through the activity's dispatcher as a user's press would, and it must
            // finish the activity.
            login.get().getOnBackPressedDispatcher().onBackPressed();
            assertTrue(login.get().isFinishing());
            // The activity goes through pause, stop and destroy before the held answer is
            // released, so the answer arrives at a destroyed screen.
            login.pause().stop().destroy();
        });
        assertTrue("crashed: " + crashes, crashes.isEmpty());
    }

    @Test
    public void anEmptySignUpFormShowsItsFieldsErrorsAndNoProgress() throws Exception {
        LoginActivity login = loginScreen();
        login.binding.registerButton.performClick();
        RegisterActivity register = open(nextStarted(login), RegisterActivity.class);
        // The empty sign-up form is submitted by clicking formContainer.
        register.binding.formContainer.performClick();
        assertEquals(register.getString(R.string.err_name), String.valueOf(register.binding.passwordLayout.getError()));
        assertEquals(register.getString(R.string.err_email), String.valueOf(register.binding.usernameLayout.getError()));
        assertEquals(register.getString(R.string.err_password), String.valueOf(register.binding.confirmLayout.getError()));
        StartTest.layOutScreen(register);
        assertTrue(seen(register.binding.formContainer));
        // The field errors are set locally, so no progress bar shows.
        assertFalse("a progress shows over the form", seen(register.binding.progressBar));
    }

    @Test
    public void aPasswordIsResetWithTheMailedCode() throws Exception {
        PasswordForget forget = resetForm();
        // The code form shows and its background image is loaded before the fields are checked.
        assertTrue(await(() -> forget.binding.resetForm.isShown() && forget.binding.backgroundImage.getDrawable() != null));
        StartTest.assertReachable(forget.binding.codeInput, forget.binding.emailInput, forget.binding.newPasswordInput,
                forget.binding.confirmPasswordInput, forget.binding.submitButton);
        // resetToken gives the code the backend issued for that address, which is what a user
        // would copy from the mail.
        forget.binding.codeInput.getEditText().setText(server.resetToken("alice@example.com"));
        forget.binding.newPasswordInput.getEditText().setText("newsecret");
        forget.binding.confirmPasswordInput.getEditText().setText("newsecret");
        forget.binding.submitButton.performClick();
        assertTrue("no password-updated dialog", await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode) != null));
        // The backend discards a code once it is used, so resetToken now returns null.
        assertNull("the code was not used", server.resetToken("alice@example.com"));
    }

    @Test
    public void theResetScreensButtonAndFieldsSayWhatTheyAreFor() throws Exception {
        LoginActivity login = loginScreen();
        // The login screen's forgotten-password link opens PasswordForget.
        login.binding.forgotPasswordButton.performClick();
        PasswordForget forget = open(nextStarted(login), PasswordForget.class);
        // The button that asks for the code (it said 'Login').
        assertEquals("Send reset code", ((android.widget.TextView) ((android.view.ViewGroup) forget.binding.headerLayout).getChildAt(0)).getText().toString());
        forget.binding.resetEmailInput.getEditText().setText("alice@example.com");
        // headerLayout is the button that asks for the code, and asking reveals the code form.
        forget.binding.headerLayout.performClick();
        assertTrue(await(() -> forget.binding.codeInput.isShown()));
        // The code form's fields (they read 'Token user', 'Token user email', ...).
        assertEquals(java.util.List.of("Reset code", "Email", "New password", "Confirm new password"), java.util.stream.Stream.of(forget.binding.codeInput,
                forget.binding.emailInput, forget.binding.newPasswordInput, forget.binding.confirmPasswordInput).map(field -> String.valueOf(field.getHint())).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void aWrongResetCodeIsRefusedAndTheFormShownAgain() throws Exception {
        PasswordForget forget = resetForm();
        // A code the backend never issued.
        forget.binding.codeInput.getEditText().setText("not-the-code");
        forget.binding.newPasswordInput.getEditText().setText("newsecret");
        forget.binding.confirmPasswordInput.getEditText().setText("newsecret");
        forget.binding.submitButton.performClick();
        // The reset form must be visible again with its loader gone.
        assertTrue("the form is not shown again", await(() -> forget.binding.resetForm.getVisibility() == View.VISIBLE
                && forget.binding.loader.getVisibility() == View.GONE));
        // The issued code stays valid after a wrong one is tried.
        assertNotNull(server.resetToken("alice@example.com"));
    }

    @Test
    public void aResetCodeAskedForAnEmptyOrUnknownEmailIsRefused() throws Exception {
        LoginActivity login = loginScreen();
        login.binding.forgotPasswordButton.performClick();
        PasswordForget forget = open(nextStarted(login), PasswordForget.class);
        // With the email field empty, the request is stopped locally by the err_email field error.
        forget.binding.headerLayout.performClick();
        assertEquals(forget.getString(R.string.err_email), String.valueOf(forget.binding.resetEmailInput.getError()));
        // The backend has no account for this address and answers with the no-match toast.
        forget.binding.resetEmailInput.getEditText().setText("nobody@example.com");
        forget.binding.headerLayout.performClick();
        assertTrue("no refusal shown", await(() -> "No Email Match was found".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        StartTest.layOutScreen(forget);
        assertTrue(seen(forget.binding.errorText) && seen(forget.binding.resetEmailInput) && seen(forget.binding.headerLayout));
        // Neither the loader nor the code form may show after the refusal.
        assertFalse(seen(forget.binding.loader) || forget.binding.resetForm.isShown());
    }

    /** The reset form once a code was asked for alice's address from the login screen's forgotten-password link. */
    private PasswordForget resetForm() throws Exception {
        LoginActivity login = loginScreen();
        login.binding.forgotPasswordButton.performClick();
        PasswordForget forget = open(nextStarted(login), PasswordForget.class);
        // The code form stays hidden until a code has been asked for.
        assertFalse("the reset form shows before a code is asked", forget.binding.codeInput.isShown());
        forget.binding.resetEmailInput.getEditText().setText("alice@example.com");
        forget.binding.headerLayout.performClick();
        // successView shows once the backend has accepted the address.
        assertTrue("no answer shown", await(() -> forget.binding.successView.getVisibility() == View.VISIBLE));
        assertNotNull(server.resetToken("alice@example.com"));
        // The code form has its own email field. It is filled here so callers only type the code
        // and the passwords.
        forget.binding.emailInput.getEditText().setText("alice@example.com");
        return forget;
    }

    @Test
    public void anEditedNameIsStoredAndShown() throws Exception {
        BaseActivity main = signedIn();
        EditProfileActivity edit = profileEditor(main);
        // The editor loads the account's name and picture before anything is edited.
        assertTrue(await(() -> edit.binding.splashImage.getDrawable() != null && "Alice".equals(edit.binding.userName.getText().toString())));
        StartTest.assertReachable(edit.binding.closeButton, edit.binding.btnUploadAvatar, edit.binding.firstNameInput,
                edit.binding.lastNameInput, edit.binding.passwordInput, edit.binding.btnUpdate);
        edit.binding.firstNameInput.getEditText().setText("Alicia");
        edit.binding.btnUpdate.performClick();
        // A successful update moves on to SettingsActivity.
        open(nextStarted(edit), SettingsActivity.class);
        // A new editor reads the account from the backend again, so the new name shows it was
        // stored and not only kept in the old screen.
        EditProfileActivity reopened = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        assertTrue("not stored", await(() -> "Alicia".equals(reopened.binding.userName.getText().toString())));
    }

    @Test
    public void theProfileEditorClosedBeforeTheAccountComesLeavesTheAppRunning() throws Exception {
        BaseActivity main = signedIn();
        // The main screen's own work must have settled first, so the account request held below is
        // the editor's own.
        assertTrue(StartTest.settled());
        ((HomeFragment) last(main)).drawerHeaderBinding.getImgProfile().performClick();
        // The controller is built from the drawer's intent but set up only inside the held block.
        org.robolectric.android.controller.ActivityController<EditProfileActivity> edit = Robolectric.buildActivity(EditProfileActivity.class, nextStarted(main));
        // The editor asks for the account (user) to fill its name and picture; it is closed before the answer comes.
        java.util.List<Throwable> crashes = StartTest.crashesWithTheAnswerHeld(server, "/api/user", sent -> {
            edit.setup();
            assertTrue("nothing asked", await(() -> sent.getCount() == 0));
            // The close button must finish the editor while its account request is still
            // unanswered.
            edit.get().binding.closeButton.performClick();
            assertTrue(edit.get().isFinishing());
            edit.pause().stop().destroy();
        });
        assertTrue("crashed: " + crashes, crashes.isEmpty());
    }

    /** The profile editor opened from Home's drawer, filled with alice's account. */
    static EditProfileActivity profileEditor() throws Exception {
        // The editor is returned only after the account's name has filled it, so callers start
        // from a loaded form.
        BaseActivity main = signedIn();
        EditProfileActivity edit = profileEditor(main);
        assertTrue(await(() -> "Alice".equals(edit.binding.userName.getText().toString())));
        return edit;
    }

    @Test
    public void theProfileEditorRefusesABlankNameWithItsFieldError() throws Exception {
        EditProfileActivity edit = profileEditor();
        // A name of a single space counts as blank.
        edit.binding.firstNameInput.getEditText().setText(" ");
        edit.binding.btnUpdate.performClick();
        assertEquals(edit.getString(R.string.err_name), String.valueOf(edit.binding.firstNameInput.getError()));
        assertTrue(StartTest.settled());
        assertEquals(View.VISIBLE, edit.binding.formLayout.getVisibility());
        // No next screen is started after the refusal.
        assertNull(org.robolectric.Shadows.shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void theProfileEditorRefusesAPasswordLongerThanItsHashTakesWithItsFieldError() throws Exception {
        EditProfileActivity edit = profileEditor();
        // 73 bytes: one more than the editor's bcrypt hash takes (its strict long-password strategy).
        edit.binding.passwordInput.getEditText().setText("p".repeat(73));
        // The 73-character password is refused locally with err_password.
        edit.binding.btnUpdate.performClick();
        assertEquals(edit.getString(R.string.err_password), String.valueOf(edit.binding.passwordInput.getError()));
        // endTransitions finishes the form's transition at once, so the layout below shows its end
        // state.
        androidx.transition.TransitionManager.endTransitions(edit.binding.rootLayout);
        StartTest.layOutScreen(edit);
        assertTrue("the form stays hidden", seen(edit.binding.passwordInput) && seen(edit.binding.btnUpdate));
        // The loader is gone once the error is set.
        assertEquals(View.GONE, edit.binding.loader.getVisibility());
        assertNull(org.robolectric.Shadows.shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void aPasswordChangedInTheProfileEditorSignsInAndTheOldOneIsRefused() throws Exception {
        EditProfileActivity edit = profileEditor();
        edit.binding.passwordInput.getEditText().setText("alice-new-pass");
        edit.binding.btnUpdate.performClick();
        // The new password is saved and the editor moves on to Settings.
        open(nextStarted(edit), SettingsActivity.class);
        // Signed out from the drawer, the login screen refuses the old password and takes the new one.
        BaseActivity main = mainScreen();
        ((HomeFragment) last(main)).drawerHeaderBinding.getImgLoginOut().performClick();
        // Logging out starts SplashActivity, which then opens the main screen signed out.
        open(nextStarted(open(nextStarted(main), SplashActivity.class)), BaseActivity.class);
        // refusedLogin gives the login screen after the old password was refused, so only the
        // password field is typed again.
        LoginActivity login = StartTest.refusedLogin();
        login.binding.passwordInput.getEditText().setText("alice-new-pass");
        login.binding.submitButton.performClick();
        UserProfiles profiles = open(nextStarted(login), UserProfiles.class);
        // The new password reaches the profiles screen with profiles listed.
        assertTrue("not signed in", await(() -> profiles.adapter.getItemCount() > 0));
    }

    @Test
    public void aRefusedProfileUpdateShowsTheFormAgain() throws Exception {
        BaseActivity main = signedIn();
        EditProfileActivity edit = profileEditor(main);
        assertTrue(await(() -> "Alice".equals(edit.binding.userName.getText().toString())));
        // Bob's address is taken: the backend refuses it.
        edit.binding.lastNameInput.getEditText().setText("bob@example.com");
        // lastNameInput receives an email address here, and the backend refuses it because another
        // account already has it.
        edit.binding.btnUpdate.performClick();
        // The form's fade-out (a delayed transition, which hides it at its end) is over before the answer comes.
        androidx.transition.TransitionManager.endTransitions(edit.binding.rootLayout);
        // The toast text, with its double space, is matched exactly as the app shows it.
        assertTrue("no refusal shown", await(() -> "Your profile is not  updated ! ".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        StartTest.layOutScreen(edit);
        // userEmail and btnUpdate are seen again after the refusal.
        assertTrue("the form stays hidden", StartTest.seen(edit.binding.userEmail) && StartTest.seen(edit.binding.btnUpdate));
        assertEquals(View.GONE, edit.binding.loader.getVisibility());
    }

    @Test
    public void aPickedAvatarIsUploadedToTheAccount() throws Exception {
        BaseActivity main = signedIn();
        EditProfileActivity edit = profileEditor(main);
        // pickedImage writes a small file into the editor's cache directory.
        java.io.File image = pickedImage(edit);
        // The editor's result handler is called directly with request code 1 and a file Uri, as
        // the picker would answer.
        edit.onActivityResult(1, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(image)));
        assertTrue("no answer shown", await(() -> "Profile updated".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // The account, as the backend gives it to the signed-in app, links the uploaded image.
        java.net.HttpURLConnection account = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/api/user").openConnection();
        // The request carries the token the app kept under ACCESS_TOKEN in its Preferences file,
        // so the backend answers for the same account.
        account.setRequestProperty("Authorization", "Bearer " + edit.getSharedPreferences("Preferences", 0).getString("ACCESS_TOKEN", null));
        // The avatar field of the account's JSON holds the address of the uploaded image.
        String avatar = com.google.gson.JsonParser.parseString(new String(account.getInputStream().readAllBytes())).getAsJsonObject().get("avatar").getAsString();
        // serves must be true for that address and the picked file, which links the upload to the
        // account.
        assertTrue(StartTest.serves(avatar, image));
    }

    @Test
    public void anAvatarPickedAsContentIsUploadedToTheAccount() throws Exception {
        BaseActivity main = signedIn();
        EditProfileActivity edit = profileEditor(main);
        java.io.File image = pickedImage(edit);
        // The same answer but with a content Uri, which has no file path, so the image can only be
        // read through the content resolver.
        edit.onActivityResult(1, android.app.Activity.RESULT_OK, new android.content.Intent().setData(pickedAsContent(edit, image)));
        assertTrue("no answer shown", await(() -> "Profile updated".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    /** The profile editor, opened from the avatar in the main screen's drawer. */
    static EditProfileActivity profileEditor(BaseActivity main) throws Exception {
        ((HomeFragment) last(main)).drawerHeaderBinding.getImgProfile().performClick();
        // The editor is the screen the drawer avatar's click started.
        return open(nextStarted(main), EditProfileActivity.class);
    }

    /** The image as the gallery answers with it: a content Uri, which has no file path of its own. */
    static android.net.Uri pickedAsContent(android.content.Context context, java.io.File image) {
        // The content Uri is answered by the shadow resolver from the supplier registered below.
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/7");
        // The supplier opens a new stream from the file on each call, so every read starts from
        // the file's beginning.
        org.robolectric.Shadows.shadowOf(context.getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new java.io.FileInputStream(image);
            } catch (java.io.FileNotFoundException e) {
                // FileInputStream's checked exception cannot leave the supplier, so it is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        });
        return picked;
    }

    /** An image file of the device, as the image picker answers with it. */
    static java.io.File pickedImage(android.content.Context context) throws Exception {
        // The file lives in the app's cache directory, where the editor can open it by path.
        java.io.File image = new java.io.File(context.getCacheDir(), "picked.png");
        java.nio.file.Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        return image;
    }

    @Test
    public void theSettingsListTheAccountsDevices() throws Exception {
        BaseActivity main = signedIn();
        // home_welcome_homepage opens Settings from the main screen.
        main.findViewById(R.id.home_welcome_homepage).performClick();
        SettingsActivity settings = open(nextStarted(main), SettingsActivity.class);
        // settingsRowSix leads to the device management.
        settings.binding.settingsRowSix.performClick();
        UserDevicesManagement devices = open(nextStarted(settings), UserDevicesManagement.class);
        assertTrue("no devices listed", await(() -> devices.devicesAdapter.getItemCount() > 0));
        RecyclerView list = devices.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The backend's first device for the seeded account is listed by its name.
        assertEquals("Alice phone", ((DevicesAdapter.DeviceHolder) list.findViewHolderForAdapterPosition(0)).name.getText().toString());
    }

    @Test
    public void signedOutTheDrawersLoginButtonOpensTheLoginScreen() throws Exception {
        BaseActivity main = mainScreen();
        HomeFragment home = (HomeFragment) last(main);
        // A signed-out drawer shows its login button.
        assertEquals(View.VISIBLE, home.drawerHeaderBinding.getBtnLogin().getVisibility());
        home.drawerHeaderBinding.getBtnLogin().performClick();
        open(nextStarted(main), LoginActivity.class);
    }

    @Test
    public void signedOutTheDrawerShowsNoSubscriptionNorDeleteAccountEntry() throws Exception {
        HomeFragment home = StartTest.openDrawer(mainScreen());
        // The drawer is open and signed out, so its login button is seen.
        assertTrue(seen(home.drawerHeaderBinding.getBtnLogin()));
        // Both act on a signed-in account (EpisodeViewBinder shows them with it and gives them their listeners).
        assertFalse("the subscription entry is shown", seen(home.drawerHeaderBinding.subscriptionStatus));
        assertFalse("the delete-account entry is shown", seen(home.drawerHeaderBinding.profileButton));
    }

    @Test
    public void aPremiumAccountsDrawerShowsItsSubscriptionEntryAndNoGoPremium() throws Exception {
        HomeFragment home = StartTest.openDrawer(StartTest.premiumSignedIn(server));
        assertTrue("no subscription entry shown", seen(home.drawerHeaderBinding.subscriptionStatus));
        assertFalse("go premium is offered", seen(home.drawerHeaderBinding.getTvGoPremium()));
        assertTrue("no premium badge shown", seen(home.drawerHeaderBinding.getImgPremium()));
        // The premium badge is described as "Premium" for accessibility.
        assertEquals("Premium", home.drawerHeaderBinding.getImgPremium().getContentDescription().toString());
        // The entry offers the subscription's cancel.
        home.drawerHeaderBinding.subscriptionStatus.performClick();
        // The subscription entry opens a dialog with the bt_getcode button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode));
    }

    @Test
    public void signingOutForgetsTheTokenAndTheProfile() throws Exception {
        BaseActivity main = signedIn();
        HomeFragment home = (HomeFragment) last(main);
        // A signed-in session has a chosen profile with an id.
        assertNotNull(home.configProvider.getProfile().getId());
        home.drawerHeaderBinding.getImgLoginOut().performClick();
        open(nextStarted(main), SplashActivity.class);
        // home's managers are read after logout: the same instances now hold no token and no
        // profile.
        assertNull(home.adManager.getToken().getAccessToken());
        assertNull(home.configProvider.getProfile().getId());
    }

    @Test
    public void aPlansPaymentAnswersUnpaidAndTheAccountStaysNonPremium() throws Exception {
        BaseActivity main = signedIn();
        HomeFragment home = (HomeFragment) last(main);
        // Go premium opens the plans dialog.
        home.drawerHeaderBinding.getTvGoPremium().performClick();
        // The wait covers both plans and the dialog's image, which load separately.
        assertTrue("no plans shown", await(() -> plansList() != null && plansList().getAdapter().getItemCount() == 2
                && ((android.widget.ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.splash_image)).getDrawable() != null));
        StartTest.assertReachable(plansList(), ShadowDialog.getLatestDialog().findViewById(R.id.bt_close));
        RecyclerView plans = plansList();
        plans.measure(0, 0);
        // The list is measured with UNSPECIFIED specs and laid out at 1080x600, so the first
        // plan's holder exists.
        plans.layout(0, 0, 1080, 600);
        // Each plan shows its duration with its unit, as the backend sends them.
        assertEquals("1 Month", ((PlanAdapter.PlanViewHolder) plans.findViewHolderForAdapterPosition(0)).binding.planDescription.getText().toString());
        ((PlanAdapter.PlanViewHolder) plans.findViewHolderForAdapterPosition(0)).binding.card.performClick();
        // A plan's card starts Payment from the main screen.
        Payment payment = open(nextStarted(main), Payment.class);
        assertEquals("Monthly", payment.binding.planName.getText().toString());
        payment.binding.continueButton.performClick();
        payment.binding.paypalButton.performClick();
        PaymentDetails details = open(nextStarted(payment), PaymentDetails.class);
        // No provider result has been delivered, so the payment result stays ERROR.
        assertEquals(Resource.Status.ERROR, details.result.getValue().status);
        // premium() is 0 for a non-premium account.
        assertEquals(0, home.configProvider.premium());
    }

    @Test
    public void aPlansPaymentThatTheProviderCompletedMakesTheAccountPremiumWithThatPlan() throws Exception {
        // The last plan (Yearly) paid by PayPal: the billing side's answer is the test's own call.
        BaseActivity premium = premiumByPlan(signedIn(), 1, true, "PAY-1");
        // Settings, opened from the premium main screen, names the paid plan.
        premium.findViewById(R.id.home_welcome_homepage).performClick();
        SettingsActivity settings = open(nextStarted(premium), SettingsActivity.class);
        // contentEquals compares the CharSequence the TextView returns without turning it into a
        // String.
        assertTrue("not the paid plan", await(() -> "Yearly".contentEquals(settings.binding.subscriptionPlan.getText())));
    }

    @Test
    public void aPlansPaymentThatTheBackendRefusesSaysSoAndTheAccountStaysFree() throws Exception {
        BaseActivity main = signedIn();
        // The first plan (Monthly) by Stripe, paid at the provider, while the backend's record of it fails.
        PaymentDetails details = paymentOf(main, 0, false);
        // The provider side records PAY-2 as paid.
        server.paidAtProvider("PAY-2");
        // The backend call that records the payment answers 500 from now on.
        server.failPath("/api/updatePaypal", 500);
        // The dialog shown now is kept so the wait below can tell a new dialog from it.
        Dialog unpaid = ShadowDialog.getLatestDialog();
        // deliverResult hands the activity the provider's success as if the payment flow had
        // returned.
        details.deliverResult(Resource.success("PAY-2"));
        assertTrue("no payment error shown", await(() -> ShadowDialog.getLatestDialog() != unpaid
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode) != null));
        // The failed record turns the success into an ERROR result.
        assertEquals(Resource.Status.ERROR, details.result.getValue().status);
        // A new SplashActivity starts the app again and must reach the main screen with the
        // account reloaded.
        BaseActivity again = open(nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()), BaseActivity.class);
        HomeFragment home = (HomeFragment) last(again);
        again.findViewById(R.id.home_welcome_homepage).performClick();
        SettingsActivity settings = open(nextStarted(again), SettingsActivity.class);
        // Settings shows the free plan's label.
        assertTrue(await(() -> settings.getString(R.string.free).contentEquals(settings.binding.subscriptionPlan.getText())));
        assertEquals(0, home.configProvider.premium());
    }

    @Test
    public void aStripePlanThatTheProviderEndedIsSaidToHaveEndedAndTheAppStartsAgain() throws Exception {
        BaseActivity premium = premiumByPlan(signedIn(), 0, false, "PAY-3");
        // All pending work is done before the provider ends the plan.
        assertTrue(StartTest.settled());
        // Then the provider ends it, and Settings checks the premium Stripe account's subscription: the backend says it ended.
        server.endedAtProvider("PAY-3");
        // Opening Settings makes it check the subscription, and the backend reports it ended.
        premium.findViewById(R.id.home_welcome_homepage).performClick();
        SettingsActivity settings = open(nextStarted(premium), SettingsActivity.class);
        // The toast text is matched exactly as the app shows it.
        assertTrue("not said", await(() -> "You Subscription has ended !".equals(ShadowToast.getTextOfLatestToast())));
        open(nextStarted(settings), SplashActivity.class);
        // Settings finishes once it has restarted the app.
        assertTrue(settings.isFinishing());
    }

    /**
     * The main screen of the account once the drawer's plan at that place, by PayPal or Stripe, was paid at the provider
     * (the test's own call) under that transaction, its success dialog's start watching tapped and Home premium.
     */
    private BaseActivity premiumByPlan(BaseActivity main, int at, boolean paypal, String transaction) throws Exception {
        PaymentDetails details = paymentOf(main, at, paypal);
        // The transaction is marked paid before the result is delivered, so the check that follows
        // the result finds it paid.
        server.paidAtProvider(transaction);
        details.deliverResult(Resource.success(transaction));
        // The success dialog is recognised by its start watching button.
        assertTrue("no success shown", await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_start_watching) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_start_watching).performClick();
        // Start watching restarts through SplashActivity, which opens the main screen again.
        BaseActivity premium = open(nextStarted(open(nextStarted(details), SplashActivity.class)), BaseActivity.class);
        // premium() becomes 1 once the reloaded account is premium.
        assertTrue("the account is not premium", await(() -> ((HomeFragment) last(premium)).configProvider.premium() == 1));
        return premium;
    }

    /** The payment screen of the drawer's plan at that place, by PayPal or Stripe, once the billing side answered unpaid. */
    private static PaymentDetails paymentOf(BaseActivity main, int at, boolean paypal) throws Exception {
        ((HomeFragment) last(main)).drawerHeaderBinding.getTvGoPremium().performClick();
        assertTrue("no plans shown", await(() -> plansList() != null && plansList().getAdapter().getItemCount() == 2));
        RecyclerView plans = plansList();
        // scrollToPosition comes before the layout, so the holder at that place exists even when
        // it is not the first plan.
        plans.scrollToPosition(at);
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 600);
        ((PlanAdapter.PlanViewHolder) plans.findViewHolderForAdapterPosition(at)).binding.card.performClick();
        Payment payment = open(nextStarted(main), Payment.class);
        payment.binding.continueButton.performClick();
        (paypal ? payment.binding.paypalButton : payment.binding.stripeButton).performClick();
        PaymentDetails details = open(nextStarted(payment), PaymentDetails.class);
        // Before any provider answer the result is ERROR, which is the state callers start from.
        assertEquals(Resource.Status.ERROR, details.result.getValue().status);
        return details;
    }

    @Test
    public void atTheDefaultWindowSizeTheLoginResetAndRegisterFormsAreReachable() throws Exception {
        // Each screen once its background image and the backend's logo have come.
        LoginActivity login = loginScreen();
        // The checks start only once the background image and the backend's logo have loaded,
        // because the layout depends on them.
        assertTrue(await(() -> login.binding.backgroundImage.getDrawable() != null && login.binding.logoImage.getDrawable() != null));
        StartTest.assertReachable(login.binding.emailInput, login.binding.passwordInput, login.binding.forgotPasswordButton,
                login.binding.submitButton, login.binding.registerButton, login.binding.homeButton, login.binding.phoneLoginButton);
        login.binding.forgotPasswordButton.performClick();
        PasswordForget forget = open(nextStarted(login), PasswordForget.class);
        assertTrue(await(() -> forget.binding.backgroundImage.getDrawable() != null && forget.binding.logoImage.getDrawable() != null));
        // The reset screen's back button, email field and send button must all be reachable.
        StartTest.assertReachable(forget.binding.backButton, forget.binding.resetEmailInput, forget.binding.headerLayout);
        // The reset screen's register button opens the sign-up form.
        forget.binding.registerButton.performClick();
        RegisterActivity register = open(nextStarted(forget), RegisterActivity.class);
        assertTrue(await(() -> register.binding.profileImage.getDrawable() != null));
        // The sign-up fields, the submit container and the status text must all be reachable.
        StartTest.assertReachable(register.binding.passwordLayout, register.binding.usernameLayout, register.binding.confirmLayout,
                register.binding.formContainer, register.binding.statusText);
    }

    /** The plans list of the dialog shown last, or null. */
    private static RecyclerView plansList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // When the latest dialog has no plans list, findViewById returns null as well, so callers
        // get null both before and after the plans dialog shows.
        return dialog == null ? null : dialog.findViewById(R.id.recycler_view_plans);
    }
}
