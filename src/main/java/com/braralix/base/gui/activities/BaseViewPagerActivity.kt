/*
 * Base for activities that other code can ask to show a page by its number.
 */
package com.braralix.base.gui.activities

abstract class BaseViewPagerActivity : BaseActivity(),
    SwipedActivity {
    abstract fun openPage(pageNumber: Int)
}
