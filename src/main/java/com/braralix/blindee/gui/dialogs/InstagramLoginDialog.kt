/*
 * Presents a full-screen dialog that loads the Instagram OAuth authorize page in a WebView and
 * watches its navigation for the redirect address. On creation it optionally applies a frameless
 * style, then inflates the layout and sets up the WebView client and settings before loading the
 * authorize URL. A companion holder lazily creates one shared instance and hands it out.
 */
package com.braralix.blindee.gui.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.braralix.base.gui.dialogs.FullScreenDialogFragment
import com.braralix.blindee.R
import timber.log.Timber

class InstagramLoginDialog() : FullScreenDialogFragment() {

    private var mDialog: Dialog? = null

    private val authURLString = "https://api.instagram.com/oauth/authorize/?client_id=YOUR_CLIENT_ID&redirect_uri=https://auth-redirect.example/inst/authorize&scope=user_profile,user_media&response_type=code"
    private val tokenURLString = "https://api.instagram.com/oauth/access_token?client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&redirect_uri=https://auth-redirect.example/inst/authorize&grant_type=authorization_code"

    /**
     * Theme resource for the dialog; when it is null, setStyle is skipped and the default style
     * applies.
     */
    private var mStyle: Int? = null

    constructor(style: Int) : this() {
        mStyle = style
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mStyle?.let {
            setStyle(DialogFragment.STYLE_NO_FRAME, it)
        }

        // Keeps this fragment object across configuration changes, so a style set through the
        // secondary constructor is not lost.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        dialog?.setOnCancelListener { Timber.i("Cancel click") }

        val rootView = inflater.inflate(R.layout.dialog_instagram_login, container, false)
        val instagramWebView = rootView.findViewById<WebView>(R.id.instagramLogin)
        initializeInstagramWebView(instagramWebView)
        // The cancel row closes the dialog directly.
        rootView.findViewById<TextView>(R.id.textViewCancel).setOnClickListener { dialog?.dismiss() }

        return rootView
    }

    override fun onCancel(dialog: DialogInterface) {
        // Dismisses the dialog whenever it is cancelled, for example by back or an outside tap.
        dialog.dismiss()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeInstagramWebView(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Only the part before '?' is logged, which keeps query parameters out of the log.
                Timber.i("shouldOverrideUrlLoading: ${url?.substringBefore('?')}")

                // Every requested URL is loaded into this same view before the prefix check runs,
                // so the redirect address is requested too.
                view?.loadUrl(url)

                // Returning true marks the redirect as handled by the app; false lets the WebView
                // treat the navigation normally.
                if (url?.startsWith("https://auth-redirect.example/inst/authorize") == true) {
                    Timber.i("accessToken received")
                    return true
                }

                return false
            }
        }

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true

        webView.loadUrl(authURLString)
    }

    companion object {

        /**
         * Public and mutable, so any caller can replace or clear the shared instance.
         */
        var sharedInstance: InstagramLoginDialog? = null

        /**
         * The first call creates an instance with the no-arg constructor, so it carries no style;
         * later calls return that same object until sharedInstance is reset.
         */
        fun getInstance(): InstagramLoginDialog? {
            if (sharedInstance == null) {
                sharedInstance = InstagramLoginDialog()
            }

            return sharedInstance
        }
    }
}
