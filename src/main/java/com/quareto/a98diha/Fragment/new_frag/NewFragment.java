/*
 * Shows posts of the category in MainActivity.categoty as a two-column grid, loaded one page at a
 * time from a server by HTTP POST. onCreateView clears the list, resets counter to 1 and, when
 * SSHelper reports a connection, starts DownloadFilesTask for page 1. The task sends the request
 * off the main thread; onPostExecute then hides the progress layout and passes the body to pars(),
 * which appends Holder items to arrayList. For page 1, pars() calls recycler() to build the
 * adapter and attach a scroll listener, and that listener requests each later page, after which
 * pars() only notifies the adapter. The counter and flags here, plus static fields of
 * MainActivity, are the state these steps share.
 */
package com.quareto.a98diha.Fragment.new_frag;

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

public class NewFragment extends Fragment {
    private String TAG = "Fragmentring_new_log";
    private View view;
    private ProgressBar pBar_ring_new;
    private LinearLayout ll_pBar_ring_new;
    private TextView tx_wait;
    private RecyclerView recyclerView;
    /**
     * Only one of these three is created in recycler(), by the category test there; the other two
     * stay null for the life of the view.
     */
    private Adapter_Ringtone mAdapter;
    private Adapter_Img mAdapter_img;
    private Adapter_App mAdapter_app;
    private FrameLayout new_ring;
    /**
     * Handed to the adapter that recycler() builds; pars() appends each page here and then
     * notifies that adapter.
     */
    private List<Holder> arrayList = new ArrayList<>();

    /**
     * Last page number requested, stepped back when a later page fails; it starts at 1. pars()
     * treats counter == 1 as the first page and builds the adapter then; later pages only notify it.
     */
    private int counter = 1;
    /**
     * Goes false when a page comes back as an empty JSON array, which stops the scroll listener
     * from asking for more; any non-empty page sets it true again.
     */
    private boolean checkExistItem = true;
    /** Set while a later page is being fetched, so that the scroll listener asks for one page at a time. */
    private boolean loadingPage = false;
    /**
     * One endpoint for every page; the task posts cat_id, page and an empty type to it.
     */
    private String file_php = "https://ringtones.example/wp-content/themes/ringtone/app/api/get_post_all.php";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ringtone_new, container, false);
        // PopularFragment writes "top" to this same static field.
        MainActivity.frag_ring_pos = "new";
        // The list and the page counter outlive the view, so both are reset before page 1 is
        // fetched again; otherwise earlier items would be listed twice and the new list left empty.
        arrayList.clear();
        counter = 1;

        tx_wait  = view.findViewById(R.id.tx_wait);
        ll_pBar_ring_new = view.findViewById(R.id.ll_pBar_ring_new);

        new_ring = view.findViewById(R.id.new_ring);

        // With no connection nothing is fetched: the progress layout stays shown, tx_wait gets the
        // notice, and only a new onCreateView tries again.
        if(SSHelper.connect(getContext())){
            // Page 1 goes as the string "1" while counter is already 1, which is what makes pars()
            // build the adapter for this response.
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
            // mAdapter exists only for the ringtone category; for the other two it is null and the
            // catch takes the resulting exception.
            mAdapter.stopAudio();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from pars() when counter is 1: it builds the adapter, lays the list out as a
     * two-column vertical staggered grid and attaches the listener that fetches later pages.
     */
    private void recycler(){

        recyclerView = view.findViewById(R.id.recyclerView_ring_new);
        // The adapter type follows MainActivity.categotyMain: background gives Adapter_Img,
        // application gives Adapter_App, any other value gives Adapter_Ringtone.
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
        // This test uses the literals "background" and "application", so the adapter attached is
        // the one built above only while MainActivity.background and MainActivity.application hold
        // these same strings.
        if(MainActivity.categotyMain.equals("background")) {
            recyclerView.setAdapter(mAdapter_img);
            mAdapter_img.notifyDataSetChanged();
        }else if(MainActivity.categotyMain.equals("application")) {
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

                // Only the sign of the argument counts, so 2000 asks whether the list can still
                // scroll down; false means its end is on screen.
                if (!recyclerView.canScrollVertically(2000)) {
                    // The callback fires on each scroll state change, so it can run several times
                    // at the end; loadingPage lets only the first through until onPostExecute
                    // clears it.
                    if (checkExistItem && !loadingPage){
                        loadingPage = true;
                        // counter is raised before the request so that pars() treats the result as
                        // a later page; after page 1, the first scroll to the end posts page "2".
                        counter++;
                        new DownloadFilesTask(MainActivity.categoty, counter+"", file_php).execute();
                    }
                }
            }
        });

    }

    /**
     * Appends one page to arrayList and stores that page's raw array under "spResult", replacing
     * the page stored before. If the JSON is malformed, the exception is logged; a later page that
     * added no item is then asked for again at the next scroll to the end, and otherwise the
     * adapter step below still runs.
     */
    private void pars(String result){
        // Size before this page, compared after a parse error to see whether the page added
        // anything.
        int itemsBefore = arrayList.size();
        try {
            JSONArray jsonArray = new JSONArray(result);
            if(jsonArray.length()>0){
                checkExistItem= true;
                // Saved before the loop, so the whole page is stored even if one of its objects
                // fails to parse.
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
                    // post_category is itself a JSON array in string form; only the first entry's
                    // slug is used, and an empty array gives an empty slug. A missing key throws,
                    // which ends the loop, while items added so far stay in the list.
                    JSONArray categories = new JSONArray(post_category);
                    String slugCat = categories.length() > 0 ? categories.getJSONObject(0).getString("slug") : "";

                    // Arguments follow Holder's constructor order, with an empty string in the
                    // eighth place.
                    Holder holder = new Holder(id,""+post_title,""+slugCat,""+post_link
                            ,""+post_link_low,""+thumbnail_url,""+like,""
                            ,advertise,advertise_link,""+price);
                    arrayList.add(holder);
                }
            }else{
                checkExistItem =false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Example: counter 3 and a body that is not a JSON array leave counter at 2, so the
            // next scroll to the end requests page 3 again. On page 1 the error falls through, and
            // recycler() still sets up the empty list.
            if (counter > 1 && arrayList.size() == itemsBefore) {
                counter--;
                return;
            }
        }

        // Apart from a failed later page, which returns above, counter is 1 only for the first
        // response after onCreateView, so the adapter is built there and reused for every later
        // page.
        if (counter == 1){
            recycler();
        }else{
            if(MainActivity.categotyMain.equals("background")) {
                mAdapter_img.notifyDataSetChanged();
            } else if(MainActivity.categotyMain.equals("application")){
                mAdapter_app.notifyDataSetChanged();
            }else{
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * A non-static inner class, so onPostExecute reaches the fragment's fields and pars()
     * directly; doInBackground does the network work off the main thread and onPostExecute runs on
     * it.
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
            // Stays empty when any step throws; pars() cannot read that text as an array and so
            // takes its error path.
            String result = "";
            try {
                URL url = new URL(file_php);
                HttpURLConnection httpConnection = (HttpURLConnection)url.openConnection();
                httpConnection.setAllowUserInteraction(false);
                // Both limits are 50000 ms, 50 seconds, one for connecting and one for each read.
                httpConnection.setReadTimeout(50000);
                httpConnection.setConnectTimeout(50000);
                httpConnection.setUseCaches(false);
                httpConnection.setInstanceFollowRedirects(true);
                httpConnection.setRequestMethod("POST");
                // Chunk length 0 picks the default chunk size, so the body is streamed in chunks
                // instead of with a Content-Length header.
                httpConnection.setChunkedStreamingMode(0);
                httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // Asks the server for an uncompressed body.
                httpConnection.setRequestProperty("Accept-Encoding", "identity");
                httpConnection.setDoInput(true);
                httpConnection.setDoOutput(true);
                // The encoded pairs become the form body, not part of the URL; type is empty here,
                // whereas PopularFragment sends "like".
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("cat_id", cat_id)
                        .appendQueryParameter("page", page)
                        .appendQueryParameter("type", "");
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
                    // From status 400 up the error stream is read, so an error body is returned as
                    // the result and reaches pars().
                    InputStream in = (httpConnection.getResponseCode() >= 400) ? new BufferedInputStream(httpConnection.getErrorStream()) : new BufferedInputStream(httpConnection.getInputStream());
                    result = SSHelper.StreamToString(in);
                } finally {
                    // Runs also when writing or reading throws; that exception then reaches the
                    // outer catch, which leaves result empty.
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
            // Runs on the main thread; loadingPage is cleared before parsing so that the scroll
            // listener may request again, and the progress layout is hidden after each response.
            if(result != null) {
                loadingPage = false;
                Log.d(TAG, "onPostExecute: "+result);
                ll_pBar_ring_new.setVisibility(View.GONE);
                pars(result);

            }
        }
    }

}
