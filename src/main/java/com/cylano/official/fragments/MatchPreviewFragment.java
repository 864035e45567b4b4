/*
 * Shows one match-preview article. The screen has a header image sized to the screen width, a
 * title, a description, a publish date, the article body as HTML in a WebView, and an ad page in a
 * second WebView. The data arrives as a MatchPreviewLoadedEvent from EventBus. It is either read
 * as the sticky copy in onResume or delivered to onEvent while the fragment is resumed, and both
 * paths go through setData. Views are looked up once in onViewCreated, so setData relies on that
 * having run first.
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
import android.widget.ImageView;

import com.cylano.official.R;
import com.cylano.official.eventbusobjects.MatchPreviewLoadedEvent;
import com.cylano.official.objects.News;
import com.cylano.official.utils.GAUtils;
import com.cylano.official.widgets.TypefacedTextView;
import com.flurry.android.FlurryAgent;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MatchPreviewFragment extends Fragment
{
    private ImageView pic;
    private TypefacedTextView title, description, date;
    private int picHeight;
    /**
     * Joda pattern printing the day without padding, the abbreviated month text and a four-digit
     * year.
     */
    private DateTimeFormatter dTF = DateTimeFormat.forPattern("d MMM yyyy");
    private WebView webview;
    private WebView ad;
    /**
     * Only the 287:510 ratio of these two values is used, to keep the header picture's proportions
     * when it is stretched to the screen width.
     */
    private final static float IMG_HEIGHT = 287;
    private final static float IMG_WIDTH = 510;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_match_report, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // The height follows the width at the reference ratio. For example, a 1080 px wide screen
        // gives 1080 / 510 * 287 = 607.76, which the int cast truncates to 607 px.
        picHeight = (int)(((float)screenWidth / IMG_WIDTH) * IMG_HEIGHT);

        pic = (ImageView)getView().findViewById(R.id.pic);
        // Fixing the height up front reserves the image's space before Picasso delivers the
        // bitmap.
        pic.getLayoutParams().height = picHeight;

        title = (TypefacedTextView)getView().findViewById(R.id.title);
        description = (TypefacedTextView)getView().findViewById(R.id.description);
        date = (TypefacedTextView)getView().findViewById(R.id.date);
        webview = (WebView)getView().findViewById(R.id.content);
        webview.getSettings().setJavaScriptEnabled(true);

        ad = (WebView)getView().findViewById(R.id.ad);
        ad.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The sticky copy covers data posted before this fragment resumed, because register below
        // only delivers later posts.
        MatchPreviewLoadedEvent event = EventBus.getDefault().getStickyEvent(
                MatchPreviewLoadedEvent.class);

        if (event != null)
        {
            setData(event);
        }

        // Registered after the sticky read and only while resumed, paired with unregister in
        // onPause, so onEvent runs against live views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause()
    {
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    /**
     * EventBus finds this subscriber by its method name and parameter type; each new
     * MatchPreviewLoadedEvent re-renders the whole screen.
     */
    public void onEvent(MatchPreviewLoadedEvent event)
    {
        setData(event);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setData(MatchPreviewLoadedEvent event)
    {
        final News news = event.news;

        // A null news leaves whatever was shown before untouched, including the ad.
        if (news != null)
        {
            Picasso.with(getActivity()).load(news.mainImageUrl).into(pic);

            title.setText(news.title.toUpperCase());
            description.setText(news.description);
            date.setText(dTF.print(news.published));

            webview.getSettings().setUseWideViewPort(true);
            // The article body is wrapped between two HTML string resources so the WebView gets a
            // complete page.
            String newContent = getString(R.string.news_html_start) + news.content + getString(R.string.news_html_end);
            webview.loadDataWithBaseURL("http://www.football-club.example", newContent, "text/html", "utf-8", null); // base URL resolves relative images etc.

            // A fresh client replaces the previous one on every setData call, and the ad page is
            // reloaded each time.
            ad.setWebViewClient(new WebViewClient()
            {
                @Override
                public void onLoadResource(WebView view, String url)
                {
                    super.onLoadResource(view, url);

                    // A request to the ad server made while the last touch hit a link or linked
                    // image counts as an ad click. The URL is handed to an external ACTION_VIEW
                    // activity, the in-view load is stopped, and the click is logged to Flurry and
                    // Google Analytics.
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
            });
            ad.loadUrl("file:///android_asset/html/ad.html");
        }
    }
}
