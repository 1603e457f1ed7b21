/*
 * Starts activities for callers, either from a ready Intent or from a class name resolved against
 * the app's package. Both routes call LaunchHelper.prepareLaunch and then LaunchHelper.launch with
 * an IntentLauncher. A name that resolves to a class that isn't an Activity is instead
 * instantiated, and its runIntent methods are invoked with the activity. Failures are reported to
 * the user as long toasts rather than thrown.
 */
package com.mivorio.dev231870.app269588;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
    public static void startActivity(final Activity activity, final Intent intent) {
        LaunchHelper.prepareLaunch();
        LaunchHelper.launch(activity, new IntentLauncher(activity, intent));
    }

    // Starts the named class as an activity, or else calls its "runIntent" methods with the activity.
    public static void startActivityByName(final Activity activity, final String className, final String activityName) {
        // The name is relative to the package. For package "a.b" and className "Foo",
        // Class.forName looks up "a.b.Foo".
        final String fullClassName = activity.getPackageName() + "." + className;
        try {
            final Class targetClass = Class.forName(fullClassName);
            if (Activity.class.isAssignableFrom(targetClass)) {
                final Intent intent = new Intent(activity, targetClass);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target in the task to
                // the front and finishes the activities above it, instead of stacking a second
                // copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LaunchHelper.prepareLaunch();
                LaunchHelper.launch(activity, new IntentLauncher(activity, intent));
            } else {
                // A non-activity class needs an accessible no-arg constructor; otherwise the
                // exception is caught, shown, and nothing runs.
                final Object instance = targetClass.newInstance();
                // Every method named runIntent that is declared directly on the class is invoked,
                // in the order reflection returns them; inherited methods are not found.
                final Method[] declaredMethods = targetClass.getDeclaredMethods();
                for (final Method method : declaredMethods) {
                    if (method.getName().equals("runIntent")) {
                        try {
                            method.invoke(instance, activity);
                        } catch (InvocationTargetException e) {
                            // An exception thrown inside one runIntent is shown as a toast, and
                            // the loop goes on to the next runIntent method.
                            Toast.makeText(activity, e.getCause().toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            // activityName is used only in this message.
            final String msg = "Unknown class '" + fullClassName + "' for '" + activityName + "' activity.";
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        } catch (InstantiationException | IllegalAccessException e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
