/*
 * Each constant carries a string resource id, and the screens show a status through
 * getString(status.message), as NvrStatusDialog.updateStatus and DialogFactory.createErrorDialog
 * do. Nvr reports these steps to its listener while it connects.
 */
package common.app.core.connection

import androidx.annotation.StringRes
import net.rendadex.mobile.R

/** Steps and outcomes of a local recorder (NVR) connection, each with the text the screens show. */
enum class ConnectionStatus(@StringRes val message: Int) {
    NONE(R.string.nvr_status_none),
    CONFIGURING(R.string.nvr_status_configuring),
    AUTHENTICATING(R.string.nvr_status_authenticating),
    LOGIN_OK(R.string.nvr_status_login_ok),
    RESUMING_SUB_USER(R.string.nvr_status_resuming_sub_user),
    RESUMING_SUB_NO_PRIVILEGE(R.string.nvr_status_resuming_sub_no_privilege),
    RESUMING_SUB_OK(R.string.nvr_status_resuming_sub_ok),
    UNREACHABLE(R.string.nvr_status_unreachable),
    UPDATING_DB(R.string.nvr_status_updating_db),
    EMAIL_TIMEOUT(R.string.nvr_status_email_timeout),
    AUTHENTICATION_FAILED(R.string.nvr_status_authentication_failed),
    /**
     * Nvr reports this for an HTTP 404, and also for a successful reply whose body has no
     * content.token.
     */
    CONE_NOT_FOUND(R.string.nvr_status_cone_not_found),
    INVALID_CONFIG(R.string.nvr_status_invalid_config),
}
