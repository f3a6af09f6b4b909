/*
 * Lets the user edit their profile. onCreate injects dependencies, binds the layout, loads the
 * splash image, fetches the user into ProfileInfoObserver, sets up name and email validation, and
 * wires the close, avatar and update buttons. When an image is picked, onActivityResult shows it,
 * copies it into the cache directory and uploads it as a multipart part, and the outcome reaches
 * SwitchingObserver through a MutableLiveData. authManager, validation and viewModel are set in
 * onCreate as aliases of userManager, validator and loginViewModel, so handlers that read those
 * names must not run before onCreate finishes.
 */
package com.elsator.ui.profile

import actions.ActionClickListener
import activity.ActivityRef
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import clicks.ProfileClickListener
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.bumptech.glide.Glide
import com.elsator.R
import com.elsator.ui.viewmodels.LoginViewModel
import app.catalog.ConfigHolder
import data.LiveDataCallback
import app.databinding.ProfileBinding
import dagger.android.AndroidInjection
import java.io.File
import javax.inject.Inject
import app.prefs.AppSettings
import app.prefs.AppSettings2
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.observer.ProfileInfoObserver
import app.observer.SwitchingObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import app.util2.AppUtils

open class EditProfileActivity : ActivityRef() {

    @JvmField
    var binding: app.databinding.EditProfileBinding? = null
    lateinit var loginViewModel: LoginViewModel
    @Inject
    lateinit var userManager : AppSettings
    @Inject
    lateinit var progressDialog: AppSettings2
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var profileRepository: ConfigHolder
    lateinit var validator: AwesomeValidation

    // The names the screen's Java observers and listeners read (set in onCreate).
    lateinit var authManager: AppSettings
    lateinit var validation: AwesomeValidation
    // The view model under the name the update button reads (handlers MultiActionClickListener kind 2).
    lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are already set when anything
        // below, or restored state, reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        Glide.with(applicationContext).asBitmap()
            .load(userManager.getSettings().getSplashImage())
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(BitmapTransitionOptions.withCrossFade())
            .dontAnimate()
            .into(binding!!.splashImage)
        // Scoping to this activity makes the provider return the same LoginViewModel across
        // configuration changes.
        loginViewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
        viewModel = loginViewModel

        // The user request runs on a new thread, and ProfileInfoObserver receives its emissions on
        // the main thread.
        profileRepository.remoteRepository.getUser().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileInfoObserver(this))

        AppUtils.setStatusBar(this, true, 0)
        AppUtils.setupWindow(this)

        //Form validation
        validator = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        // In multiline mode the pattern needs a line with at least one non-whitespace character,
        // so "  Ann" passes while an empty or all-space name fails with err_name.
        validator.addValidation(this, R.id.til_name, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_name)
        validator.addValidation(this, R.id.til_email, Patterns.EMAIL_ADDRESS, R.string.err_email)
        // The aliases are assigned only after the validator has its rules, so a handler reading
        // validation sees both checks.
        authManager = userManager
        validation = validator
        binding!!.closeButton.setOnClickListener {
            finish()
        }

        binding!!.btnUploadAvatar.setOnClickListener(ProfileClickListener(this, 2))

        binding!!.btnUpdate.setOnClickListener(ActionClickListener(this, 2))
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick (any result other than RESULT_OK) leaves the avatar and server
        // untouched. data!! throws if an OK result arrives with no intent.
        if (resultCode == Activity.RESULT_OK){
            val MessageHandler : Uri? = data!!.data
            Glide.with(applicationContext).asBitmap()
                .load(MessageHandler)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(BitmapTransitionOptions.withCrossFade())
                .dontAnimate()
                .into(binding!!.userAvatar)
            // The upload reads a local copy of the picked content.
            val photoFile = copyToCache(MessageHandler!!)
            // asRequestBody is called with no media type, and the part is created from the body
            // alone.
            val requestBody = photoFile.asRequestBody()
            val fileToUpload = MultipartBody.Part.create(requestBody)
            val repository = loginViewModel.repository
            val uploadResult = MutableLiveData<Any?>()
            // The upload outcome is written into uploadResult through LiveDataCallback. Observing
            // it with this activity as owner delivers the value to SwitchingObserver(this, 0) only
            // while the activity is started.
            repository.api.uploadAvatar(fileToUpload).subscribe(LiveDataCallback(uploadResult))
            uploadResult.observe(this, SwitchingObserver(this, 0))
        }
    }

    private fun copyToCache(uri: Uri): File {
        // The cache file name is fixed, so each new pick overwrites the previous copy before it is
        // read for upload.
        val file = File(cacheDir, "avatar_upload")
        // openInputStream!! throws if the resolver returns no stream. Both use blocks close their
        // streams even when the copy fails.
        contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the view tree after destruction, so any later binding!!
        // access throws.
        binding = null
    }


    companion object {
        const val NO_FLAGS = 0
    }
}
