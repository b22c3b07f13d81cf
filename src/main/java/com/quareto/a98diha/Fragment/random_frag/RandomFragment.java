/*
 * Loads random posts page by page from a remote endpoint and shows them in a two-column staggered
 * grid. onCreateView resets the list and page counter and starts DownloadFilesTask for page 1 when
 * a connection exists. The task's onPostExecute hands the response to pars, which appends Holder
 * objects to arrayList. It then either builds the RecyclerView and an adapter chosen by
 * MainActivity.categotyMain (first page) or notifies the existing adapter (later pages). A scroll
 * listener asks for the next page. The flags loadingPage and checkExistItem, shared between the
 * listener, the task and the parser, keep it from asking while a page is loading or after the
 * server has run out of items.
 */
package com.quareto.a98diha.Fragment.random_frag;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quareto.a98diha.MainActivity;
import com.quareto.a98diha.R;
import com.quareto.a98diha.Recycler.Adapter_App;
import com.quareto.a98diha.Recycler.Adapter_Img;
import com.quareto.a98diha.Recycler.Adapter_Ringtone;
import com.quareto.a98diha.Recycler.Holder;
import com.quareto.a98diha.library.SSHelper;
import com.quareto.a98diha.library.SSSP;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RandomFragment extends Fragment {
    private View view;
    private String TAG = "Fragmentring_Random_log";
    private RecyclerView recyclerView;
    /**
     * The same list object is handed to whichever adapter recycler() builds, so rows appended by
     * pars appear after a notify without creating a new adapter.
     */
    private List<Holder> arrayList = new ArrayList<>();
    private Adapter_Ringtone mAdapter;
    private Adapter_Img mAdapter_img;
    private Adapter_App mAdapter_app;
    private TextView tx_wait;
    private LinearLayout ll_pBar_ring_random;
    private ProgressBar pBar_ring_random;
    /**
     * Page number of the latest request: 1 for the first load, raised before each later request
     * and lowered again in pars when a later page adds nothing.
     */
    private int counter = 1;
    /**
     * Set false once the server answers with an empty array, which stops the scroll listener from
     * asking for more pages.
     */
    private boolean checkExistItem = true;
    /**
     * True from the moment a later page is requested until its response arrives, so repeated
     * scroll events at the end do not start duplicate requests.
     */
    private boolean loadingPage = false;
    /**
     * Endpoint that receives the form-encoded cat_id, page and type fields.
     */
    private String file_php = "https://content-host.example/wp-content/themes/ringtone/app/api/get_post_all.php";
    private FrameLayout random_ring;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_ringtone_random, container, false);

        // Records on the activity that the random tab is the one showing.
        MainActivity.frag_ring_pos = "random";

        // Both are reset because a new view starts from an empty list, and pars only builds the
        // RecyclerView when counter is 1.
        arrayList.clear();
        counter = 1;
        tx_wait = view.findViewById(R.id.tx_wait_random);
        pBar_ring_random = view.findViewById(R.id.pBar_ring_random);
        ll_pBar_ring_random = view.findViewById(R.id.ll_pBar_ring_random);
        random_ring = view.findViewById(R.id.random_ring);

        // Without a connection only the wait text changes; no request is made and the list stays
        // empty.
        if (!SSHelper.connect(getContext())) {
            Log.d(TAG, "no connect: ");
            tx_wait.setText(R.string.chack_internet);
        } else {
            new DownloadFilesTask(MainActivity.categoty, "1", file_php).execute();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // mAdapter is assigned only when recycler() picked the ringtone adapter, so in other
            // cases this call throws and the catch absorbs it.
            mAdapter.stopAudio();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void recycler() {
        //recycler
        recyclerView = view.findViewById(R.id.recyclerView_ring_random);


        // Exactly one of the three adapters is created here; the other two fields stay null.
        if (MainActivity.categotyMain.equals(MainActivity.background)) {
            mAdapter_img = new Adapter_Img(arrayList, getActivity(), "post");
        } else if (MainActivity.categotyMain.equals(MainActivity.application)) {
            mAdapter_app = new Adapter_App(arrayList, getActivity(), "post");
        } else {
            mAdapter = new Adapter_Ringtone(arrayList, getActivity(), "post");
        }
        recyclerView.setHasFixedSize(true);

        // Two columns laid out vertically.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder holder) {
                return true;
            }
        };
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter attached here must be the one created above for the same category.
        if (MainActivity.categotyMain.equals("background")) {
            recyclerView.setAdapter(mAdapter_img);
            mAdapter_img.notifyDataSetChanged();
        } else if (MainActivity.categotyMain.equals("application")) {
            recyclerView.setAdapter(mAdapter_app);
            mAdapter_app.notifyDataSetChanged();
        } else {
            recyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the end of the list is reached
                if (!recyclerView.canScrollVertically(2000) && checkExistItem && !loadingPage) {
                    loadingPage = true;
                    // The counter is raised before the task starts so the request carries the next
                    // page; for example, 1 becomes 2 and page "2" is sent.
                    counter += 1;
                    new DownloadFilesTask(MainActivity.categoty, "" + counter, file_php).execute();
                }
            }
        });
        //end recycle
    }

    /**
     * Sends cat_id, page and type=rand as a form POST and returns the response body as text, or ""
     * when any exception occurs.
     */
    private class DownloadFilesTask extends AsyncTask<Void, Integer, String> {
        String cat_id,page;
        String file_php;

        public DownloadFilesTask(String cat_id, String page, String file_php) {
            this.cat_id = cat_id;
            this.page = page;
            this.file_php = file_php;
        }

        @Override
        protected String doInBackground(Void... unsued) {
            String s = "";
            HttpURLConnection connection = null;
            OutputStream os = null;
            InputStream is = null;
            BufferedWriter writer = null;
            try {
                URL url = new URL(file_php);
                connection = (HttpURLConnection) url.openConnection();
                connection.setAllowUserInteraction(false);
                // Both timeouts are 50 seconds.
                connection.setReadTimeout(50000);
                connection.setConnectTimeout(50000);
                connection.setUseCaches(false);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestMethod("POST");
                // Chunked streaming sends the body without first buffering it to work out its
                // length.
                connection.setChunkedStreamingMode(0);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // Asking for identity encoding keeps the body uncompressed, so it can be read as
                // plain text.
                connection.setRequestProperty("Accept-Encoding", "identity");

                connection.setDoInput(true);
                connection.setDoOutput(true);

                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("cat_id", cat_id)
                        .appendQueryParameter("page", page)
                        .appendQueryParameter("type", "rand");
                // Produces a body such as "cat_id=5&page=2&type=rand", which is written to the
                // request stream below.
                String query = builder.build().getEncodedQuery();

                try {
                    os = new BufferedOutputStream(connection.getOutputStream());
                    writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                    writer.write(query);
                    writer.flush();
                    writer.close();
                    os.close();

                    connection.connect();
                    int code = connection.getResponseCode();
                    // For status 400 or higher the error stream is read, so the server's error
                    // body is returned instead of getInputStream throwing.
                    if (code >= 400) {
                        is = new BufferedInputStream(connection.getErrorStream());
                    } else {
                        is = new BufferedInputStream(connection.getInputStream());
                    }
                    s = SSHelper.StreamToString(is);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Never null: a failed request yields "".
            return s;
        }

        @Override
        protected void onPostExecute(String result) {
            // doInBackground returns "" rather than null on failure, so failures also reach pars,
            // where parsing "" throws JSONException.
            if (result != null) {
                // Clearing the flag lets the next scroll to the end request another page.
                loadingPage = false;
                Log.d(TAG, "onPostExecute: " + result);
                ll_pBar_ring_random.setVisibility(View.GONE);
                pars(result);

            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

    }

    /**
     * Turns a JSON array of post objects into Holder rows, then builds or refreshes the list.
     */
    private void pars(String response) {
        // Kept so the error path can tell whether this page added any row.
        int itemsBefore = arrayList.size();
        try {
            JSONArray jsonArray = new JSONArray(response);
            if (jsonArray.length() > 0) {
                checkExistItem = true;
                // The raw array of the latest non-empty page is saved in shared preferences under
                // "spResult", replacing the previous one.
                SSSP.getInstance(getActivity()).putString("spResult", jsonArray.toString());
                // Extract data from json and store into ArrayList as class objects
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject json_data = jsonArray.getJSONObject(i);
                    String id = json_data.getString("ID");
                    String post_link = json_data.getString("post_link");
                    String post_link_low = json_data.getString("post_link_low");
                    String like = json_data.getString("like");
                    String composer = json_data.getString("composer");
                    String price = json_data.getString("price");
                    String post_title = json_data.getString("post_title");
                    String post_category = json_data.getString("post_category");
                    String thumbnail_url = json_data.getString("thumbnail_url");
                    String the_content = json_data.getString("the_content");
                    String advertise = json_data.getString("advertise");
                    String advertise_link = json_data.getString("advertise_link");


                    // post_category holds a JSON array encoded as a string, so it is parsed a
                    // second time.
                    JSONArray categories = new JSONArray(post_category);


                    // optJSONObject returns null for an empty array, so a post with no category
                    // gets "" as its slug.
                    JSONObject firstCategory = categories.optJSONObject(0);
                    String category = firstCategory == null ? "" : firstCategory.getString("slug");

                    Holder holder = new Holder(id, "" + post_title,
                            "" + category,
                            "" + post_link,
                            "" + post_link_low,
                            "" + thumbnail_url,
                            "" + like,
                            "",
                            advertise,
                            advertise_link,
                            "" + price);
                    arrayList.add(holder);
                }
            } else {
                // An empty page stops further requests but still falls through to the build or
                // notify step below.
                checkExistItem = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // a later page that gave no item is asked for again at the next scroll to the end
            if (counter > 1 && arrayList.size() == itemsBefore) {
                counter--;
                return;
            }
        }

        // Page 1 creates the RecyclerView and its adapter; later pages only notify, because the
        // adapter already holds arrayList.
        if (counter == 1) {
            recycler();
        } else {
            if (MainActivity.categotyMain.equals("background")) {
                mAdapter_img.notifyDataSetChanged();
            } else if (MainActivity.categotyMain.equals("application")) {
                mAdapter_app.notifyDataSetChanged();
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }


}
