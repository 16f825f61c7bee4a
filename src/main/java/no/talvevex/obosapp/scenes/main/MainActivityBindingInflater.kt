/*
 * Exposes ActivityMainBinding::inflate as the function value MainActivity returns from
 * bindingInflater().
 */
package no.talvevex.obosapp.scenes.main

import android.view.LayoutInflater
import no.talvevex.obosapp.databinding.ActivityMainBinding

val MainActivityBindingInflater: (LayoutInflater) -> ActivityMainBinding
    get() = ActivityMainBinding::inflate
