/*
 * Immutable event object wrapping a single UserCardInfoModel as foundUser.
 */
package com.braralix.blindee.eventbus.events.search

import com.braralix.blindee.databinding.models.UserCardInfoModel

data class MatchFoundEvent(val foundUser: UserCardInfoModel)
