/*
 * Three gender values, declared in the order MALE, FEMALE, TRANSGENDER.
 */
package com.braralix.blindee.models.enums;

public enum Gender {
    MALE,
    FEMALE,
    TRANSGENDER
}
