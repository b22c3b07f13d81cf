/*
 * Lists posts of MainActivity.categoty fetched with type "like", shown in a two-column staggered
 * grid and loaded page by page over HTTP POST. onCreateView resets arrayList and counter, finds
 * its views and, when SSHelper reports a connection, launches DownloadFilesTask for page 1. On the
 * main thread, onPostExecute hides the progress layout and calls pars(), which turns each JSON
 * object into a Holder in arrayList. The first page makes pars() call recycler(), which builds the
 * adapter and a scroll listener that asks for each next page; from then on pars() just notifies
 * the adapter. counter, loadingPage and checkExistItem tie these steps together, along with static
 * fields of MainActivity.
 */
package com.quareto.a98diha.Fragment.popular_frag;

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

public class PopularFragment extends Fragment {
    private String TAG = "Fragmentring_popular_log";
    private View view;
    private ProgressBar pBar_ring_popular;
    private LinearLayout ll_pBar_ring_popular;

    private TextView tx_wait;
    private RecyclerView recyclerView;
    private Adapter_Ringtone mAdapter;
    private Adapter_Img mAdapter_img;
    /**
     * recycler() creates just one of these three, chosen by MainActivity.categotyMain; the rest
     * remain null.
     */
    private Adapter_App mAdapter_app;
    private FrameLayout popular_ring;
    /**
     * Given to the adapter built in recycler(); pars() appends each page here and then notifies
     * that adapter.
     */
    private List<Holder> arrayList = new ArrayList<>();
    /**
     * Last page number requested, stepped back when a later page fails; it starts at 1. pars()
     * builds the adapter only while this is 1 and otherwise just notifies it.
     */
    private int counter = 1;
    /**
     * Turned false by a page that returns an empty JSON array, after which scrolling to the end
     * asks for nothing more; a page with items turns it back on.
     */
    private boolean checkExistItem = true;
    /** Set while a later page is being fetched, so that the scroll listener asks for one page at a time. */
    private boolean loadingPage = false;
    /**
     * Same endpoint as NewFragment; this fragment posts type "like" to it.
     */
    private String file_php = "https://ringtones.example/wp-content/themes/ringtone/app/api/get_post_all.php";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ringtone_popular, container, false);
        // NewFragment sets this same static field to "new".
        MainActivity.frag_ring_pos = "top";

        // The list and the page counter survive view recreation, so both are reset before page 1 is
        // loaded again; otherwise items would appear twice and the new list would stay empty.
        arrayList.clear();
        counter = 1;

        tx_wait  = view.findViewById(R.id.tx_wait_popular);
        pBar_ring_popular = view.findViewById(R.id.pBar_ring_popular);
        ll_pBar_ring_popular = view.findViewById(R.id.ll_pBar_ring_popular);

        popular_ring = view.findViewById(R.id.popular_ring);

        // Offline, no task starts: tx_wait shows the notice, the progress layout stays visible,
        // and nothing retries until the view is created again.
        if(SSHelper.connect(getContext())){
            // The "1" here and counter == 1 together make pars() build the adapter for this
            // response.
            new DownloadFilesTask(MainActivity.categoty,"1",file_php).execute();
        }else{
            Log.d(TAG, "no connect: ");
            tx_wait.setText(R.string.chack_internet);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Only the ringtone category creates mAdapter; when the category is background or
            // application it is null and the catch takes the exception.
            mAdapter.stopAudio();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Invoked by pars() while counter is 1; lays the list out as a two-column vertical staggered
     * grid, attaches the chosen adapter and adds the end-of-list listener.
     */
    private void recycler(){
        recyclerView = view.findViewById(R.id.recyclerView_ring_popular);
        // background maps to Adapter_Img, application to Adapter_App, and anything else to
        // Adapter_Ringtone.
        if (MainActivity.categotyMain.equals(MainActivity.background)){
            mAdapter_img = new Adapter_Img(arrayList, getActivity(),"post");
        }else if (MainActivity.categotyMain.equals(MainActivity.application)){
            mAdapter_app = new Adapter_App(arrayList, getActivity(),"post");
        }else
        mAdapter = new Adapter_Ringtone(arrayList, getActivity(),"post");
        recyclerView.setHasFixedSize(true);

        final StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mStaggeredLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
                return true;
            }
        };
        recyclerView.setLayoutManager(mStaggeredLayoutManager);
        // Same tests as the construction above and as in pars(), so the adapter attached here is
        // the one just created.
        if(MainActivity.categotyMain.equals(MainActivity.background)) {
            recyclerView.setAdapter(mAdapter_img);
            mAdapter_img.notifyDataSetChanged();
        }else if(MainActivity.categotyMain.equals(MainActivity.application)) {
            recyclerView.setAdapter(mAdapter_app);
            mAdapter_app.notifyDataSetChanged();
        }else {
            recyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

        // load the next page once the list reaches its end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // A positive direction means downward and only its sign is used; false here means
                // the list has reached its end.
                if (!recyclerView.canScrollVertically(2000)) {
                    // Scroll state changes repeat at the end of the list; while loadingPage is
                    // set, they start no further request.
                    if (checkExistItem && !loadingPage){
                        loadingPage = true;
                        // Raised before the request so that the response is handled as a later
                        // page; once page 2 has loaded, the next end-of-list scroll posts "3".
                        counter++;
                        new DownloadFilesTask(MainActivity.categoty, counter+"", file_php).execute();
                    }
                }
            }
        });

    }


    /**
     * Appends a page to arrayList and stores its raw array under "spResult", overwriting the
     * previous page. If the JSON cannot be parsed, the error is logged; a later page that added no
     * item is then asked for again at the next scroll to the end, and otherwise the adapter step
     * still runs.
     */
    private void pars(String result){
        // Item count before this page, checked after a parse error to see whether the page added
        // anything.
        int itemsBefore = arrayList.size();
        try {
            JSONArray jsonArray = new JSONArray(result);
            if(jsonArray.length()>0){
                checkExistItem= true;
                // Written before any object is read, so the full page is saved even when an object
                // later fails.
                SSSP.getInstance(getActivity()).putString("spResult",jsonArray.toString());
                for (int i =0 ; i<jsonArray.length();i++){
                    JSONObject obj = jsonArray.getJSONObject(i);
                    String id = obj.getString("ID");
                    String post_link = obj.getString("post_link");
                    String post_link_low = obj.getString("post_link_low");
                    String like = obj.getString("like");
                    String composer = obj.getString("composer");
                    String price = obj.getString("price");
                    String post_title = obj.getString("post_title");
                    String post_category = obj.getString("post_category");
                    String thumbnail_url = obj.getString("thumbnail_url");
                    String the_content = obj.getString("the_content");
                    String advertise = obj.getString("advertise");
                    String advertise_link = obj.getString("advertise_link");
                    // post_category holds a JSON array as text, and the first entry's slug is
                    // taken; an empty array gives an empty slug. A missing field throws, ending the
                    // loop with the earlier items kept.
                    JSONArray categories = new JSONArray(post_category);
                    String slugCat = categories.length() > 0 ? categories.getJSONObject(0).getString("slug") : "";

                    // Arguments go in Holder's constructor order, with an empty string filling the
                    // eighth place.
                    Holder holder = new Holder(id,""+post_title,""+slugCat,""+post_link
                            ,""+post_link_low,""+thumbnail_url,""+like,""
                            ,advertise,advertise_link,""+price);
                    arrayList.add(holder);
                }
            }
            else{
                checkExistItem =false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Example: counter 2 with an unreadable body adds nothing, so counter falls back to 1
            // and the method returns; the next scroll to the end posts page 2 again. A failed page
            // 1 falls through and still builds the empty list.
            if (counter > 1 && arrayList.size() == itemsBefore) {
                counter--;
                return;
            }
        }

        // Only the first response after onCreateView arrives here with counter 1, so the adapter
        // is made once and later pages only notify it.
        if (counter == 1){
            recycler();
        }else{
            if(MainActivity.categotyMain.equals(MainActivity.background)) {
                mAdapter_img.notifyDataSetChanged();
            }else if(MainActivity.categotyMain.equals(MainActivity.application)) {
                mAdapter_app.notifyDataSetChanged();
            }else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Inner class, so its onPostExecute reads the fragment's fields and calls pars() on the main
     * thread, while doInBackground makes the request on a background thread.
     */
    private class DownloadFilesTask extends AsyncTask<Void, Integer, String> {

        String cat_id,page,file_php;

        public DownloadFilesTask(String cat_id,String page,String file_php) {
            this.cat_id = cat_id;
            this.page = page;
            this.file_php = file_php;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Left empty if any step throws; pars() cannot read that as an array and goes to its
            // error path.
            String result = "";
            try {

                URL url = new URL(file_php);
                HttpURLConnection httpConnection = (HttpURLConnection)url.openConnection();
                httpConnection.setAllowUserInteraction(false);
                // 50000 ms, 50 seconds, for the read timeout and again for the connect timeout.
                httpConnection.setReadTimeout(50000);
                httpConnection.setConnectTimeout(50000);
                httpConnection.setUseCaches(false);
                httpConnection.setInstanceFollowRedirects(true);
                httpConnection.setRequestMethod("POST");
                // 0 selects the default chunk size, so the body is sent chunked rather than with a
                // fixed length.
                httpConnection.setChunkedStreamingMode(0);
                httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // Requests the body without compression.
                httpConnection.setRequestProperty("Accept-Encoding", "identity");

                httpConnection.setDoInput(true);
                httpConnection.setDoOutput(true);
                // Encoded as a query string but written as the form body; type "like" is what sets
                // this list apart from NewFragment's request, which sends it empty.
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("cat_id",cat_id)
                        .appendQueryParameter("page",page)
                        .appendQueryParameter("type","like");
                String query = builder.build().getEncodedQuery();
                try {
                    OutputStream os = new BufferedOutputStream(httpConnection.getOutputStream());
                    BufferedWriter writer = new BufferedWriter(
                            new OutputStreamWriter(os, "UTF-8"));
                    writer.write(query);
                    writer.flush();
                    writer.close();
                    os.close();

                    httpConnection.connect();
                    // Status 400 or higher switches to the error stream, so the server's error
                    // text becomes the result passed to pars().
                    InputStream in = (httpConnection.getResponseCode() >= 400) ? new BufferedInputStream(httpConnection.getErrorStream()) : new BufferedInputStream(httpConnection.getInputStream());

                    result = SSHelper.StreamToString(in);
                } finally {
                    // Closes the connection whether or not writing and reading succeeded; any
                    // exception still goes on to the outer catch.
                    httpConnection.disconnect();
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
            // On the main thread, loadingPage is cleared first so a later scroll may fetch again,
            // then the progress layout is hidden and the page parsed; unlike NewFragment, the body
            // is not logged.
            if(result != null) {
                loadingPage = false;
                ll_pBar_ring_popular.setVisibility(View.GONE);
                pars(result);



            }
        }
    }

}
