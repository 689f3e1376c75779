/*
 * Holds the prefixed WorkManager log tag for constraint-tracking work.
 */
package work.constraints

import androidx.work.Logger

internal object ConstraintTrackingTags {
    val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
