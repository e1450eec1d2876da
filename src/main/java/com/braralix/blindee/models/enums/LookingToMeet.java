/*
 * The same three values as Gender, plus EVERYONE.
 */
package com.braralix.blindee.models.enums;

public enum LookingToMeet {
    MALE,
    FEMALE,
    TRANSGENDER,
    EVERYONE
}
