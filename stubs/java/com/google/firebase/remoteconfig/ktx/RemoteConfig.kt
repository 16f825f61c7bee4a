/*
 * Stand-in for the Kotlin accessor of Firebase Remote Config (com.google.firebase:firebase-config),
 * which no registry here serves: Firebase.remoteConfig gives the default instance.
 */
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
