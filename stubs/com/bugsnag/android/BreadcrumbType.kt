// Stand-in for Bugsnag's com.bugsnag.android.BreadcrumbType (not served by the registry).
package com.bugsnag.android

enum class BreadcrumbType { ERROR, LOG, MANUAL, NAVIGATION, PROCESS, REQUEST, STATE, USER }
