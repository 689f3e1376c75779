package work

// WorkManager's Logger under the name work/constraints uses.
typealias Logger = androidx.work.Logger
