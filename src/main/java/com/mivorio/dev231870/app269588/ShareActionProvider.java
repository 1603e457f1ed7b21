/*
 * Backs a share action with a ChooserModel looked up each time by context and the key "share". The
 * constructor gives the model a ProviderCallback condition, setShareIntent hands it the intent,
 * and each submenu preparation rebuilds the entries from the model's current activity list.
 */
package com.mivorio.dev231870.app269588;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * A share menu item whose submenu lists the apps that take the share intent, one entry per app.
 */
public class ShareActionProvider extends ActionProvider {
    final Context context;
    String modelKey = "share";
    Availability availability;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
        ChooserModel.get(context, modelKey).setCondition(new ProviderCallback(this, (byte) 0));
    }

    public void setShareIntent(Intent intent) {
        ChooserModel.get(context, modelKey).setIntent(intent);
    }

    @Override
    public View onCreateActionView() {
        // No action view is returned, so the menu item works only through its submenu.
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared first because the submenu is prepared again before each showing and would
        // otherwise gain duplicate entries.
        subMenu.clear();
        ChooserModel model = ChooserModel.get(context, modelKey);
        PackageManager packageManager = context.getPackageManager();
        for (int i = 0; i < model.getActivityCount(); i++) {
            ResolveInfo info = model.getActivity(i);
            // The item id and order are the model index i, so id 0 is the model's first activity.
            subMenu.add(0, i, i, info.loadLabel(packageManager))
                    .setIcon(info.loadIcon(packageManager))
                    .setOnMenuItemClickListener(new ShareItemClickListener(this, (byte) 0));
        }
    }
}
