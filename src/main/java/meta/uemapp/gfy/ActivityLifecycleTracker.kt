/*
 * Keeps ActivityStack in step with the activity lifecycle and reports page visits to Tracker.
 * Activities are added to the stack when they are created and removed when they are destroyed. On
 * resume the activity becomes the current weak reference and a page start is sent. On pause a page
 * end is sent. Both page events use the class's simple name and are skipped for classes annotated
 * with NotTracker.
 */
package meta.uemapp.gfy

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.core.util.ActivityStack
import java.lang.ref.WeakReference
import meta.uemapp.tracker.NotTracker
import meta.uemapp.tracker.Tracker

/**
 * 活动管理生命周期监控
 */
class ActivityLifecycleTracker: Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.getInstance().addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        ActivityStack.getInstance().setActivityRef(WeakReference(activity))
        val bundle = activity.intent?.extras
        if (!activity.javaClass.isAnnotationPresent(NotTracker::class.java)) {
            // The simple name has no package, so same-named classes in different packages report
            // one page name.
            Tracker.pageStart(bundle, activity.javaClass.simpleName)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (!activity.javaClass.isAnnotationPresent(NotTracker::class.java)) {
            Tracker.pageEnd(activity.javaClass.simpleName)
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.getInstance().removeActivity(activity)
    }
}
