/*
 * Shows a dialog asking the user to grant the denied permissions needed for video calls, with OK
 * and Cancel buttons.
 */
package com.braralix.blindee.gui.activities.messenger

import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope

internal object MessengerActivityVideoChatPermissionsExplainReason : ExplainReasonCallback {
    override fun onExplainReason(scope: ExplainScope, deniedList: MutableList<String>) {
        scope.showRequestReasonDialog(
                deniedList, "To make video-calls, please, provide following permissions ",
            "OK", "Cancel"
        )
    }
}
