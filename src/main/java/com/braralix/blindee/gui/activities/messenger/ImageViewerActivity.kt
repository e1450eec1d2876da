/*
 * Shows a bitmap full screen that the caller places in the static imageBitmap before starting this
 * activity; the back arrow and the system back button both go through onFinish, which clears that
 * field and closes with a fade.
 */
package com.braralix.blindee.gui.activities.messenger

import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ActivityImageViewerBinding

class ImageViewerActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        var imageBitmap: Bitmap? = null
    }

    private lateinit var mBinding: ActivityImageViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewer)

        init()
    }

    private fun init() {
        mBinding.imageViewBack.setOnClickListener{ onFinish() }

        // When no bitmap was set, the photo view is left empty.
        imageBitmap?.let {
            mBinding.photoView.setImageBitmap(it)
        }
    }

    override fun onBackPressed() {
        onFinish()
    }

    private fun onFinish(){
        // The companion field outlives this screen, so clearing it here drops the bitmap reference
        // before the next viewer opens.
        imageBitmap = null
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
