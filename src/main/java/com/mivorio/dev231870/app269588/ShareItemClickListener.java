/*
 * Menu click listener that uses the provider's context and model key to ask the chooser model for
 * an intent matching the clicked item's id, then starts that activity.
 */
package com.mivorio.dev231870.app269588;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareItemClickListener(ShareActionProvider provider, byte ignored) {
        this(provider);
    }

    private ShareItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent intent = ChooserModel.get(this.provider.context, this.provider.modelKey).chooseIntent(item.getItemId());
        // If the model gives back no intent for this id, nothing is launched.
        if (intent != null) {
            this.provider.context.startActivity(intent);
        }
        // Reports the click as handled even when no activity was started, so the menu passes it no
        // further.
        return true;
    }
}
