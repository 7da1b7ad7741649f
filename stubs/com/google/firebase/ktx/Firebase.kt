// Stand-in for Firebase's Kotlin entry point (firebase-common-ktx): the receiver of Firebase.dynamicLinks.
package com.google.firebase.ktx

object Firebase
