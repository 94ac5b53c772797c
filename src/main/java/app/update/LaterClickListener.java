/*
 * Click handler for the update dialog's later button; it does nothing, so the dialog just closes.
 */
package app.update;

import android.content.DialogInterface;

public class LaterClickListener implements DialogInterface.OnClickListener {
    public LaterClickListener(UpdateChecker updateChecker) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
