/*
 * Shows a list of News items as rows with an uppercased title over an image loaded by Picasso. The
 * constructor works out the image height once from the display width. getView gives each newly
 * inflated row that height and keeps the row's views in a ViewHolder stored in the row's tag, so
 * recycled rows skip the lookups. getCount, getItem and getView all read the list that setItems
 * can swap.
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
import com.cylano.official.objects.News;
import com.cylano.official.widgets.TypefacedTextView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * News list adapter: each row shows the article's main image, full width at the News image aspect
 * ratio, under its title.
 */
public class NewsAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater layoutInflater;

    private List<News> items;

    /**
     * Row image height in pixels, fixed in the constructor, so rows inflated after a rotation
     * still get the height of the first display width.
     */
    private int picHeight;

    /**
     * context must be an Activity, whose display width sizes the pictures.
     */
    public NewsAdapter(Context context, List<News> newsList) {
        items = newsList;
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        picHeight = (int) ((displaymetrics.widthPixels / News.IMG_WIDTH) * News.IMG_HEIGHT);
    }

    public int getCount() {
        return items.size();
    }

    public News getItem(int position) {
        return items.get(position);
    }

    /**
     * The id is only the position, so the same id names a different item once setItems replaces
     * the list.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only replaces the list. Call notifyDataSetChanged to refresh the view.
     */
    public void setItems(List<News> newsList) {
        items = newsList;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        ViewHolder holder;

        if (v == null) {
            v = layoutInflater.inflate(R.layout.news_row, parent, false);
            holder = new ViewHolder();
            holder.title = (TypefacedTextView) v.findViewById(R.id.title);
            holder.pic = (ImageView) v.findViewById(R.id.pic);
            // The height is set only on inflation; recycled rows already carry it.
            holder.pic.getLayoutParams().height = picHeight;
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        News item = getItem(position);

        holder.title.setText(item.title != null ? item.title.toUpperCase() : null);
        if (item.mainImageUrl != null && !item.mainImageUrl.isEmpty()) {
            Picasso.with(context).load(item.mainImageUrl).into(holder.pic);
        } else {
            // A recycled row can still have a pending load for its previous item. Cancelling it
            // stops that old image from landing in this row after the row is cleared.
            Picasso.with(context).cancelRequest(holder.pic);
            holder.pic.setImageDrawable(null);
        }

        return v;
    }

    private class ViewHolder {

        ImageView pic;
        TypefacedTextView title;
    }
}
