/*
 * Handles a dialog button press in one of two ways chosen by kind. Kinds 0 and 1 both run an
 * optional callback through b. Any other kind opens the system application-details settings screen
 * for the package of the target fragment's activity. The dialog and button index passed in are
 * ignored.
 */
package app.animation2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.functional.a_2;

import k6.h_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Holds an a_2 callback for kinds 0 and 1, and a Fragment for any other kind.
     */
    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                a_2 callback = (a_2) this.target;
                if (callback != null) {
                    callback.b();
                }
                return;
            }
            case 1: {
                a_2 callback = (a_2) this.target;
                if (callback != null) {
                    callback.b();
                }
                return;
            }
            default:
                // Opens the app's system settings page.
                Fragment fragment = (Fragment) this.target;
                h_2.f("$this_showGoToSettingsDialog", fragment);
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setFlags(268435456);
                // If the fragment has no activity, the package part of the URI stays null.
                String packageName = null;
                Context activity = fragment.getActivity();
                if (activity != null) {
                    packageName = activity.getPackageName();
                }
                intent.setData(Uri.fromParts("package", packageName, null));
                // Fragment.startActivity throws if the fragment is not attached to a host.
                fragment.startActivity(intent);
                return;
        }
    }
}
