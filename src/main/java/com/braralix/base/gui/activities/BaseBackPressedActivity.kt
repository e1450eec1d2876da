package com.braralix.base.gui.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * Base for the screens that close with a back arrow: subclasses call onBackPressed from it, so the
 * arrow takes the same path as the system back key.
 */
open class BaseBackPressedActivity : AppCompatActivity()
