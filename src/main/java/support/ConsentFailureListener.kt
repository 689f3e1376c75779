package support

import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** The consent information could not be updated: the error is logged and no form is shown. */
class ConsentFailureListener : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        // Logged under the MainActivity tag at warning level; nothing retries the update.
        Log.w("MainActivity", "${formError.errorCode}: ${formError.message}")
    }
}
