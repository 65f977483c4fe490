/*
 * Defines the app's navigation destinations as a sealed set of singleton routes. Each route
 * carries a route string, with {name} placeholders where the screen takes arguments, and a regex
 * that decides whether a concrete destination string belongs to that route. Plain screens use
 * their bare name and the default fully anchored pattern. Screens with arguments pass their own
 * pattern and offer a buildRoute that fills in the query string using the shared argument names
 * from the companion object.
 */
package com.ralmetix.syt.core.route

import android.content.Context
import android.net.Uri

import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.bean.ProjectionInfo
import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.data.nav.NavTypeExtensions
import com.ralmetix.syt.utils.base.toJsonString

import dagger.hilt.android.EntryPointAccessors

/**
 * The default pattern is the route text wrapped in anchors, so it only works for routes without
 * regex metacharacters; every route with a query template supplies its own pattern.
 */
sealed class NavRoute(val route: String, private val pattern: String = "^$route$") {

    fun matches(destinationRoute: String?): Boolean {
        // A null destination never matches. The query part is dropped first, and String.matches
        // needs the regex to cover the rest of the string, not just a prefix.
        return destinationRoute?.substringBefore('?')?.matches(Regex(pattern)) ?: false
    }

    data object Login : NavRoute("login")
    data object Register : NavRoute(route = "register?$ArgNameOfOpenId={$ArgNameOfOpenId}", pattern = "^register([^&=?]+)?") {
        fun buildRoute(openId: String? = null): String {
            // An empty or null openId gives plain "register"; otherwise the id is percent-encoded,
            // e.g. "a b" becomes "register?openId=a%20b".
            return String.format("register%s", if (openId.isNullOrEmpty()) "" else "?openId=${Uri.encode(openId)}")
        }
    }

    data object RetrievePassword : NavRoute("retrieve_password")
    data object AppSettings : NavRoute("app_settings")
    data object AboutUs : NavRoute("about_us")
    data object ProjectionChoose : NavRoute("projection_choose")

    // Home
    data object Home : NavRoute(route = "home?$ArgNameOfProjectionInfo={$ArgNameOfProjectionInfo}", pattern = "^home([^&=?]+)?") {
        fun buildRoute(projectionInfo: ProjectionInfo): String {
            // The string returned by objectToNavArguments is placed in the query as is, with no
            // further encoding in this method.
            val projectionInfoString = NavTypeExtensions.objectToNavArguments(projectionInfo)
            return "home?$ArgNameOfProjectionInfo=$projectionInfoString"
        }
    }

    // Excavator
    data object Excavator : NavRoute("excavator")
    data object ExcavatorSettings : NavRoute("excavator_settings")
    data object ExcavatorTimesWork : NavRoute("excavator_times_work")
    data object ExcavatorTimesWorkRecord : NavRoute("excavator_times_work_record")
    data object ExcavatorTimeWork : NavRoute("excavator_time_work")
    data object ExcavatorTimeWorkRecord : NavRoute("excavator_time_work_record")
    data object ExcavatorReport : NavRoute("excavator_report")
    data object ExcavatorReportRecord : NavRoute("excavator_report_record")

    // MuckCars
    data object MuckCars : NavRoute("muck_cars")
    data object MuckCarsSettings : NavRoute("muck_cars_settings")
    data object MuckCarsWork : NavRoute("muck_cars_work")
    data object MuckCarsWorkRecord : NavRoute("muck_cars_work_record")
    data object MuckCarsCheckIn : NavRoute("muck_cars_check_in")
    data object MuckCarsCheckInRecord : NavRoute("muck_cars_check_in_record")

    // Petroleum
    data object Petroleum : NavRoute("petroleum")
    data object PetroleumWork : NavRoute(
        route = "petroleum_work?$ArgNameOfType={$ArgNameOfType}",
        pattern = "^petroleum_work([^&=?]+)?"
    ) {
        fun buildRoute(type: PetroleumWorkType): String {
            // The enum's value field, not its name, is what the screen receives as the type
            // argument.
            return "petroleum_work?$ArgNameOfType=${type.value}"
        }
    }
    data object PetroleumWorkRecord : NavRoute(
        route = "petroleum_work_record?$ArgNameOfType={$ArgNameOfType}",
        pattern = "^petroleum_work_record([^&=?]*)?"
    ) {
        fun buildRoute(type: PetroleumWorkType): String {
            return "petroleum_work_record?$ArgNameOfType=${type.value}"
        }
    }
    data object PetroleumSettings : NavRoute("petroleum_settings")
    data object PetroleumBarcode : NavRoute(
        route = "petroleum_barcode?$ArgNameOfType={$ArgNameOfType}",
        pattern = "^petroleum_barcode([^&=?]*)?"
    ) {
        fun buildRoute(type: Int?): String {
            // String interpolation writes a null type as the literal text "null".
            return "petroleum_barcode?$ArgNameOfType=${type}"
        }
    }

    // Web
    data object WebPage : NavRoute(
        route = "web_page?$ArgNameOfUrl={$ArgNameOfUrl}&$ArgNameOfHeaders={$ArgNameOfHeaders}",
        pattern = "^web_page([^&?=]{1,})?"
    ) {
        fun buildRoute(
            context: Context,
            url: String?,
            additionalHeaders: MutableMap<String, String> = mutableMapOf(),
            appendUserToken: Boolean = true
        ): String {
            // Resolving the config through a Hilt entry point on the application lets this builder
            // run from any Context without being injected itself.
            val userGlobalConfig = EntryPointAccessors.fromApplication(
                context,
                UserGlobalConfig.EntryPointProvider::class.java
            ).provideUserGlobalConfig()
            val encodeUrl = Uri.encode(url)
            // The token header is added only when requested and a non-empty token exists. A
            // caller-supplied map is modified in place, while the default map is created fresh on
            // each call.
            if (appendUserToken && !userGlobalConfig.userToken.isNullOrEmpty()) {
                additionalHeaders["token"] = userGlobalConfig.userToken!!
            }
            // The headers are serialized to JSON and then percent-encoded, so the JSON's own
            // characters cannot break the outer query string.
            val additionalHttpHeaders = Uri.encode(additionalHeaders.toJsonString())
            return "web_page?$ArgNameOfUrl=$encodeUrl&$ArgNameOfHeaders=$additionalHttpHeaders"
        }
    }

    // Dialog
    data object PrivacyPolicyDialog : NavRoute("privacy_policy_dialog")

    /**
     * These names must match the {placeholder} text in the route templates, because the templates
     * and the buildRoute methods both read them from here.
     */
    companion object {
        // Args
        const val ArgNameOfOpenId = "openId"
        const val ArgNameOfUrl = "url"
        const val ArgNameOfType = "type"
        const val ArgNameOfHeaders = "additionalHttpHeaders"
        const val ArgNameOfProjectionInfo = "projectionInfo"
    }
}
