package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylano.official.home.DebugModule

/**
 * Home module for debugging the feed: shows the module's name and the home state it was made for.
 */
class DebugWidget(private val module: DebugModule) : Widget() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        TextView(parent.context).apply {
            text = "${module.moduleName}: ${module.homeState}"
        }
}
