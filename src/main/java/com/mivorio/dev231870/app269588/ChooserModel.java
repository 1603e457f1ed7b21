/*
 * Holds, per string key, a share intent and the activities that resolve it, so every caller using
 * that key sees the same model. Until setIntent runs the list is empty and any index throws.
 * chooseIntent copies the intent and aims it at the chosen activity unless a Condition blocks it.
 */
package com.mivorio.dev231870.app269588;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The apps that take one share intent; one model per key, shared by every provider with that key.
 */
final class ChooserModel {
    /**
     * Models are never removed, so each key's model lives as long as the process.
     */
    private static final HashMap<String, ChooserModel> models = new HashMap<>();

    private final Context context;
    private Intent intent;
    private List<ResolveInfo> activities = new ArrayList<>();
    private Condition condition;

    private ChooserModel(final Context context) {
        this.context = context;
    }

    static ChooserModel get(final Context context, final String key) {
        synchronized (models) {
            ChooserModel model = models.get(key);
            if (model == null) {
                // The application context keeps the shared model from holding on to whichever
                // activity asked first.
                model = new ChooserModel(context.getApplicationContext());
                models.put(key, model);
            }
            return model;
        }
    }

    /** Sets the intent to share and resolves the apps that take it. */
    final void setIntent(final Intent intent) {
        this.intent = intent;
        // The list is replaced whole, so an index taken before a new setIntent refers to the old
        // list.
        this.activities = context.getPackageManager().queryIntentActivities(intent, 0);
    }

    final void setCondition(final Condition condition) {
        this.condition = condition;
    }

    final int getActivityCount() {
        return activities.size();
    }

    final ResolveInfo getActivity(final int index) {
        return activities.get(index);
    }

    /** The share intent aimed at the chosen app, or null while the condition is satisfied. */
    final Intent chooseIntent(final int index) {
        if (condition != null && condition.isSatisfied()) {
            return null;
        }
        final ActivityInfo info = activities.get(index).activityInfo;
        // A copy, so the shared intent is never aimed at one app.
        final Intent chosen = new Intent(intent);
        chosen.setComponent(new ComponentName(info.packageName, info.name));
        return chosen;
    }
}
