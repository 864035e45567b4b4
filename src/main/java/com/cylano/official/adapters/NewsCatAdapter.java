/*
 * Lists news categories as single text rows that show each category's title, with the row
 * background alternating between white grey and white.
 */
package com.cylano.official.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cylano.official.R;
import com.cylano.official.objects.NewsCategory;
import com.cylano.official.widgets.TypefacedTextView;

import java.util.List;

public class NewsCatAdapter extends BaseAdapter {
    private List<NewsCategory> items;
    private LayoutInflater layoutInflater;

    private int white;
    private int whiteGrey;

    public NewsCatAdapter(Context context, List<NewsCategory> newsCatList) {
        this.items = newsCatList;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Resources res = context.getResources();
        white = res.getColor(android.R.color.white);
        whiteGrey = res.getColor(R.color.white_grey);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NewsCategory getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // The inflated row layout is itself a TypefacedTextView, so no holder is needed and the
        // view is cast directly when setting the title.
        if (v == null) {
            v = layoutInflater.inflate(R.layout.news_cat_row, parent, false);
        }

        // Even positions get white grey and odd ones white, so rows 0 and 2 are grey and row 1 is
        // white. The colour is set on every call because recycled rows keep the last one.
        if (position % 2 == 0) {
            v.setBackgroundColor(whiteGrey);
        } else {
            v.setBackgroundColor(white);
        }

        ((TypefacedTextView) v).setText(getItem(position).title);

        return v;
    }
}
