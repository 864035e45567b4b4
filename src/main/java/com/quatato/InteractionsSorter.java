package com.quatato;

import android.view.View;

import java.util.List;

/** Orders the views of the interactions on screen. */
public interface InteractionsSorter {

    List<View> sortInteractionViews(List<View> interactions);
}
