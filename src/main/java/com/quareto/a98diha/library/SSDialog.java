/*
 * Shows an AlertDialog built entirely from intent extras. It runs as a separate activity so that a
 * caller can wait for its answer with startActivityForResult. Only the positive button sets a
 * result; every other way out just finishes.
 */
package com.quareto.a98diha.library;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks a yes/no question given in the extras tv_inDate (title), msg, yes and no. Yes finishes with
 * RESULT_OK and hands STRING_I_NEED back; no, or leaving the dialog, cancels.
 */
public class SSDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent extras = getIntent();
        new AlertDialog.Builder(this)
                .setTitle(extras.getStringExtra("tv_inDate"))
                .setMessage(extras.getStringExtra("msg"))
                .setPositiveButton(extras.getStringExtra("yes"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // STRING_I_NEED is passed through untouched, so the caller gets back the
                        // data it sent, such as the bought app's JSON for request 20 in
                        // MainActivity.
                        setResult(RESULT_OK, new Intent().putExtra("STRING_I_NEED", extras.getStringExtra("STRING_I_NEED")));
                        finish();
                    }
                })
                .setNegativeButton(extras.getStringExtra("no"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishing without setResult leaves the default RESULT_CANCELED.
                        finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Back or a touch outside closes only the dialog, so the activity must be
                        // finished here too.
                        finish();
                    }
                })
                .show();
    }
}
