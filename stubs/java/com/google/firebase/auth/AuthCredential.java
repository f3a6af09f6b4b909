// Stand-in for Firebase Authentication, which no registry here serves: a credential to sign in with.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
