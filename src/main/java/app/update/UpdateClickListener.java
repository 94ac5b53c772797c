/*
 * Update-button handler that opens the store listing for the app's own package through a market:
 * link and an ACTION_VIEW intent, using the checker's context.
 */
package app.update;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class UpdateClickListener implements DialogInterface.OnClickListener {
    public final UpdateChecker updateChecker;

    public UpdateClickListener(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        updateChecker.context
                .startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                        + updateChecker.context.getPackageName())));
    }
}
