package ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of ForceUpdateActivity, which has no injected fields, view models or fragments.
 */
abstract class BaseActivity : AppCompatActivity()
