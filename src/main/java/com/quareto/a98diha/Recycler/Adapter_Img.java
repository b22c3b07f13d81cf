/*
 * Binds a list of Holder records into either wallpaper cards or category tiles, chosen by the
 * layout string given to the constructor. For a wallpaper card, binding picks which one of price,
 * download or set-wallpaper buttons shows. It decides from the item's price, a purchase row in the
 * local database and whether the file already exists in the public Downloads folder. Clicks hand
 * off to the system DownloadManager, whose completion broadcast flips the card to set-wallpaper,
 * and to WallpaperManager on a worker thread. They also send a Volley POST after a purchase and an
 * AsyncTask POST whose reply becomes the shown like count. On Android 6.0 and later, storage and
 * settings-write permissions are checked before downloads and wallpaper changes.
 */
package com.quareto.a98diha.Recycler;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.quareto.a98diha.DB.DBManager;
import com.quareto.a98diha.R;
import com.quareto.a98diha.library.SSHelper;
import com.quareto.a98diha.library.SSSP;
import com.quareto.a98diha.library.SSTextView;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

public class Adapter_Img extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "Adapter_Img_log";
    /**
     * Backing list, held by reference: positions index straight into it and getItemCount returns
     * its size, so the caller's later changes appear after a notify.
     */
    private List<Holder> holder_s;
    /**
     * Kept as an Activity, not a plain Context, because permission requests and the display
     * metrics lookup in viewHolderPost need one.
     */
    private Activity context;
    /**
     * Expected to be "post" or "cat". Any other value makes onCreateViewHolder return null and
     * onBindViewHolder only log.
     */
    private String layout = "";
    /**
     * Filled in onCreateViewHolder, so it is set before any bound card can trigger a download.
     */
    private DownloadManager downloadmanager;
    private int pos = -1;
    /**
     * Request code sent with the storage permission request from the download click. It differs
     * from PERMISSION_REQUEST_IMG, which the wallpaper click uses.
     */
    private int PERMISSION_REQUEST_CODE = 62;
    private static final int PERMISSION_REQUEST_IMG = 61;
    /**
     * Id of the most recent enqueue. Each completion receiver keeps its own copy, so a later
     * download overwriting this does not confuse earlier ones.
     */
    private long DownloadId = -1;
    private DBManager db;

    /**
     * The list and activity are stored as given. One DBManager is made per adapter and opened and
     * closed around each use during binding and like clicks.
     */
    public Adapter_Img(List<Holder> holder_s, Activity context, String layout) {
        this.holder_s = holder_s;
        this.context = context;
        this.layout = layout;
        db = new DBManager(context);
    }

    /**
     * Inflates the card or tile layout matching the layout mode and wraps it in the holder type
     * that onBindViewHolder will cast it to.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Fetched here so the service is ready by the time any card's download button can be
        // tapped.
        downloadmanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        RecyclerView.ViewHolder viewHolder = null;
        Log.d(TAG, "onCreateViewHolder: ");
        switch (layout) {
            case "post":
                v = LayoutInflater.from(context).inflate(R.layout.list_item_img, parent, false);
                viewHolder = new viewHolderPost(v);
                break;
            case "cat":
                Log.d(TAG, "list_item_category: ");
                v = LayoutInflater.from(context).inflate(R.layout.list_item_category, parent, false);
                viewHolder = new viewHolderCat(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder_, int position) {
        Holder holder = holder_s.get(position);
        String upLink;
        // Every row opts out of recycling, so each holder keeps its own views. The click listeners
        // below and the download receiver capture this holder and update it later, which stays
        // correct only if the holder is never reused for another row.
        holder_.setIsRecyclable(false);
        switch (layout) {
            case "post":
                final viewHolderPost holderPOST = (viewHolderPost) holder_;
                holderPOST.number_like.setText(holder.getlike());

                // Links are rewritten by httpTOhttps before Picasso loads them, upgrading the
                // scheme and swapping the host.
                upLink = httpTOhttps(holder.get_image_link());
                Picasso.get().load(upLink).into(holderPOST.img);
                // Expected download location: the public Downloads folder plus the URL's last path
                // segment. For example, ".../uploads/abc.jpg" maps to Downloads/abc.jpg, the same
                // path DownloadManager() writes to.
                final File _file = convert_url_to_file(holder.getUrl());
                // Only paid items get the purchase check. The price string must parse as an int,
                // or binding throws NumberFormatException. Free items fall straight to the file
                // check below.
                if (Integer.parseInt(holder.getprice()) > 0) {
                    db.open();
                    db.insert_purchased("500", "kkk");
                    // A purchase is recorded by the item's full URL in
                    // tbl_purchased.link_purchased.
                    Boolean exist = db.CheckItemExist("tbl_purchased", "link_purchased", holder.getUrl());
                    Log.d(TAG, "exist : " + exist);
                    Log.d(TAG, "link : " + holder.getUrl());

                    // Not bought yet: show the price, which is the buy button, and hide download
                    // until the price click succeeds.
                    if (!exist) {
                        holderPOST.price.setVisibility(View.VISIBLE);
                        holderPOST.price.setText(holder.getprice() + " T");
                        holderPOST.dowload_img.setVisibility(View.GONE);
                    } else {
                        holderPOST.price.setVisibility(View.GONE);
                        if (_file.exists()) {
                            try {
                                holderPOST.price.setVisibility(View.GONE);
                                holderPOST.dowload_img.setVisibility(View.GONE);
                                holderPOST.setWallpaper.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            holderPOST.dowload_img.setVisibility(View.VISIBLE);
                        }
                    }
                    db.close();

                }
                // Runs for free and paid items alike. Once the file exists, only the set-wallpaper
                // button shows, overriding whatever the purchase check chose.
                if (_file.exists()) {
                    try {
                        holderPOST.price.setVisibility(View.GONE);
                        holderPOST.dowload_img.setVisibility(View.GONE);
                        holderPOST.setWallpaper.setVisibility(View.VISIBLE);
                        holderPOST.setWallpaper.setText(context.getString(R.string.set_wp));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                holderPOST.setWallpaper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        File file = StringtoFile(holder.getUrl());
                        String name = getnamefromurl(holder.getUrl());

                        // Same Downloads path the download writes to and binding checks, so the
                        // wallpaper is read from where the file landed.
                        File file_save = convert_url_to_file(holder.getUrl());
                        // On 6.0 and later, storage permission is checked first, then the
                        // settings-write permission. If storage is missing, only the request is
                        // sent and nothing else happens; the user must tap again after granting.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            boolean result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                            if (result) {
                                if (checkSystemWritePermission()) {
                                    // Decoding and setting the wallpaper block, so they run on a
                                    // new thread. The success toast shows at once, before the
                                    // thread finishes and whatever its outcome.
                                    new Thread(new Runnable() {
                                        public void run() {
                                            try {
                                                SetBackground(context, file_save, name);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                    Toast.makeText(context, context.getString(R.string.ok), Toast.LENGTH_SHORT).show();
                                } else {
                                    // Without settings-write permission, the user is told and sent
                                    // to the system screen that grants it for this package.
                                    Toast.makeText(context, R.string.permision, Toast.LENGTH_LONG).show();
                                    openAndroidPermissionsMenu(context);
                                }
                            } else {
                                ActivityCompat.requestPermissions(context
                                        , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                        , PERMISSION_REQUEST_IMG);
                            }
                        } else {
                            // Below 6.0 no runtime permissions exist, so the wallpaper is set
                            // directly.
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        Log.d(TAG, "run: SetBackground");
                                        SetBackground(context, file_save, name);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                            Toast.makeText(context, context.getString(R.string.ok), Toast.LENGTH_SHORT).show();
                        }

                    }
                });


                holderPOST.dowload_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // chack_Permission both checks and, when needed, requests storage
                            // permission. A false result only shows a toast, so the download needs
                            // another tap after granting.
                            if (chack_Permission()) {
                                try {
                                    DownloadManager(holder.getUrl(), holderPOST);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(context, R.string.permision, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            try {
                                Log.d(TAG, "getUrl(): " + holder.getUrl());
                                DownloadManager(holder.getUrl(), holderPOST);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });

                holderPOST.price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The balance is read from SSSP under "money", defaulting to 0. For
                        // example, a balance of 120 and a price of 50 leaves 70 and reveals the
                        // download button; a balance of 30 shows the not-enough toast and changes
                        // nothing.
                        int mony = SSSP.getInstance(context).getInt("money", 0);
                        int new_mony;
                        int need_mony = Integer.parseInt(holder.getprice());
                        if ((mony>=need_mony)) {
                            // The server is told of the purchase before the local balance drops.
                            // The request is not awaited, and its result only goes to the log.
                            number_buy(holder.getid());
                            new_mony = mony - need_mony;
                            Log.d(TAG, "new_mony: " + new_mony);
                            SSSP.getInstance(context).putInt("money", new_mony);
                            mony = SSSP.getInstance(context).getInt("money", 0);
                            Log.d(TAG, "money: " + mony);
                            holderPOST.dowload_img.setVisibility(View.VISIBLE);
                            holderPOST.price.setVisibility(View.GONE);
                            SSHelper.SSToast(context, context.getString(R.string.buy));
                        }else {
                            SSHelper.SSToast(context, context.getString(R.string.not_enough));
                        }
                    }
                });

                holderPOST.like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        String name_ = getnamefromurl(holder.getUrl());
                        // Path under external storage /98diha/img/ saved with the like row for
                        // this image.
                        String path = Environment.getExternalStorageDirectory().toString() + "/98diha/img/" + name_;
                        db.open();
                        // Likes are unique per post id in tbl_like. A first like sends the server
                        // POST and stores a local row; a repeat only shows a toast.
                        Boolean exist = db.CheckItemExist("tbl_like", "id", holder.getid());
                        if (!exist) {
                            Log.d(TAG, "not exist: " + holder.getid());
                            // When it returns, the task replaces this card's like count with the
                            // server's reply.
                            new FilesTaskPHP(holder.getid(), holderPOST).execute();
                            // The like count stored is the value from bind time. The "" + prefix
                            // turns a null field into the text "null" instead of throwing.
                            db.insert(holder.getid(), "" + holder.getTitle(), "" + holder.getUrl(), "" + name_, "" + path, "" + holder.getlike());
                        } else {
                            SSHelper.SSToast(context, context.getString(R.string.liked_it));
                        }
                        db.close();
                    }
                });

                break;
            case "cat":
                Log.d(TAG, "switch, cat: " + layout);
                final viewHolderCat holderCat = (viewHolderCat) holder_;
                holderCat.tv_name.setText(holder.getTitle());

                upLink = httpTOhttps(holder.get_image_link());
                Picasso.get().load(upLink).into(holderCat.img_cat);
                holderCat.img_cat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;

            default:
                Log.d(TAG, "default: " + layout);
                break;
        }

    }

    /**
     * Reports a purchase by sending post_id as a form field through getParams. Responses and
     * errors are only logged, and each call builds a new Volley RequestQueue.
     */
    private void number_buy(final String post_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("post_id", post_id);
        } catch (JSONException e) {
        }
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/wp-content/themes/theme/function/download_app_post.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "Error buy " + error);
            }
        }) {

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
     * Maps a URL to Downloads/<last path segment>. Binding, the wallpaper click and the
     * DownloadManager destination all agree on this path.
     */
    private File convert_url_to_file(String url) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getnamefromurl(url));
    }

    @Override
    public int getItemCount() {
        return holder_s.size();
    }

    /**
     * Returns the text after the last '/'. "a/b/c.jpg" gives "c.jpg". Since split drops trailing
     * empty strings, "a/b/" gives "b", and a string without '/' comes back whole.
     */
    private String getnamefromurl(String url) {
        String[] urlParts = url.split("/");
        return urlParts[urlParts.length - 1];
    }

    /**
     * Starts a system download of the URL into Downloads/<name>. It swaps the download button for
     * a progress bar at once, and registers a receiver that shows set-wallpaper once this
     * particular download completes.
     */
    private void DownloadManager(String url, final viewHolderPost holderPOST) {
        url = httpTOhttps(url);
        Log.d(TAG, "url: " + url);
        holderPOST.dowload_img.setVisibility(View.GONE);
        holderPOST.pg_download.setVisibility(View.VISIBLE);
        String name = getnamefromurl(url);
        final File file_dir = new File(Environment.getExternalStorageDirectory() + "/98diha");
        if (!file_dir.exists()) {
            file_dir.mkdir();
        }
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        // Allowed over Wi-Fi or mobile data, but not while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(name);
        request.setDescription("Downloading");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(false);
        // The destination matches convert_url_to_file, so on a later bind the file is found and
        // the card goes straight to set-wallpaper.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        DownloadId = downloadmanager.enqueue(request);
        // Final copy captured by the receiver. A later enqueue overwriting DownloadId does not
        // change which download this receiver waits for.
        final long downloadId = DownloadId;

        BroadcastReceiver onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // The completion broadcast is shared by all downloads, so any id other than this
                // one is ignored.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregisters itself after its own download, so receivers don't pile up one per
                // click.
                context.unregisterReceiver(this);
                holderPOST.dowload_img.setVisibility(View.GONE);
                holderPOST.pg_download.setVisibility(View.GONE);
                holderPOST.setWallpaper.setVisibility(View.VISIBLE);
            }
        };

        context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }


    /**
     * Builds external storage /98diha/img/<last path segment>, the same folder the like row and
     * DownloadFileFromURL_img use.
     */
    private File StringtoFile(String url) {
        return new File(Environment.getExternalStorageDirectory().toString() + "/98diha/img/" + getnamefromurl(url));
    }

    /**
     * Decodes the whole file at full size, since the options set no sampling, and hands the bitmap
     * to WallpaperManager. If the file is missing, decodeFile yields null and the else branch
     * shows an error toast instead of calling setBitmap.
     */
    public void SetBackground(Activity activity, File file, String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
        if (file.exists()) {
            try {
                wallpaperManager.setBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            SSHelper.SSToast(context, "error");
        }
    }

    /**
     * Reports whether this app may write system settings. Below 6.0 it returns false, and it is
     * only called from the 6.0-and-later branch.
     */
    private boolean checkSystemWritePermission() {
        boolean retVal = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            retVal = Settings.System.canWrite(context);
            Log.d(TAG, "Can Write Settings: " + retVal);
        }

        return retVal;
    }

    /**
     * Opens the system screen that grants settings-write access, aimed at this package through a
     * "package:" URI.
     */
    private void openAndroidPermissionsMenu(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * Returns true if storage write is granted. Otherwise it fires the request and returns false
     * straight away, without waiting for the user's answer.
     */
    private boolean chack_Permission() {
        boolean resalt = true;
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            resalt = false;
        }

        return resalt;
    }

    /**
     * Upgrades the scheme, then swaps one fixed host for another. The host match uses the https
     * form, so this order lets an http link to the old host get both rewrites.
     */
    private String httpTOhttps(String upLink) {
        return upLink.replace("http://", "https://").replace("https://legacy.example", "https://api.example");
    }

    /**
     * Posts a post_id as form data and returns the response body as text. On any exception it
     * returns "", and onPostExecute then leaves the shown count unchanged.
     */
    private class FilesTaskPHP extends AsyncTask<Void, Integer, String> {
        private String getid = null;
        private viewHolderPost holderPOST;

        public FilesTaskPHP(String getid, viewHolderPost holderPOST) {
            this.getid = getid;
            this.holderPOST = holderPOST;
        }

        @Override
        protected String doInBackground(Void... aVoid) {
            String result = "";
            Log.d(TAG, "getid: " + getid);
            try {

                URL url = new URL("https://api.example/code/likes.php");
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setAllowUserInteraction(false);
                httpURLConnection.setReadTimeout(50000);
                httpURLConnection.setConnectTimeout(50000);
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setInstanceFollowRedirects(true);
                httpURLConnection.setRequestMethod("POST");
                // Chunked streaming lets the body be written without knowing its length in
                // advance.
                httpURLConnection.setChunkedStreamingMode(0);
                httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                // Uri.Builder percent-encodes the id, producing a body such as "post_id=123".
                Uri.Builder builder = new Uri.Builder().appendQueryParameter("post_id", getid);
                String query = builder.build().getEncodedQuery();
                OutputStream out = new BufferedOutputStream(httpURLConnection.getOutputStream());
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                out.close();
                InputStream is = null;
                try {
                    // Open the connection
                    httpURLConnection.connect();
                    // For codes of 400 and above the body is read from the error stream, so it is
                    // returned the same way as a success body.
                    if (httpURLConnection.getResponseCode() >= 400) {
                        is = new BufferedInputStream(httpURLConnection.getErrorStream());
                    } else {
                        is = new BufferedInputStream(httpURLConnection.getInputStream());
                    }
                    result = SSHelper.StreamToString(is);
                } finally {
                    // The connection is always released, even when reading the body throws.
                    httpURLConnection.disconnect();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected void onPostExecute(String result) {
            Log.d(TAG, "result: " + result);
            if (result != null && !result.isEmpty()) {
                // Whitespace and newlines are stripped before display; " 42\n" becomes "42".
                result = result.replace(" ", "").replace("\n", "");
                holderPOST.number_like.setText(result);
            }

        }

    }

    /**
     * Streams the first URL argument into /98diha/img/<name> under external storage, publishing
     * progress after each 1 KB chunk. If the file is already there, it is left alone and the card
     * switches to set-wallpaper.
     */
    public class DownloadFileFromURL_img extends AsyncTask<String, String, String> {

        private viewHolderPost holderPOST;
        private String TAG = "DownloadFileFromURL_log";

        public DownloadFileFromURL_img(viewHolderPost holderPOST) {
            Log.d(TAG, "DownloadFileFromURL_img: ");
            this.holderPOST = holderPOST;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                File file_dir = new File(Environment.getExternalStorageDirectory(),"98Diha/img");
                if (!file_dir.exists()) {
                    if (!file_dir.mkdirs()) {
                        file_dir.createNewFile();
                    }
                }

                Log.d(TAG, "url: " + f_url[0]);
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream());
                String name = getnamefromurl(f_url[0]);
                Log.d(TAG, "name: " + name);
                final File file_to = new File(Environment.getExternalStorageDirectory().toString() + "/98diha/img/" + name);
                // An existing file is never overwritten, and a name match alone counts as already
                // downloaded.
                if (!file_to.exists()) {
                    //Open Output stream
                    OutputStream output = new FileOutputStream(file_to);
                    byte data[] = new byte[1024];

                    long total = 0;
                    // Progress is (total * 100) / length: for example, 51,200 of 102,400 bytes
                    // gives "50". A zero length makes the division throw, which the outer catch
                    // logs.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        // writing data to file
                        output.write(data, 0, count);
                    }
                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    input.close();

                } else {
                    SSHelper.SSToast(context, "Exist!");
                    holderPOST.dowload_img.setVisibility(View.GONE);
                    holderPOST.setWallpaper.setVisibility(View.VISIBLE);
                    holderPOST.setWallpaper.setText(context.getString(R.string.set_wp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        holderPOST.setWallpaper.setTextColor(ContextCompat.getColor(context, R.color.Teal_400));
                    } else {
                        holderPOST.setWallpaper.setTextColor(context.getResources().getColor(R.color.Teal_400));
                    }
                }
            } catch (Exception e) {
                // Every failure is only logged. null is returned either way, so onPostExecute
                // still runs.
                Log.e("Error: ", "" + e.getMessage());
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Each progress tick shows the downloading label in place of the download button; the
            // percentage value itself is not displayed.
            holderPOST.dowload_img.setVisibility(View.GONE);
            holderPOST.setWallpaper.setVisibility(View.VISIBLE);
            holderPOST.setWallpaper.setText(context.getString(R.string.dowloading));

        }

        @Override
        protected void onPostExecute(String file_url) {
            // Resets the label to set-wallpaper once the task ends, whether or not the download
            // succeeded.
            holderPOST.setWallpaper.setText(context.getString(R.string.set_wp));
            holderPOST.setWallpaper.setTextColor(context.getResources().getColor(R.color.Teal_400));
            Log.d(TAG, "onPostExecute: ");
        }
    }

    /**
     * Holds a category tile's name label and image for the "cat" layout.
     */
    public class viewHolderCat extends RecyclerView.ViewHolder {

        public SSTextView tv_name;
        public ImageView img_cat;

        public viewHolderCat(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.name_cat);
            img_cat = itemView.findViewById(R.id.img_cat);
        }
    }

    /**
     * Holds a wallpaper card's views for the "post" layout. The click listeners and the download
     * receiver change their visibility.
     */
    public class viewHolderPost extends RecyclerView.ViewHolder {
        private SSTextView number_like, setWallpaper,price;
        private ImageView dowload_img, like, img;
        private LinearLayout ll_item_recy;
        private ProgressBar pg_download;


        viewHolderPost(View itemView) {
            super(itemView);
            number_like = itemView.findViewById(R.id.number_like_img);
            setWallpaper = itemView.findViewById(R.id.set_wallpaper);
            price = itemView.findViewById(R.id.price_img);
            ll_item_recy = itemView.findViewById(R.id.ll_item_recy);
            // Each card's root is sized to half the screen in each direction, using the activity's
            // display at creation: a 1080x1920 screen gives 540x960 cards.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            ll_item_recy.getLayoutParams().width = width/2;
            ll_item_recy.getLayoutParams().height = height/2;
            img = itemView.findViewById(R.id.img);
            dowload_img = itemView.findViewById(R.id.dowload_img);
            like = itemView.findViewById(R.id.like_img);
            pg_download = itemView.findViewById(R.id.pg_download_img);
        }
    }


}
