/*
 * Fetches a video feed from a server one page at a time. Each video is marked liked when its URL
 * appears in the stored "MyFave" list, and the videos are shown in a two-column grid that loads
 * more as the user scrolls. GetVideo refills the shared static arrayVideo under a blocking dialog,
 * shuffles it, and on its first success attaches the adapter and an endless-scroll listener. That
 * listener advances page and calls GetVideoMore, which appends the next page in server order. Both
 * methods share page and failcounts: a failure retries on the next page until failcounts reaches
 * 5, and a non-empty successful reply resets it to 0.
 */
package com.braronor.randomcallapps.livechatguide.fragemnt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.adapetr.ShortVideoAdapter_tiktik;
import com.braronor.randomcallapps.livechatguide.model.Videoitem;
import com.braronor.randomcallapps.livechatguide.reciver.EndlessRecyclerViewScrollListener;
import com.wang.avi.AVLoadingIndicatorView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class FrgPopular_tiktik extends Fragment {

    RecyclerView rvVideo; Activity activity;
    /**
     * Static, so the list outlives this fragment instance and is shared by every instance.
     * GetVideo clears it before refilling it.
     */
    public static ArrayList<Videoitem> arrayVideo = new ArrayList<>();

    // The feed server's address; the system property feed.url points it at another server.
    public String TiktokPopular= System.getProperty("feed.url", "https://status-feed.example/api/status/all/");
    /**
     * Created on the first successful load. While it is null, the next success also sets up the
     * layout manager and the scroll listener.
     */
    ShortVideoAdapter_tiktik shortVideoAdapterTikTok;
    /**
     * Starts true so the first scroll-triggered load runs. GetVideoMore later sets it from whether
     * the page it received was empty.
     */
    boolean isPageNext = true;
    /**
     * Zero-based page number placed in the request path. Both scrolling and failed requests
     * advance it.
     */
    int page = 0;
    int failcount = 0;
    int failcounts = 0;
    AVLoadingIndicatorView aviLoadMOre;
    EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;


    public FrgPopular_tiktik() {
    }

    @SuppressLint("ValidFragment")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.frg_popular_vigo,null);
        activity = getActivity();
        rvVideo = view.findViewById(R.id.rvVideo);
        aviLoadMOre = view.findViewById(R.id.aviLoadMOre);

        // Loading starts whenever the view is built, so recreating the view fetches a fresh,
        // reshuffled first page.
        GetVideo();

        return view;
    }



    public void GetVideo() {
        System.gc();
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        // The dialog cannot be dismissed by the user. Both callbacks dismiss it, so input stays
        // blocked until the request ends either way.
        progressDialog.setCancelable(false);
        progressDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        // Waits up to 50000 ms (50 s) for a response.
        client.setResponseTimeout(50000);
        RequestParams params = new RequestParams();
        params.add("oklol","U0VkTFFWaENTa1kyOXRMbTEyMzQ1WjFibTV1ZVM1MGFXdDBiMnN1YlhWemFXTmhiR3g1TG5acFpHVnZjdz09U0VkTFFWaENTazFK");
        Log.e("Url",TiktokPopular+"/"+page+"/downloads/0/YOUR_API_KEY/no/");
        // Only the page number changes between requests; the base address and the trailing path
        // segments stay fixed.
        client.post(TiktokPopular+"/"+page+"/downloads/0/YOUR_API_KEY/no/",params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode,Header[] headers,String responseString,Throwable throwable) {
                        Log.e("response","no");
                        progressDialog.dismiss();
                        // For example, after the third failure in a row failcounts is 3, page
                        // moves on by one and the request is repeated. The fifth failure stops the
                        // retries.
                        failcounts++;
                        if(failcounts<5){
                            page++;
                            GetVideo();
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode,Header[] headers,String responseString) {
                        progressDialog.dismiss();
                        // A null or empty reply leaves both the list and failcounts as they were.
                        if(responseString != null&&!responseString.equals("")){
                            try {
                                
                                // The list is cleared only after a non-empty reply has arrived, so
                                // a failed reload keeps the rows already shown.
                                arrayVideo.clear();
                                failcounts=0;
                                JSONArray jsonArray = new JSONArray(responseString);

                                // The stored likes are read once per response, not once per video.
                                ArrayList<Videoitem> arrayVideos = new Gson().fromJson(getActivity().getSharedPreferences("Like", Context.MODE_PRIVATE).getString("MyFave", ""), new TypeToken<List<Videoitem>>() {
                                }.getType());
                                if (arrayVideos == null) {
                                    arrayVideos = new ArrayList<>();
                                }

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    boolean isLike=false;
                                    Videoitem videoitem = new Gson().fromJson(jsonArray.getJSONObject(i).toString(), Videoitem.class);
                                    // Each feed item is compared against every stored like by
                                    // video URL, ignoring case; any match marks it liked.
                                    for(int j=0;j<arrayVideos.size();j++)
                                    {
                                        if(arrayVideos.get(j).getVideo().equalsIgnoreCase(videoitem.getVideo()))
                                        {
                                            isLike = true;
                                        }
                                    }
                                    if(isLike){
                                        videoitem.setLike(true);
                                    }else {
                                        videoitem.setLike(false);
                                    }
                                    arrayVideo.add(videoitem);
                                }
                                // Shuffling gives the first page a different order on each load.
                                Collections.shuffle(arrayVideo);

                                // Later calls reuse the existing adapter. It holds the same static
                                // list, so a refresh is enough to show the new contents.
                                if (shortVideoAdapterTikTok == null) {
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                                    rvVideo.setLayoutManager(gridLayoutManager);
                                    shortVideoAdapterTikTok = new ShortVideoAdapter_tiktik(activity, arrayVideo);
                                    rvVideo.setAdapter(shortVideoAdapterTikTok);

                                    endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
                                        @Override
                                        public void onLoadMore(int pageNo, int totalItemsCount, RecyclerView view) {
                                            if (isPageNext) {
                                                page = page + 1;
                                                GetVideoMore();
                                            }
                                        }
                                    };
                                    // Registered only once, since this branch runs only while the
                                    // adapter is still null.
                                    rvVideo.addOnScrollListener(endlessRecyclerViewScrollListener);
                                } else {
                                    shortVideoAdapterTikTok.notifyDataSetChanged();
                                }

                            }  catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }
    

    public void GetVideoMore() {
        System.gc();
        // A small spinner is used here instead of a dialog, so the grid stays usable while the
        // next page loads.
        aviLoadMOre.setVisibility(View.VISIBLE);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        client.setResponseTimeout(50000);
        params.add("oklol", "U0VkTFFWaENTa1kyOXRMbTEyMzQ1WjFibTV1ZVM1MGFXdDBiMnN1YlhWemFXTmhiR3g1TG5acFpHVnZjdz09U0VkTFFWaENTazFK");
        // Same request shape as GetVideo; page has already been advanced by the scroll listener or
        // by the retry below.
        client.post(TiktokPopular + "/" + page + "/downloads/0/YOUR_API_KEY/no/", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Log.e("response", "no");
                        aviLoadMOre.setVisibility(View.GONE);
                        failcounts++;
                        // A failed append moves on to the next page and appends that one, keeping
                        // the videos already loaded.
                        if (failcounts < 5) {
                            page++;
                            GetVideoMore();
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        aviLoadMOre.setVisibility(View.GONE);
                        // A null or empty reply changes nothing, not even isPageNext.
                        if (responseString != null && !responseString.equals("")) {
                            try {
                                failcounts = 0;
                                JSONArray jsonArray = new JSONArray(responseString);

                                ArrayList<Videoitem> arrayVideos = new Gson().fromJson(getActivity().getSharedPreferences("Like", Context.MODE_PRIVATE).getString("MyFave", ""), new TypeToken<List<Videoitem>>() {
                                }.getType());
                                if (arrayVideos == null) {
                                    arrayVideos = new ArrayList<>();
                                }

                                // An empty page sets isPageNext to false, which stops further
                                // scroll-triggered loads. Any non-empty page sets it back to true.
                                if (jsonArray.length() > 0) {
                                    isPageNext = true;
                                } else {
                                    isPageNext = false;
                                }

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    boolean isLike=false;
                                    Videoitem videoitem = new Gson().fromJson(jsonArray.getJSONObject(i).toString(), Videoitem.class);

                                    for(int j=0;j<arrayVideos.size();j++)
                                    {
                                        if(arrayVideos.get(j).getVideo().equalsIgnoreCase(videoitem.getVideo()))
                                        {
                                            isLike = true;
                                        }
                                    }
                                    if(isLike){
                                        videoitem.setLike(true);
                                    }else {
                                        videoitem.setLike(false);
                                    }

                                    // Items are appended without clearing or shuffling, so each
                                    // new page follows the rows already on screen.
                                    arrayVideo.add(videoitem);
                                }

                                // Skips the refresh if GetVideo has not yet created the adapter.
                                if (shortVideoAdapterTikTok != null) {
                                    shortVideoAdapterTikTok.notifyDataSetChanged();
                                }

                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }
}
