/*
 * Three VIP tiers, each paired with the integer code held in value.
 */
package com.zebra.pedia.course.data

enum class VipLevel(val value: Int) {

    NO_VIP(0),

    TRIAL_VIP(1),

    VIP(2);

}
