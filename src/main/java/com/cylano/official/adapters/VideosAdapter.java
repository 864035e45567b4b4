/*
 * Lists videos with a title, description and thumbnail sized to the screen width. Thumbnails load
 * through the shared Picasso instance unless the useTestFeeds preference is on. In that case
 * getView lazily builds one static Picasso instance whose OkHttp client adds Accept and basic
 * Authorization headers to each image request. The preference is read on every bind, so switching
 * it affects rows bound afterwards. Once built, the static instance stays for the life of the
 * class.
 */
package com.cylano.official.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cylano.official.R;
import com.cylano.official.objects.Video;
import com.cylano.official.utils.SharedPreferencesUtils;
import com.cylano.official.widgets.TypefacedTextView;
import com.squareup.okhttp.Credentials;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

/**
 * Video list adapter.
 */
public class VideosAdapter extends BaseAdapter {

    /**
     * Context to use, must be an activity.
     */
    private Context context;

    /**
     * The layout inflater.
     */
    private LayoutInflater layoutInflater;

    /**
     * The items to show.
     */
    private List<Video> items;

    /**
     * Thumbnails keep a 398:220 ratio; a 1080-pixel-wide screen gives (1080 / 398) * 220 = 596.98,
     * stored as 596.
     */
    private static final float IMG_WIDTH = 398;
    private static final float IMG_HEIGHT = 220;

    private int picHeight;

    /**
     * Picasso instance for the test feeds, created once and reused for every row.
     */
    private static Picasso testPicasso;

    /**
     * The context is cast to Activity below, so other Context types throw ClassCastException.
     */
    public VideosAdapter(Context context, List<Video> videoList) {
        items = videoList;
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        picHeight = (int) ((displaymetrics.widthPixels / IMG_WIDTH) * IMG_HEIGHT);
    }

    public int getCount() {
        return items.size();
    }

    public Video getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the list reference only; no change notification is sent from here.
     */
    public void setItems(List<Video> videoList) {
        items = videoList;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        ViewHolder holder;

        if (v == null) {
            v = layoutInflater.inflate(R.layout.video_row, parent, false);
            holder = new ViewHolder();
            holder.title = (TypefacedTextView) v.findViewById(R.id.title);
            holder.description = (TypefacedTextView) v.findViewById(R.id.description);
            holder.pic = (ImageView) v.findViewById(R.id.pic);
            // Height is set once per inflated view; recycled views keep it.
            holder.pic.getLayoutParams().height = picHeight;
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        final Video item = getItem(position);

        // title and description must be non-null because both are uppercased.
        holder.title.setText(item.title.toUpperCase());
        holder.description.setText(item.description.toUpperCase());

        if (SharedPreferencesUtils.getBooleanPref(context, "useTestFeeds", false)) {
            // Built only on first need and kept in a static field, so later binds and other
            // adapter instances reuse it and its HTTP client.
            if (testPicasso == null) {
                OkHttpClient okHttpClient = new OkHttpClient();
                // The interceptor builds a copy of each outgoing request with the extra headers
                // and sends that copy on in place of the original.
                okHttpClient.interceptors().add(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        String basicAuth = Credentials.basic("tester@site.example", "YOUR_PASSWORD");
                        Request originalRequest = chain.request();
                        Request newRequest = originalRequest.newBuilder().addHeader("Accept", "application/json").addHeader("Authorization", basicAuth).build();
                        return chain.proceed(newRequest);

                    }
                });

                // Uses the application context, so the static instance does not keep this Activity
                // reachable.
                testPicasso = new Picasso.Builder(context.getApplicationContext()).downloader(new OkHttpDownloader(okHttpClient)).build();
            }
            testPicasso.load(item.thumbnail).into(holder.pic);
        } else {
            // Default path through the Picasso singleton; into cancels any earlier request for the
            // same ImageView, so recycled rows do not receive stale thumbnails.
            Picasso.with(context).load(item.thumbnail).into(holder.pic);
        }

        return v;
    }

    private class ViewHolder {

        ImageView pic;
        TypefacedTextView title;
        TypefacedTextView description;
    }
}
