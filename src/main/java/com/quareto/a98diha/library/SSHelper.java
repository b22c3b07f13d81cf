/*
 * Static helpers shared by the screens: a network check, reading a stream to text, a short toast,
 * and opening a URL in whatever app handles it.
 */
package com.quareto.a98diha.library;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class SSHelper {

    /**
     * Whether the device has a connected network.
     */
    public static boolean connect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service, or no active network, counts as offline, as when
        // MainActivityTest clears the active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Reads the stream to its end as UTF-8 text, one "\n" after each line, and closes it.
     */
    public static String StreamToString(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line ending is rebuilt as "\n", even after the last line, so "a\r\nb"
                // becomes "a\nb\n". An empty stream gives "".
                sb.append(line).append('\n');
            }
        }
        return sb.toString();
    }

    public static void SSToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void SSopenUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
