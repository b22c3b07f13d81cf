/*
 * A RecyclerView adapter over a caller-supplied list of Holder items. Depending on the layout
 * string it renders either category tiles ("cat") or app cards ("post"). Binding a post fills its
 * text and Picasso image, wires two buttons that open the item's low link, and uses DBManager to
 * decide price and download visibility and whether a like has already been recorded. The buy
 * button opens SSDialog for result when the "money" balance in shared preferences covers the
 * price. FilesTaskPHP posts a like to a remote script and writes the returned count into the card,
 * and DownloadFileFromURL streams a URL into external storage.
 */
package com.quareto.a98diha.Recycler;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quareto.a98diha.DB.DBManager;
import com.quareto.a98diha.R;
import com.quareto.a98diha.library.SSDialog;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_App extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is held by reference; the caller appends to it and calls notify on this
     * adapter.
     */
    private List<Holder> holder_s;
    private Activity context;
    private String TAG = "Adapter_App_log";
    private DBManager db;
    /**
     * Selects the single item layout used for every row, not a per-position view type.
     */
    private String layout = "";
    private int pos = -1;

    public Adapter_App(List<Holder> holder_s, Activity context, String layout) {

        this.holder_s = holder_s;
        this.context = context;
        this.layout = layout;

        // One DBManager serves the whole adapter; each use below opens it and closes it again.
        db = new DBManager(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Log.d(TAG, "onCreateViewHolder: ");
        RecyclerView.ViewHolder layout_Rcy = null;
        switch (layout) {
            case "cat":
                Log.d(TAG, "list_item_category: ");
                layout_Rcy = new viewHolderCat(LayoutInflater.from(context).inflate(R.layout.list_item_category, parent, false));
                break;
            case "post": {
                layout_Rcy = new viewHolderPost(LayoutInflater.from(context).inflate(R.layout.list_item_app, parent, false));
                break;
            }
        }
        return layout_Rcy;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Holder holder_ = holder_s.get(position);
        // Bound holders are kept out of the recycling pool, so a view and the listeners set below
        // are not reused for another position.
        holder.setIsRecyclable(false); //for the all item in recycle


        switch (layout) {
            case "post":
                File file = StringtoFile(holder_.getUrl());


                final viewHolderPost holderPOST = (viewHolderPost) holder;
                holderPOST.title_app.setText(holder_.getTitle());
                holderPOST.number_like.setText(holder_.getlike());
                holderPOST.content_app.setText(holder_.getContent());

                Picasso.get()
                        .load(holder_.get_image_link())
                        .into(holderPOST.img);
                // Both this button and link_google open the item's low link with ACTION_VIEW.
                holderPOST.dowload_app.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(holder_.getUrl_low()));
                        context.startActivity(intent);
                    }
                });
                holderPOST.link_google.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(holder_.getUrl_low()));
                        context.startActivity(intent);
                    }
                });

                // Only priced items go through the purchase check; a price that is not an integer
                // makes parseInt throw NumberFormatException.
                if (Integer.parseInt(holder_.getprice()) > 0) {

                    db.open();
                    db.insert_purchased("500", "kkk");

                    // An item counts as bought when tbl_purchased has a link_purchased row equal
                    // to its URL.
                    Boolean exist = db.CheckItemExist("tbl_purchased", "link_purchased", holder_.getUrl());
                    Log.d(TAG, "exist : " + exist);
                    Log.d(TAG, "link : " + holder_.getUrl());

                    // Not bought: show the price and hide the download button. Bought: hide the
                    // price and show the download button whether or not the local file exists.
                    if (!exist) {
                        holderPOST.price.setVisibility(View.VISIBLE);
                        holderPOST.price.setText(holder_.getprice() + " T");
                        holderPOST.dowload_app.setVisibility(View.GONE);
                    } else {
                        holderPOST.price.setVisibility(View.GONE);
                        if (file.exists()) {
                            try {
                                holderPOST.price.setVisibility(View.GONE);
                                holderPOST.dowload_app.setVisibility(View.VISIBLE);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            holderPOST.dowload_app.setVisibility(View.VISIBLE);
                        }
                    }
                    db.close();
                }

                // A file already present locally makes the download button visible whatever the
                // price branch decided.
                if (file.exists()) {
                    holderPOST.dowload_app.setVisibility(View.VISIBLE);
                }

                holderPOST.like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The file name is the last URL segment; for example ".../apps/tool.apk"
                        // gives "tool.apk", which is stored with the like.
                        String[] urlParts = holder_.getUrl().split("/");
                        String name = urlParts[urlParts.length - 1];
                        String path = Environment.getExternalStorageDirectory().toString() + "/98diha/apk" + name;
                        db.open();
                        //add in to database appss
                        Boolean exist = db.CheckItemExist("tbl_like", "id", holder_.getid());

                        if (exist) {
                            SSHelper.SSToast(context, context.getString(R.string.liked_it));
                        } else {
                            Log.d(TAG, "not exist: " + holder_.getid());

                            // The remote like request starts first, but the local row is inserted
                            // at once without waiting for the server's answer.
                            new FilesTaskPHP(holder_.getid(), holderPOST).execute();
                            db.insert(holder_.getid(),
                                    "" + holder_.getTitle(),
                                    "" + holder_.getUrl(),
                                    "" + name,
                                    "" + path,
                                    "" + holder_.getlike());
                        }
                        db.close();
                    }
                });

                holderPOST.price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The balance comes from shared preferences with a default of 0; for
                        // example, a balance of 300 against a price of 500 only shows the toast.
                        if (SSSP.getInstance(context).getInt("money", 0) >= Integer.parseInt(holder_.getprice())) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("type", "app");
                                jsonObject.put("price", holder_.getprice());
                                jsonObject.put("link", holder_.getUrl());
                                // The row position travels with the purchase data so the result
                                // handler can find the card.
                                jsonObject.put("position", holderPOST.getLayoutPosition());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Intent i = new Intent(context, SSDialog.class);
                            i.putExtra("STRING_I_NEED", jsonObject.toString());
                            i.putExtra("tv_inDate", context.getString(R.string.alert));
                            i.putExtra("msg", context.getString(R.string.sure_buy));
                            i.putExtra("yes", context.getString(R.string.yes));
                            i.putExtra("no", context.getString(R.string.no));
                            // Request code 20; the result goes to the hosting activity's
                            // onActivityResult, not to this adapter.
                            context.startActivityForResult(i, 20);
                        } else {
                            SSHelper.SSToast(context, "Inventory is not enough");
                        }
                    }
                });
                break;
            case "cat":
                Log.d(TAG, "switch, cat: " + layout);
                //loding cat Cat
                final viewHolderCat holderCat = (viewHolderCat) holder;
                // Category tiles show only a name and an image; the click listener below does
                // nothing.
                holderCat.tv_name.setText(holder_.getTitle());
                Log.d(TAG, "holder_.getTitle(): " + holder_.getTitle());
                Log.d(TAG, "holder_.getTitle(): " + holder_.get_image_link());
                Picasso.get()
                        .load(holder_.get_image_link())
                        .into(holderCat.img_cat);

                holderCat.img_cat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;
            default:
                Log.d(TAG, "default: " + layout);


        }


    }

    /**
     * Notifies every row except the given position; for example, with 4 items and position 1, rows
     * 0, 2 and 3 are rebound.
     */
    private void update(viewHolderPost holderPOST, int getAdapterPosition) {
        for (int i = 0; i < getItemCount(); i++) {
            if (i != getAdapterPosition) {
                notifyItemChanged(i);
            }
        }
    }


    @Override
    public int getItemCount() {
        return holder_s.size();
    }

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
     * Holds the views of an app card and sizes each card to half the screen width and half the
     * screen height.
     */
    public class viewHolderPost extends RecyclerView.ViewHolder {
        private ImageView img, dowload_app, like;
        private SSTextView title_app, number_like, price, content_app,link_google;
        private LinearLayout ll_item_recy;

        viewHolderPost(View view) {
            super(view);

            number_like = view.findViewById(R.id.number_like_app);
            price = view.findViewById(R.id.price_app);
            title_app = view.findViewById(R.id.title_app);
            link_google = view.findViewById(R.id.link_google);
            content_app = view.findViewById(R.id.content_app);
            ll_item_recy = view.findViewById(R.id.ll_item_recy_app);

            //screen size
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The sizes come from the activity's display; for example, a 1080x1920 screen gives
            // 540x960 cards.
            context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            ll_item_recy.getLayoutParams().width = width / 2;
            ll_item_recy.getLayoutParams().height = height / 2;
            img = view.findViewById(R.id.img_app);
            dowload_app = view.findViewById(R.id.dowload_app);
            like = view.findViewById(R.id.like_app);
        }
    }

    /**
     * Maps a link to a file under external storage by appending its last segment to "/98diha/img";
     * for example "a/b/pic.jpg" gives "<storage>/98diha/imgpic.jpg".
     */
    private File StringtoFile(String link) {
        String[] urlParts = link.split("/");
        String name = urlParts[urlParts.length - 1];
        return new File(Environment.getExternalStorageDirectory().toString() + "/98diha/img" + name);
    }

    /**
     * Decodes the whole file into a bitmap and sets it as the device wallpaper; an IOException is
     * printed and ignored.
     */
    public void SetBackground(File file) {
        Bitmap image = BitmapFactory.decodeFile(file.getPath());
        //set wallpaper in background in mobile
        WallpaperManager m = WallpaperManager.getInstance(context.getApplicationContext());
        Log.d(TAG, "min with: " + m.getDesiredMinimumWidth() / 2);
        Log.d(TAG, "min Height: " + m.getDesiredMinimumHeight());
        try {
            m.setBitmap(image);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Downloads f_url[0] to external storage on a background thread, hiding the card's download
     * button while data arrives.
     */
    public class DownloadFileFromURL extends AsyncTask<String, String, String> {
        private viewHolderPost holderPOST;
        private String TAG = "DownloadFileFromURL_log";

        public DownloadFileFromURL(viewHolderPost holderPOST) {
            this.holderPOST = holderPOST;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {

                File folder = new File(Environment.getExternalStorageDirectory(), "98Diha/app"); //Creates app specific folder

                if (!folder.exists() && !folder.mkdirs()) {
                    folder.createNewFile();
                }
                Log.d(TAG, "url: " + f_url[0]);
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                int lenghtOfFile = connection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                String[] urlParts = f_url[0].split("/");
                String name_img = urlParts[urlParts.length - 1];

                Log.d(TAG, "name: " + name_img);
                String dest_file_path = Environment.getExternalStorageDirectory().toString() + "/98diha/img" + name_img;

                File path_link = new File(dest_file_path);
                // A file already present at the destination is not downloaded again.
                if (path_link.exists()) {
                    SSHelper.SSToast(context, "Exist!");
                    holderPOST.dowload_app.setVisibility(View.GONE);
                    //exist
                } else {
                    OutputStream output = new FileOutputStream(dest_file_path);

                    byte data[] = new byte[1024];

                    long total = 0;

                    // Copies in 1 KB chunks and publishes the percentage after each one; for
                    // example, 1024 of 2048 bytes gives "50".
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

                }

            } catch (Exception e) {
                // Any failure is only logged; the task always returns null.
                Log.e("Error: ", "" + e.getMessage());
            }

            return null;
        }

        /**
         * Hides the download button while downloading
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            // The reported percentage is ignored; each update just keeps the button hidden.
            holderPOST.dowload_app.setVisibility(View.GONE);
        }


        @Override
        protected void onPostExecute(String file_url) {
        }

    }

    /**
     * Posts the post id to the likes script and returns the response body, or "" when any
     * exception occurs.
     */
    private class FilesTaskPHP extends AsyncTask<Void, Integer, String> {
        private String getid = null;
        private viewHolderPost holderPOST;

        public FilesTaskPHP(String getid, viewHolderPost holderPOST) {
            this.getid = getid;
            this.holderPOST = holderPOST;
        }

        @Override
        protected String doInBackground(Void... unsued) {
            String s = "";
            Log.d(TAG, "getid: " + getid);
            HttpURLConnection connection = null;
            OutputStream os = null;
            InputStream is = null;
            BufferedWriter writer = null;
            try {
                URL url = new URL("https://content-host.example/code/likes.php");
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

                // Builds a body such as "post_id=42".
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("post_id", getid);
                String query = builder.build().getEncodedQuery();

                os = new BufferedOutputStream(connection.getOutputStream());
                writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();

                try {
                    connection.connect();
                    int code = connection.getResponseCode();
                    // Status 400 or higher reads the error stream, so an error body is still
                    // returned as text.
                    if (code >= 400) {
                        is = new BufferedInputStream(connection.getErrorStream());
                    } else
                        is = new BufferedInputStream(connection.getInputStream());


                    s = SSHelper.StreamToString(is);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return s;

        }

        @Override
        protected void onPostExecute(String result) {
            Log.d(TAG, "result: " + result);
            // An empty result leaves the shown count unchanged; otherwise spaces and newlines are
            // removed, so " 12\n" is shown as "12".
            if (result != null && !result.isEmpty()) {
                String likes = result.replace(" ", "").replace("\n", "");
                holderPOST.number_like.setText(likes);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

    }
}
