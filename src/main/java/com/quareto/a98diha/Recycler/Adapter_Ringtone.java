/*
 * Backs a RecyclerView that shows either ringtone posts or categories, chosen once by the layout
 * string passed to the constructor. For posts, each bind fills in the texts and image. It then
 * picks the row's controls by whether the sound's file name already exists in the public Downloads
 * folder: an open-folder label and set-ringtone button if it does, otherwise a price badge or a
 * download icon. Click handlers buy against a locally stored balance, stream a preview through the
 * static MainActivity.mediaPlayer under a lock on MainActivity.class, enqueue downloads with the
 * system DownloadManager, send likes in the background while recording them in the local database,
 * and set the file as ringtone or notification sound. The handlers share the link_music, pos,
 * last_pos and bought_pos fields. onCreateViewHolder must run before any download, because it
 * fetches the DownloadManager service.
 */
package com.quareto.a98diha.Recycler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quareto.a98diha.ActivityPurchas;
import com.quareto.a98diha.DB.DBManager;
import com.quareto.a98diha.MainActivity;
import com.quareto.a98diha.R;
import com.quareto.a98diha.java.SetRingtone;
import com.quareto.a98diha.library.SSHelper;
import com.quareto.a98diha.library.SSSP;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_Ringtone extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "Ringtone_Adapter_log";
    private Activity context;
    private List<Holder> holder_s;
    public View layout_view;
    /**
     * Fetched in onCreateViewHolder and null until the first holder is created; the
     * DownloadManager method enqueues through it.
     */
    DownloadManager downloadmanager;
    private DBManager db;
    /**
     * Id of the most recently enqueued download; each enqueue overwrites it, so each completion
     * receiver keeps its own copy instead of reading this field.
     */
    private long DownloadId = -1;
    /**
     * Adapter position of the item bought in this session; binds skip price parsing for it so its
     * badge stays hidden. Only one position is remembered, and a second purchase replaces the
     * first.
     */
    private int bought_pos = -1;
    /**
     * Adapter position whose preview is playing, or -1 when stopped; the play handler compares it
     * with the tapped position to choose between start and stop.
     */
    private int pos = -1;
    /**
     * Layout position set when playback starts; onBindViewHolder shows the stop icon only on the
     * row at this position.
     */
    private int last_pos = -1;
    /**
     * Scratch value reset and recomputed on every bind, so it only holds the price of the row
     * bound last.
     */
    private int price_int;
    private int price;
    /**
     * Selects the row type: onCreateViewHolder and onBindViewHolder handle only "post" and "cat".
     */
    private String layout = "";
    /**
     * Shared by every handler and overwritten by each call to findLinkMusic, so code that runs
     * later on another thread copies it into a local first.
     */
    private String link_music = "";
    /**
     * Passed with each storage permission request; the user's answer goes to the activity's
     * onRequestPermissionsResult, not to this adapter.
     */
    private int PERMISSION_REQUEST_CODE = 51;//اجازه دسترسی به فضای داخلی گوشی برای دخیره فایل

    /**
     * Keeps the given list and activity as they are; the single DBManager is opened and closed
     * around each like tap.
     */
    public Adapter_Ringtone(List<Holder> holder_s, Activity context, String layout) {
        this.layout = layout;
        this.context = context;
        this.holder_s = holder_s;
        this.db = new DBManager(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Fetched on every holder creation; DownloadManager() calls enqueue on this field, so no
        // download can start before a holder exists.
        downloadmanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (layout) {
            case "post":
                View views = layoutInflater.inflate(R.layout.list_item_ringtone, viewGroup, false);
                viewHolder = new viewHolderPost(views);
                break;
            case "cat":
                View viewc = layoutInflater.inflate(R.layout.list_item_category, viewGroup, false);
                viewHolder = new viewHolderCat(viewc);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final Holder getHolder = holder_s.get(position);
        // Non-recyclable holders stay tied to the row they were bound for, so visibility changes
        // made later by purchases and download receivers land on the right row.
        viewHolder.setIsRecyclable(false);
        switch (layout) {
            case "post":
                final viewHolderPost holderPOST = (viewHolderPost) viewHolder;
                holderPOST.title_name.setText(getHolder.getTitle());
                Picasso.get().load(getHolder.get_image_link()).into(holderPOST.img_post);
                holderPOST.categoury.setText(getHolder.getCategory());
                holderPOST.number_like.setText(getHolder.getlike());
                holderPOST.status_dowload.setText(getHolder.getAdvertise());
                // notifyDataSetChanged in the play handler rebinds every row, which resets the
                // previously playing row to the play icon here.
                if (position == last_pos) {
                    holderPOST.paly.setImageResource(R.drawable.stop);
                } else {
                    holderPOST.paly.setImageResource(R.drawable.play);
                }
                // finde link music
                link_music = findLinkMusic(getHolder.getUrl(), getHolder.getUrl_low());
                // A row counts as downloaded when a file with the link's last path segment exists
                // in public Downloads; a link ending in tone.mp3 checks Downloads/tone.mp3.
                if (convert_url_to_file(link_music).isFile()) {
                    holderPOST.dowload_full_music.setText(context.getString(R.string.open_folder));
                    holderPOST.dowload_ringtone.setVisibility(View.GONE);
                    holderPOST.set_ringtone.setVisibility(View.VISIBLE);
                } else {
                    // A null or non-numeric price leaves 0 (the catch only logs), and the bought
                    // row also stays at 0, so in both cases the download icon stays. A price of
                    // "3" hides it and shows "3 $".
                    price_int = 0;
                    try {
                        if (getHolder.getprice() != null) {
                            if (position != bought_pos)
                                price_int = Integer.parseInt(getHolder.getprice());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only positive prices switch to the badge; zero leaves the layout's default
                    // visibility.
                    if (price_int > 0) {
                        holderPOST.dowload_ringtone.setVisibility(View.GONE);
                        holderPOST.price.setVisibility(View.VISIBLE);
                        holderPOST.price.setText(price_int + " $");
                    }
                }

                holderPOST.price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            // Balance is the stored integer under "money", default 0. With a
                            // balance of 10 and a price of 3 the new balance is 7 and the badge
                            // swaps for the download icon; with a balance of 2, a toast shows and
                            // ActivityPurchas opens.
                            int money = SSSP.getInstance(context).getInt("money", 0);
                            int price_ring = Integer.parseInt(getHolder.getprice());
                            Log.d(TAG, "price_ring: " + price_ring);
                            if (money >= price_ring) {
                                // The server report is fire-and-forget; setprice records the
                                // position so later rebinds do not show the badge again.
                                number_buy(getHolder.getid());
                                setprice(position);
                                int new_mony = money - price_ring;
                                Log.d(TAG, "new_mony: " + new_mony);
                                SSSP.getInstance(context).putInt("money", new_mony);
                                Log.d(TAG, "money: " + SSSP.getInstance(context).getInt("money", 0));
                                holderPOST.dowload_ringtone.setVisibility(View.VISIBLE);
                                holderPOST.price.setVisibility(View.GONE);
                                SSHelper.SSToast(context,context.getString(R.string.buy));
                            } else {
                                SSHelper.SSToast(context,context.getString(R.string.not_enough));
                                context.startActivity(new Intent(context, ActivityPurchas.class));
                            }

                        }


                });

                holderPOST.dowload_full_music.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                        String url;

                        // The full track is offered only when a separate, non-empty low-quality
                        // link exists and differs from the main one; otherwise a toast shows and
                        // nothing is downloaded.
                        if (getHolder.getUrl_low() != null && !"null".equals(getHolder.getUrl_low()) && !"".equals(getHolder.getUrl_low())
                                && !"".equals(getHolder.getUrl()) && !getHolder.getUrl_low().equals(getHolder.getUrl())) {

                            url = getHolder.getUrl();

                        } else {
                            SSHelper.SSToast(context, "موجود نیست !");
                            return;
                        }

                        File file = convert_url_to_file(url);
                        // On API 23 and later, a missing storage permission only triggers the
                        // request dialog, so the user must tap again after granting; older
                        // versions grant it at install and go straight on.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (permission) {
                                // An existing file opens the chooser; otherwise the main url is
                                // enqueued, and exceptions from enqueueing are only logged.
                                if (file.exists()) {
                                    openFolder(context, file.toString());
                                } else {
                                    try {
                                        DownloadManager(url, holderPOST);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                            }
                        } else {
                            if (file.exists()) {
                                openFolder(context, file.toString());
                            } else {
                                try {
                                    DownloadManager(url, holderPOST);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });

                holderPOST.paly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finde link music
                        link_music = findLinkMusic(getHolder.getUrl(), getHolder.getUrl_low());
                        Log.d(TAG, "link_music: "+link_music);
                        // MainActivity.isplaying is static, so it reflects playback started from
                        // any row. Tapping the row that is playing stops it, and tapping any other
                        // row starts that row instead.
                        if (!MainActivity.isplaying || pos != position) {
                            holderPOST.paly.setImageResource(R.drawable.stop);
                            // Copied so the worker thread uses this row's link even if another
                            // handler overwrites link_music first.
                            final String link = link_music;
                            // playAudio calls the blocking prepare(), which fetches the stream, so
                            // it runs off the main thread.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        playAudio(link);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            thread.start();
                            MainActivity.isplaying = true;
                            // Both positions are recorded before the full rebind so that only this
                            // row shows the stop icon.
                            pos = holderPOST.getAdapterPosition();
                            last_pos = holderPOST.getLayoutPosition();
                            notifyDataSetChanged();
                        } else {
                            // Resetting pos to -1 makes the next tap on any row start playback.
                            holderPOST.paly.setImageResource(R.drawable.play);
                            try {
                                stopAudio();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            MainActivity.isplaying = false;
                            pos = -1;
                        }
                    }
                });

                // Downloads the preview link, the same link the bind checks for existence.
                // chack_Permission returns false while only requesting permission, so that tap
                // does nothing.
                holderPOST.dowload_ringtone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finde link music
                        link_music = findLinkMusic(getHolder.getUrl(), getHolder.getUrl_low());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (chack_Permission()) {
                                try {
                                    DownloadManager(link_music, holderPOST);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                DownloadManager(link_music, holderPOST);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });

                holderPOST.like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // finde link music
                        link_music = findLinkMusic(getHolder.getUrl(), getHolder.getUrl_low());
                        String filename = getnamefromurl(link_music);
                        String path = convert_url_to_file(link_music).toString();
                        db.open();
                        // Only ids not yet in tbl_like are sent. The local row is inserted at
                        // once, before the server replies, so a repeat tap shows the liked toast
                        // even if the request fails.
                        Boolean isliked = db.CheckItemExist("tbl_like", "id" , getHolder.getid());
                        if (isliked == false) {
                            new FilesTaskPHP(getHolder.getid(), holderPOST).execute();
                            db.insert(getHolder.getid(), "" + getHolder.getTitle(), "" + link_music, "" + filename, "" + path, "" + getHolder.getlike());
                        }else {
                            SSHelper.SSToast(context, context.getString(R.string.liked_it));
                        }
                        db.close();
                    }

                });

                holderPOST.status_dowload.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The status text doubles as an advertisement button that opens the item's
                        // advertise link.
                        SSHelper.SSopenUrl(context, getHolder.getAdvertise_link());

                    }
                });

                holderPOST.set_ringtone.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onClick(View v) {
                        // finde link music
                        link_music = findLinkMusic(getHolder.getUrl(), getHolder.getUrl_low());
                        // The file's name, taken from the link's last segment, is the title passed
                        // to SetRingtone along with the Downloads file.
                        String name = getnamefromurl(link_music);
                        File file = convert_url_to_file(link_music);
                        // "notification" and "notification-en" categories set the notification
                        // sound; every other category sets the phone ringtone.
                        final String cate = getHolder.getCategory();

                        // API 23 and later need both storage permission and WRITE_SETTINGS.
                        // checkSystemWritePermission opens the settings screen and returns false
                        // when the latter is missing, so nothing is set on that tap.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (chack_Permission()) {
                                if (checkSystemWritePermission()) {
                                    if (file.exists()) {
                                        Thread thread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (cate.equals("notification") || cate.equals("notification-en")) {//نوتیفیکیشن
                                                        SetRingtone.set_Ringtone(context, file, name, RingtoneManager.TYPE_NOTIFICATION);
                                                    } else {//تماس
                                                        SetRingtone.set_Ringtone(context, file, name, RingtoneManager.TYPE_RINGTONE);
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        // The success toast appears as soon as the thread starts,
                                        // before set_Ringtone finishes, and its exceptions are
                                        // only logged.
                                        thread.start();
                                        Toast.makeText(context, context.getString(R.string.ok), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, context.getString(R.string.not_file), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Below API 23 neither runtime check exists, so only the file's
                            // presence is checked.
                            if (file.exists()) {
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            if (cate.equals("notification") || cate.equals("notification-en")) {//نوتیفیکیشن
                                                SetRingtone.set_Ringtone(context, file, name, RingtoneManager.TYPE_NOTIFICATION);
                                            } else {//تماس
                                                SetRingtone.set_Ringtone(context, file, name, RingtoneManager.TYPE_RINGTONE);
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                thread.start();
                                Toast.makeText(context, context.getString(R.string.ok), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, context.getString(R.string.not_file), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

                break;

            case "cat":
                final viewHolderCat holderCat = (viewHolderCat) viewHolder;
                holderCat.tv_name.setText(getHolder.getTitle());
                Picasso.get().load(getHolder.get_image_link()).into(holderCat.img_cat);
                // Category rows only show a name and image; the click listener does nothing.
                holderCat.img_cat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;

            default:
                Log.d(TAG, "default: " + layout);
                break;

        }
    }

    /**
     * Tells the server a post was bought. The body is the form field post_id from getParams, and
     * both the response and any error are only logged.
     */
    private void number_buy(final String post_id) {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("post_id", post_id);
        } catch (JSONException e) {
        }
        // A new Volley queue is created for each purchase.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://ringtones.example/wp-content/themes/ringtone/function/download_app_post.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG,response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,"Error buy "+ error);
            }
        }) {
            // Volley form-encodes this map as the POST body, giving post_id=<id>.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("post_id", post_id);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
    /**
     * Enqueues a system download and swaps the download icon for the progress bar; a broadcast
     * receiver registered here restores the row when that download completes.
     */
    private void DownloadManager(String link_Music, final viewHolderPost holderPOST) {
        Log.d(TAG, "DownloadManager: url "+link_Music);
        // Every link passes through httpTOhttps, so downloads use the rewritten scheme and host.
        String url = httpTOhttps(link_Music);
        holderPOST.dowload_ringtone.setVisibility(View.GONE);
        holderPOST.pg_download.setVisibility(View.VISIBLE);
        String filename = getnamefromurl(url);
        // The file itself goes to public Downloads under the link's last segment, the same path
        // convert_url_to_file checks, so later binds find it.
        String dirPath = Environment.
                getExternalStorageDirectory() + "/" + "98diha";
        File projDir = new File(dirPath);
        if (!projDir.exists()) {
            projDir.mkdir();
        }
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Allowed over Wi-Fi or mobile data but not roaming; the notification stays visible during
        // and after the download, and the download is hidden from the Downloads app list.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(filename);
        request.setDescription("Downloading");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(false);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        // enqueue returns the id that the completion broadcast carries; downloadmanager must
        // already be set by onCreateViewHolder.
        DownloadId = downloadmanager.enqueue(request);
        // Captured per call so each receiver matches only its own download even after later
        // enqueues overwrite DownloadId.
        final long downloadId = DownloadId;

        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctxt, Intent intent) {
                // ACTION_DOWNLOAD_COMPLETE is broadcast for every download, so ids that don't
                // match are ignored and the receiver stays registered for its own.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistering on the first match makes each receiver act once and stop holding
                // the row's views.
                context.unregisterReceiver(this);
                holderPOST.dowload_ringtone.setVisibility(View.GONE);
                holderPOST.pg_download.setVisibility(View.GONE);
                holderPOST.set_ringtone.setVisibility(View.VISIBLE);
            }
        };
        context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Returns the text after the last '/': a link ending in a/b.mp3 gives b.mp3, and any query
     * string stays attached. split drops trailing empty parts, so a link ending in a/ gives a.
     */
    private String getnamefromurl(String url) {
        String[] s = url.split("/");
        return s[s.length - 1];
    }

    @Override
    public int getItemCount() {
        return holder_s.size();
    }

    /**
     * Runs on a worker thread started by the play handler. Each call prepares its own player and
     * starts it only if no later playAudio or stopAudio has replaced it.
     */
    private void playAudio(String url) throws Exception {
        Log.d(TAG, "playAudio: ");
        url = httpTOhttps(url);
        // This thread prepares its own player; one that a later play or stop has replaced in the
        // meantime is released instead of started.
        MediaPlayer player = new MediaPlayer();
        // The swap happens under the lock shared with stopAudio, so the old player is released and
        // the new one published as a single step.
        synchronized (MainActivity.class) {
            killMediaPlayer();
            MainActivity.mediaPlayer = player;
        }
        // setDataSource and prepare run outside the lock, so a slow fetch does not block
        // stopAudio; a failure propagates to the caller, which only logs it.
        player.setDataSource(url);
        player.prepare();
        synchronized (MainActivity.class) {
            if (MainActivity.mediaPlayer == player) {
                player.start();
            } else {
                player.release();
            }
        }
    }

    private String httpTOhttps(String url) {
        return url.replace("http://", "https://").replace("https://old-ringtones.example", "https://ringtones.example");
    }

    /**
     * Installing a fresh player marks any playAudio still preparing as replaced, so that thread
     * releases its player instead of starting it. Exceptions reach the play handler, which only
     * logs them.
     */
    public void stopAudio() throws Exception {
        synchronized (MainActivity.class) {
            killMediaPlayer();
            // MainActivity.mediaPlayer is never left pointing at the released player, because a
            // new instance is assigned right after killMediaPlayer.
            MainActivity.mediaPlayer = new MediaPlayer();
            MainActivity.mediaPlayer.prepare();
            MainActivity.mediaPlayer.stop();
        }
    }

    /**
     * Releases the current player but leaves the reference in place; both callers hold the
     * MainActivity.class lock and assign a new player immediately afterwards.
     */
    private void killMediaPlayer() {
        if (MainActivity.mediaPlayer != null) {
            try {
                MainActivity.mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only if already granted; otherwise it fires the system request and returns
     * false at once without waiting for the answer.
     */
    private boolean chack_Permission() {// check permission of  WRITE_EXTERNAL_STORAGE
        boolean granted = false;
        boolean permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (permission) {
            granted = true;
        } else {
            if (!permission) {
                ActivityCompat.requestPermissions(
                        context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_REQUEST_CODE);

            }
        }
        return granted;
    }

    private File convert_url_to_file(String url) {//path of  file is url = ex Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + filename
        // paya file ra az lonk baz migardanad ke masir khane folder mast

        String filename = getnamefromurl(url);
        // Only the last path segment matters, so two links with the same file name map to the same
        // Downloads file.
        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + filename);

    }

    /**
     * Besides returning the chosen link, it writes it into the shared link_music field. A low link
     * that is null, empty or the text "null" falls back to the main link.
     */
    private String findLinkMusic(String link, String link_low) {// findlink music if link_low is ok tak in link ro bar migardanad :url_low ,agar kara naboud oon url ro bar migardanad :url
        if (link_low == null || link_low.equals("") || link_low.equals("null")) {
            link_music = link;
        } else {
            link_music = link_low;
        }
        return link_music;
    }

    /**
     * The plain filesystem path is parsed as a Uri and sent with ACTION_GET_CONTENT and type
     * text/csv inside a chooser.
     */
    public void openFolder(Context context, String path) {// opens a chooser at the downloaded file's path
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        Uri uri = Uri.parse(path);
        intent.setDataAndType(uri, "text/csv");
        context.startActivity(Intent.createChooser(intent, "Open folder"));
    }

    /**
     * Holds the views of one post row; the constructor also sizes the row from the screen.
     */
    public class viewHolderPost extends RecyclerView.ViewHolder {
        private TextView title_name;
        private TextView categoury;
        private ImageView img_post;
        private TextView number_like;
        private TextView status_dowload;
        private ImageView like;
        private LinearLayout ll_item_recy;
        private ImageView paly;
        private TextView dowload_full_music;
        private TextView set_ringtone;
        private FrameLayout fl_background;
        private ProgressBar pg_download;
        private ImageView dowload_ringtone;
        private boolean isAdvertise = true;
        private String getCategory = "";
        private TextView price;


        public viewHolderPost(View v) {
            super(v);
            // Overwritten by each new holder, so layout_view always refers to the view created
            // last.
            layout_view = v;
            price = v.findViewById(R.id.price_ring);
            title_name = v.findViewById(R.id.title_name);
            categoury = v.findViewById(R.id.categoury);
            number_like = v.findViewById(R.id.number_like);
            status_dowload = v.findViewById(R.id.status_dowload);
            ll_item_recy = v.findViewById(R.id.ll_item_recy_ring);
            dowload_full_music = v.findViewById(R.id.dowload_full_music);
            set_ringtone = v.findViewById(R.id.set_ringtone);
            img_post = v.findViewById(R.id.img_post);

            // Rows are sized to half the activity display: 1080×1920 pixels gives 540×960.
            DisplayMetrics metrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int heigth = metrics.heightPixels;
            ll_item_recy.getLayoutParams().width = width / 2;
            ll_item_recy.getLayoutParams().height = heigth / 2;
            paly = v.findViewById(R.id.play);
            dowload_ringtone = v.findViewById(R.id.dowload_ringtone);
            pg_download = v.findViewById(R.id.pg_download);
            like = v.findViewById(R.id.like);


        }

    }

    /**
     * Holds the name and image of one category row and also updates layout_view.
     */
    public class viewHolderCat extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public ImageView img_cat;

        public viewHolderCat(View v) {
            super(v);
            layout_view = v;
            img_cat = v.findViewById(R.id.img_cat);
            tv_name = v.findViewById(R.id.name_cat);
        }

    }

    /**
     * Below API 23 it always returns true. Otherwise it returns whether this app may write system
     * settings, and when it may not it shows a toast and opens the settings screen.
     */
    private boolean checkSystemWritePermission() {//  دسترسی برای تغییر رینگ تون !
        boolean retVal = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(context)) {
                retVal = true;
            } else {
                retVal = false;
                Toast.makeText(context, "باید دسترسی را به ما بدهید!", Toast.LENGTH_LONG).show();
                openAndroidPermissionsMenu();
            }
        }
        return retVal;
    }

    /**
     * The package: URI makes the settings screen open directly on this app's WRITE_SETTINGS
     * toggle.
     */
    private void openAndroidPermissionsMenu() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * Only one bought position is kept; this call replaces any earlier one.
     */
    public void setprice(int pos) {
        bought_pos = pos;
    }

    //------------------- sendLike --------------------
    private class FilesTaskPHP extends AsyncTask<Void, Integer, String> {
        /**
         * Part of the task that posts a like and writes the server's reply into this holder's like
         * count.
         */
        private viewHolderPost holderPOST;

        private String getid = null;

        public FilesTaskPHP(String getid, viewHolderPost holderPOST) {
            super();
            this.getid = getid;
            this.holderPOST = holderPOST;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected String doInBackground(Void... unsued) {
            HttpURLConnection connection = null;
            String php_s = "";

            try {
                // reading n resiving data
                URL url = new URL("https://ringtones.example/code/likes.php");
                // 50-second timeouts, no caching and chunked streaming, since the body length is
                // not set in advance; the body is sent form-encoded.
                connection = (HttpURLConnection) url.openConnection();
                connection.setAllowUserInteraction(false);
                connection.setReadTimeout(50000);
                connection.setConnectTimeout(50000);
                connection.setUseCaches(false);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestMethod("POST");
                connection.setChunkedStreamingMode(0);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.setDoInput(true);
                connection.setDoOutput(true);


                // sending  data
                Uri.Builder builder = new Uri.Builder().appendQueryParameter("post_id", getid);

                // Uri.Builder percent-encodes the id, and the encoded query becomes the form body
                // post_id=<id>.
                String query = builder.build().getEncodedQuery();

                // Getting the output stream opens the connection, so the later connect() call has
                // no further effect.
                OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                bufferedWriter.write(query);
                bufferedWriter.flush();
                bufferedWriter.close();

                outputStream.close();

                try {

                    connection.connect();

                    InputStream inputStream = null;

                    // Responses of 400 or above are read from the error stream, so server error
                    // text is returned too. Any exception is logged and leaves the empty string.
                    int response = connection.getResponseCode();

                    // sending back resived data
                    if (response >= 400)
                        inputStream = new BufferedInputStream(connection.getErrorStream());
                    else inputStream = new BufferedInputStream(connection.getInputStream());
                    php_s = SSHelper.StreamToString(inputStream);

                } finally {
                    // Disconnecting in finally frees the connection whether or not reading
                    // succeeded.
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return php_s;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread. Spaces and newlines are stripped, so " 12\n" shows as "12",
            // and an empty result leaves the count unchanged.
            if (result != null && !result.isEmpty()) {
                String likes = result.replace(" ", "").replace("\n", "");
                holderPOST.number_like.setText(likes);
            }
        }
    }


    //    -------------download ringtone back  background from server-----------------------
    private class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Downloads a URL into a 98Diha directory at the external storage root and updates the
         * given row's views around it.
         */
        File apkStorage = null;
        File outputFile = null;
        private viewHolderPost holderPOST;

        public DownloadFileFromURL(viewHolderPost holderPOST) {
            this.holderPOST = holderPOST;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Swaps the download icon for the progress bar before the background work starts.
            holderPOST.dowload_ringtone.setVisibility(View.GONE);
            holderPOST.pg_download.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                // The first connection only provides the content length used as the progress
                // denominator; the bytes are read through a second stream opened by openStream.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();
                // download the file
                File path = Environment.getExternalStorageDirectory();
                File dir = new File(path, "98Diha");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                String filename = getnamefromurl(f_url[0]);
                File file = new File(dir, filename);
                // An existing file is not downloaded again.
                if (!file.exists()) {
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);

                    // Output stream
                    OutputStream output = new FileOutputStream(file);

                    byte data[] = new byte[1024];

                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        // The running total is a long, so total * 100 does not overflow before the
                        // division; 512 of 2048 bytes gives 25.
                        total += count;
                        // publishing the progress....
                        int process = (int) ((total * 100) / lenghtOfFile);
                        publishProgress("" + process);
                        output.write(data, 0, count);
                    }

                    // closing streams
                    output.flush();
                    output.close();
                    input.close();
                } else {
                    SSHelper.SSToast(context,"Exist!");

                    holderPOST.dowload_ringtone.setVisibility(View.GONE);
                    holderPOST.pg_download.setVisibility(View.GONE);
                    holderPOST.set_ringtone.setVisibility(View.VISIBLE);
                    holderPOST.isAdvertise = false;

                }

            } catch (Exception e) {
                // All failures are only logged, and the task always returns null.
                Log.e("Error: ", "" + e.getMessage());
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // The percentage is ignored; each update only sets the status text to pink, using
            // ContextCompat on API 23 and later and Resources.getColor on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holderPOST.status_dowload.setTextColor(ContextCompat.getColor(context, R.color.pink_300));
            } else {
                holderPOST.status_dowload.setTextColor(context.getResources().getColor(R.color.pink_300));
            }

        }

        @Override
        protected void onPostExecute(String url) {
            // Runs whatever the outcome, because doInBackground catches every exception, so the
            // set-ringtone button appears even after a failed download.
            holderPOST.dowload_ringtone.setVisibility(View.GONE);
            holderPOST.pg_download.setVisibility(View.GONE);
            holderPOST.set_ringtone.setVisibility(View.VISIBLE);
            holderPOST.isAdvertise = false;
        }
    }//-------------download ringtone back  background from server end-------------


}
