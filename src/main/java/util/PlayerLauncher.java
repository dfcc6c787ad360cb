/*
 * Starts MX Player or the VLC app on a stream through a view intent bound to one package, checks
 * whether a package is installed, and opens the store page for one.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Hands a stream to an external player app, or opens the store page to install one.
 */
public final class PlayerLauncher {

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that exception
     * becomes false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void playWithMxPlayer(Context context, Uri uri) {
        play(context, uri, "com.mxtech.videoplayer.ad");
    }

    public static void playWithVlc(Context context, Uri uri) {
        play(context, uri, "org.videolan.vlc");
    }

    /**
     * setPackage limits the intent to that app; if the app is not installed, startActivity throws
     * ActivityNotFoundException, which is why isPackageInstalled exists.
     */
    private static void play(Context context, Uri uri, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*").setPackage(packageName));
    }

    public static void installPlayer(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
