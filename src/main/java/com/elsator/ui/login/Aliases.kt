package com.elsator.ui.login

// The names the login screens start other screens under: the sign-up screen and the main screen.
typealias RegisterMainActivity = com.elsator.ui.register.RegisterActivity
typealias HomeActivity = com.elsator.ui.base.BaseActivity
