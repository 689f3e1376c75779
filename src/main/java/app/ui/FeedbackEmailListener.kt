/*
 * Answers a pick in a feedback dialog by opening an email chooser. The dialog's checked row
 * selects a subject from the feedback string array. The body lists the app version and device
 * details under a separator. The dialog passed in must be an AlertDialog with a list view.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.selrabex.musicplayer.R

class FeedbackEmailListener(activity: FragmentActivity) : DialogInterface.OnClickListener {
    private val context: Context = activity

    override fun onClick(dialog: DialogInterface, which: Int) {
        Log.d("ScnUtil", "onClick: ")
        val mAlertDialog = dialog as AlertDialog
        val mListView = mAlertDialog.listView
        // This position indexes feedback_array directly, so the dialog's rows must follow that
        // array's order.
        val pos = mListView.checkedItemPosition
        val response = context.resources.getStringArray(R.array.feedback_array)[pos]
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            val appContext = context.applicationContext
            // Gives text such as "2.1 (release 21)"; if the package lookup fails, the text is
            // "not_found".
            val versionName = try {
                appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                    .run { "${this.versionName} (release $versionCode)" }
            } catch (e: PackageManager.NameNotFoundException) {"not_found"}
            // Builds seven labelled lines, each ending in a newline. The country is the network
            // ISO code, which can be empty when there is no network.
            val deviceInfo = String.format(
                "%s\n%s\n%s\n%s\n%s\n%s\n%s\n",
                String.format("Country: %s", (appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso),
                String.format("Brand: %s", Build.BRAND),
                String.format("Model: %s", Build.MODEL),
                String.format("Device: %s", Build.DEVICE),
                String.format("Version: %s", versionName),
                String.format("Locale: %s", appContext.resources.configuration.locale.displayName),
                String.format("Android version: %s", Build.VERSION.RELEASE)
            )
            // The subject reads "<choice> - <app name>". The body opens with two blank lines and a
            // "--" line before the device details.
            data = Uri.parse("mailto:${context.getString(R.string.mail_support)}" +
                    "?cc=&subject=$response - ${context.getString(R.string.app_name)}" +
                    "&body=\n\n--\n${deviceInfo}")
        }
        // The chooser lets the user pick any app that handles mailto links, under the
        // send_email_title heading.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_email_title)))
    }
}
