package common.app.core.util

import common.Logger

/** The older screens' name for the app's tagged logger. */
class TagLogger(tag: String) : Logger(tag)
