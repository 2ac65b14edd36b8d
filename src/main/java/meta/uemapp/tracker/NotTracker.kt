package meta.uemapp.tracker

/**
 * An activity or fragment class carrying this annotation is left out of page tracking
 * (Tracker.pageStart/pageEnd).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class NotTracker
