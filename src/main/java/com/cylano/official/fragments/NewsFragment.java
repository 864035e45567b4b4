/*
 * Shows one full news article picked elsewhere. onViewCreated reads the sticky NewsClickEvent,
 * logs the screen view to Flurry and Google Analytics, then fills the header, image, title,
 * description, date and HTML body. If the article carries gallery JSON, the first gallery's images
 * fill a grid, and tapping one posts a sticky GalleryClickEvent. An ad page loads in a second
 * WebView. A loading spinner is driven by sticky ShowSpinnerEvent and HideSpinnerEvent posts: it
 * is shown on resume until the ad page finishes, and hidden on pause.
 */
package com.cylano.official.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.cylano.official.R;
import com.cylano.official.adapters.ArsImageAdapter;
import com.cylano.official.eventbusobjects.GalleryClickEvent;
import com.cylano.official.eventbusobjects.HideSpinnerEvent;
import com.cylano.official.eventbusobjects.NewsClickEvent;
import com.cylano.official.eventbusobjects.ShowSpinnerEvent;
import com.cylano.official.objects.ArsImage;
import com.cylano.official.objects.News;
import com.cylano.official.utils.GAUtils;
import com.cylano.official.utils.JSONUtils;
import com.cylano.official.widgets.ExpandableHeightGridView;
import com.cylano.official.widgets.TypefacedTextView;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONTokener;

public class NewsFragment extends Fragment
{
    /**
     * Set when the ad WebView reports onPageFinished and never reset. Later resumes of the same
     * instance therefore skip the spinner.
     */
    private Boolean isPageLoaded = false;
    private int picHeight;
    private final static float IMG_HEIGHT = 287;
    private final static float IMG_WIDTH = 510;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // A sticky NewsClickEvent must already have been posted before this view is created, since
        // it is the fragment's only source for the article.
        NewsClickEvent event = EventBus.getDefault().getStickyEvent(NewsClickEvent.class);
        final News news = event.item;

        TypefacedTextView headerTitle = (TypefacedTextView)view.findViewById(R.id.header_title);

        headerTitle.setText(news.title);

        // Parameters sent with the Flurry screen event; the ID and category are turned into
        // strings by concatenating with an empty string.
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("News ID", news.getId() + "");
        articleParams.put("Title", news.title);
        articleParams.put("Category", news.categoryKey + "");

        FlurryAgent.logEvent("Screen Viewed - News Article", articleParams);
        GAUtils.sendScreenViewed(getActivity(), "News Article");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // The width is scaled by 287/510 to keep the header image's proportions. For example, a
        // 1080 px screen gives 607.76, which is truncated to 607 px.
        picHeight = (int)(((float)screenWidth / IMG_WIDTH) * IMG_HEIGHT);

        ImageView pic = (ImageView)view.findViewById(R.id.pic);
        pic.getLayoutParams().height = picHeight;
        Picasso.with(getActivity()).load(news.mainImageUrl).into(pic);

        TypefacedTextView title = (TypefacedTextView)view.findViewById(R.id.title);
        title.setText(news.title.toUpperCase());

        TypefacedTextView description = (TypefacedTextView)view.findViewById(R.id.description);
        description.setText(news.description);

        DateTimeFormatter dTF = DateTimeFormat.forPattern("d MMM yyyy");
        TypefacedTextView date = (TypefacedTextView)view.findViewById(R.id.date);
        date.setText(dTF.print(news.published));

        final WebView webview = (WebView)view.findViewById(R.id.content);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);

        // Any navigation inside the article body opens in an external ACTION_VIEW activity.
        // Returning true keeps the WebView on the article instead of following the link.
        webview.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
                return true;
            }
        });

        String newContent = getString(R.string.news_html_start) + news.content + getString(R.string.news_html_end);
        webview.loadDataWithBaseURL("http://www.football-club.example", newContent, "text/html", "utf-8", null); // base URL resolves relative images etc.

        // Without gallery data the grid keeps its layout visibility; it is made visible only on
        // this path.
        if (news.galleries != null)
        {
            final ExpandableHeightGridView gridView = (ExpandableHeightGridView)view.findViewById(R.id.gridview);
            gridView.setVisibility(View.VISIBLE);

            final ArsImageAdapter adapter = new ArsImageAdapter(getActivity());
            gridView.setAdapter(adapter);

            try
            {
                JSONArray galleries = JSONUtils.getJSONArray(new JSONTokener(news.galleries).nextValue());

                GsonBuilder gsonb = new GsonBuilder();
                // Registering the custom deserializer makes Gson build each ArsImage through
                // ArsImage.Deserializer.
                gsonb.registerTypeAdapter(ArsImage.class, new ArsImage.Deserializer());
                Gson gson = gsonb.create();

                // Only the images array of the first element's gallery object is used. That array
                // is turned back into a JSON string and parsed by Gson as ArrayList<ArsImage>. An
                // empty galleries array makes getJSONObject(0) throw and lands in the catch below.
                final List<ArsImage> arsImageList = gson.fromJson(JSONUtils.getJSONArray(galleries.getJSONObject(0).getJSONObject("gallery").get("images")).toString(), new TypeToken<ArrayList<ArsImage>>(){}.getType());

                adapter.setItems(arsImageList);
                adapter.notifyDataSetChanged();
                // Expanded mode is set after the items, so the grid sizes itself to the full
                // adapter content.
                gridView.setExpanded(true);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        // Posted sticky with the shared list and tapped position, so a subscriber
                        // that registers after this post still receives them.
                        EventBus.getDefault().postSticky(new GalleryClickEvent(arsImageList, position));
                    }
                });
            }
            catch (Exception e)
            {
                // Any parse error, missing key or type mismatch hides the whole grid, and no
                // partial gallery is shown.
                gridView.setVisibility(View.GONE);
            }
        }

        // add ad view
        final WebView ad = (WebView)view.findViewById(R.id.ad);
        ad.getSettings().setJavaScriptEnabled(true);

        ad.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onLoadResource(WebView view, String url)
            {
                super.onLoadResource(view, url);

                // A request to the ad server made while the last touch was on a link or linked
                // image is treated as an ad click. The URL opens externally, the ad view stops
                // loading, and the click is logged to Flurry and Google Analytics.
                if (url.contains("googleads.g.doubleclick.net"))
                {
                    if (view.getHitTestResult() != null)
                    {
                        if (view.getHitTestResult().getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE || view.getHitTestResult().getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            view.stopLoading();
                            FlurryAgent.logEvent("Event - Advert (News) Clicked");
                            GAUtils.sendEvent(getActivity(), "Advert", "Clicked", "News");
                        }
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);

                // The spinner follows the ad page, not the article body; this post ends the
                // spinner shown in onResume.
                EventBus.getDefault().postSticky(new HideSpinnerEvent());
                isPageLoaded = true;
            }
        });
        ad.loadUrl("file:///android_asset/html/ad.html");
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The spinner shows only until the ad page has finished once; returning to this fragment
        // after that shows none.
        if (!isPageLoaded)
        {
            EventBus.getDefault().postSticky(new ShowSpinnerEvent());
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Hidden unconditionally, so a spinner started for this fragment does not outlive it when
        // the ad page never finished.
        EventBus.getDefault().postSticky(new HideSpinnerEvent());
    }
}
