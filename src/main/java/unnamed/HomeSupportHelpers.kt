package unnamed

/** The home-support helpers that no job of this app calls into: each is a plain marker. */
interface CouponHelper

interface ReferralApiCaller

interface HomeSupportPageRouterAbility

interface WeeklyReportHelper {
    object Holder {
        @JvmField
        val instance: WeeklyReportHelper = object : WeeklyReportHelper {}
    }
}
