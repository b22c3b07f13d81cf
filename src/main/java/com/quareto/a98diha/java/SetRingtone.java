/*
 * Registers an audio file in the media store and makes it the device default for a given
 * RingtoneManager type. set_Ringtone first builds ContentValues for the title, the MIME type and a
 * ringtone or notification flag. On Android 10 and later it inserts a new row and copies the
 * file's bytes into it through the content resolver; on earlier versions it records the file path
 * in the row after deleting any older row for that path. It returns false only when opening or
 * copying the file throws in the Android 10 branch.
 */
package com.quareto.a98diha.java;

import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SetRingtone extends AppCompatActivity {
    private static String TAG = "SetRingtone_log";

    /**
     * ringtone_notification is expected to be a RingtoneManager TYPE_ constant; it picks the flag
     * column below and is the type whose default is replaced, and any other value adds no flag but
     * is still passed on.
     */
    public static boolean set_Ringtone(Context context, File music_file, String Display_name, int ringtone_notification) {
        Log.d(TAG, "set_Ringtone: ");

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, Display_name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        // At most one flag is set: TYPE_RINGTONE marks IS_RINGTONE, TYPE_NOTIFICATION marks
        // IS_NOTIFICATION.
        if (RingtoneManager.TYPE_RINGTONE == ringtone_notification)
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        else if (RingtoneManager.TYPE_NOTIFICATION == ringtone_notification)
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);


        // From Q onward the row holds its own copy of the audio instead of a DATA path, so the
        // bytes must be written through the resolver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            Uri uri;
            Log.d(TAG, "set_Ringtone: ");

            uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);


            try {

                try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {

                    // The whole file is read into a single array sized to its length, cast to int.
                    int size = (int) music_file.length();

                    byte[] bytes = new byte[size];
                    try (BufferedInputStream buf = new BufferedInputStream(new FileInputStream(music_file))) {
                        buf.read(bytes, 0, bytes.length);
                        os.write(bytes);
                        os.close();
                        os.flush();
                    } catch (IOException e) {
                        return false;
                    }

                } catch (IOException e) {
                    return false;
                }

            } catch (Exception e) {
                return false;

            }

            // Reached only after the copy finished without an exception, so the default points at
            // a row that holds the data.
            RingtoneManager.setActualDefaultRingtoneUri(context, ringtone_notification, uri);

            return true;

        } else {
            Log.d(TAG, "api < 29 ");
            // everything below Q API version
            values.put(MediaStore.MediaColumns.DATA, music_file.getAbsolutePath());
            // Chooses the internal or external audio table from the file's path.
            Uri ringtoneUri = MediaStore.Audio.Media.getContentUriForPath(music_file.getAbsolutePath());
            // Remove prev entry from db
            context.getContentResolver().delete(ringtoneUri, MediaStore.MediaColumns.DATA + "=?", new String[]{music_file.getAbsolutePath()});
            // Add new entry to db
            Uri uri = context.getContentResolver().insert(ringtoneUri, values);
            //Set Actual Default Rington Uri
            RingtoneManager.setActualDefaultRingtoneUri(context, ringtone_notification, uri);

            context.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(music_file.getAbsolutePath()), values);
        }


        return true;
    }


}
