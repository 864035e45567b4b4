/*
 * Supplies a grid or list with one image cell per ArsImage. Each cell is an inflated ImageView
 * that Picasso fills from the item's url, scaled to fit and center-cropped. Items whose medium is
 * not "image" get an empty cell. The list is replaced wholesale through setItems.
 */
package com.cylano.official.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cylano.official.R;
import com.cylano.official.objects.ArsImage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ArsImageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ArsImage> items = new ArrayList<ArsImage>();
    private Context context;

    private class ViewHolder {

    }

    public ArsImageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;

    }

    /**
     * Swaps the backing list by reference; the view reflects it only after notifyDataSetChanged is
     * called.
     */
    public void setItems(List<ArsImage> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ArsImage getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        ImageView iv = (ImageView) v;

        if (iv == null) {
            iv = (ImageView) inflater.inflate(R.layout.fixture_image_cell, parent, false);

            holder = new ViewHolder();

            iv.setTag(holder);
        } else {
            holder = (ViewHolder) iv.getTag();
        }

        ArsImage image = getItem(position);

        if (image.medium != null && image.medium.equals("image")) {
            Picasso.with(context).load(image.url).fit().centerCrop().into(iv);
        } else {
            // Cancelling first stops an earlier load, started when this recycled cell showed
            // another item, from landing after the drawable is cleared.
            Picasso.with(context).cancelRequest(iv);
            iv.setImageDrawable(null);
        }
        return iv;
    }
}
