/*
 * Shows video category titles as a striped list with alternating row backgrounds.
 */
package com.cylano.official.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cylano.official.R;
import com.cylano.official.objects.VideoCategory;
import com.cylano.official.widgets.TypefacedTextView;

import java.util.List;

/**
 * Video categories adapter.
 */
public class VideoCatAdapter extends BaseAdapter {
  /**
   * The layout inflater.
   */
  private LayoutInflater layoutInflater;

  /**
   * The items to show.
   */
  private List<VideoCategory> items;

  private int white, whiteGrey;

  /**
   * The list is kept by reference, so changes the caller makes to it show up in getCount and
   * getItem.
   */
  public VideoCatAdapter(Context context, List<VideoCategory> videoCatList) {
    items = videoCatList;

    layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    Resources res = context.getResources();
    white = res.getColor(android.R.color.white);
    whiteGrey = res.getColor(R.color.white_grey);
  }

  public int getCount() {
    return items.size();
  }

  public VideoCategory getItem(int position) {
    return items.get(position);
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    View v = convertView;

    // The cast below requires the root of news_cat_row to be a TypefacedTextView.
    if (v == null) {
      v = layoutInflater.inflate(R.layout.news_cat_row, parent, false);
    }

    // Even positions get white-grey and odd ones white, so rows 0, 1, 2 are white-grey, white,
    // white-grey; both cases are set because recycled views keep their last color.
    if (position % 2 == 0) {
      v.setBackgroundColor(whiteGrey);
    } else {
      v.setBackgroundColor(white);
    }

    ((TypefacedTextView) v).setText(getItem(position).title);

    return v;
  }
}
