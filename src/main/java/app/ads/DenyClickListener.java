/*
 * A dialog click handler that fails the owning UserPrompt with a fixed denial message for any
 * button.
 */
package app.ads;

import android.content.DialogInterface;

public final class DenyClickListener implements DialogInterface.OnClickListener {
    public final UserPrompt owner;

    public DenyClickListener(UserPrompt userPrompt) {
        this.owner = userPrompt;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        this.owner.fail("Operation denied by user.");
    }
}
