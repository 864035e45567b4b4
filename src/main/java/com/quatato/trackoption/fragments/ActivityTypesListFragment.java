/*
 * Shows activity types in a searchable list and stores the one the user picks in the
 * TrackingConfiguration singleton. setActivityTypeItems sorts the incoming items by name.
 * onViewCreated then builds the adapter from that array, marks the currently configured activity
 * type, and wires up the search box. The adapter is handed this fragment as its click listener, so
 * onClick copies the adapter's selection into the configuration and then refreshes the admin
 * menu's submit state. setAdminScreenMenu must come before onCreateView, and setActivityTypeItems
 * before onViewCreated, because both lifecycle methods read those fields without null checks.
 */
package com.quatato.trackoption.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatato.R;
import com.quatato.android.infrastructure.features.activitytypes.ActivityTypeAdapter;
import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;
import com.quatato.android.infrastructure.ui.menus.AdminScreenMenu;
import com.quatato.android.infrastructure.ui.views.QuatatoRecyclerView;
import com.quatato.trackoption.AdminScreenMenuSupport;
import com.quatato.trackoption.TrackingConfiguration;
import com.quatato.utils.SearchEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActivityTypesListFragment extends Fragment implements AdminScreenMenuSupport, View.OnClickListener {
    View clearButton;
    private View rootView;
    /**
     * Holds the items sorted by name and serves as the unfiltered source: search filters against
     * it, and clearing the query restores it.
     */
    ActivityTypeItem[] activityTypeItems;
    /**
     * Created in onViewCreated; onClick and the search watcher both rely on it already existing.
     */
    ActivityTypeAdapter activityTypeAdapter;
    SearchEditText searchEditText;
    AdminScreenMenu adminScreenMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained instance keeps its item array and menu field when the activity is recreated,
        // so the list survives without another call to setActivityTypeItems.
        this.setRetainInstance(true);
        // rootView is kept because initSearchBox and onViewCreated look up child views through it.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.th_fragment_activity_types_list, null);
        // Calls into adminScreenMenu, so the menu must already be set at this point.
        updateMenuState();
        return rootView;
    }

    public void setActivityTypeItems(ActivityTypeItem[] activityTypeItems) {
        // The items are copied into a new list, so sorting leaves the caller's array in its
        // original order.
        List<ActivityTypeItem> attributeDataList = new ArrayList<>(Arrays.asList(activityTypeItems));
        Collections.sort(attributeDataList, new Comparator<ActivityTypeItem>() {
            @Override
            public int compare(ActivityTypeItem attributeData1, ActivityTypeItem attributeData2) {
                // This is a case-sensitive comparison: "Zumba" sorts before "aerobics" because
                // uppercase letters have lower code points than lowercase ones.
                return attributeData1.getName().compareTo(attributeData2.getName());
            }
        });
        this.activityTypeItems = attributeDataList.toArray(new ActivityTypeItem[attributeDataList.size()]);
    }

    @Override
    public void updateMenuState() {
        ActivityTypeItem selectedActivityType = TrackingConfiguration.getInstance().getActivityType();
        // Submit is enabled whenever the configuration holds any activity type, whether or not
        // that type is in this list.
        adminScreenMenu.enableSubmit((selectedActivityType != null));
    }

    @Override
    public void setAdminScreenMenu(AdminScreenMenu menu) {
        adminScreenMenu = menu;
        updateMenuState();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activityTypeAdapter = new ActivityTypeAdapter(Arrays.asList(activityTypeItems), this);

        // Highlights the activity type that is already configured, so reopening the screen shows
        // the earlier choice.
        ActivityTypeItem activityType = TrackingConfiguration.getInstance().getActivityType();
        if (activityType != null) {
            activityTypeAdapter.setSelectedActivityTypeItemById(activityType.getId());
        }

        QuatatoRecyclerView recycler = view.findViewById(R.id.th_fragment_activity_types_list_body_recycler_activitytypes);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(activityTypeAdapter);

        initSearchBox();

        AppCompatTextView emptyView = view.findViewById(android.R.id.empty);
        // With at least one item, the search box is shown and the empty text changes to "no
        // results", since an empty list can now only come from filtering. With no items, the
        // layout's own defaults stay in place.
        if (activityTypeItems.length > 0) {
            rootView.findViewById(R.id.th_view_search_box_container).setVisibility(View.VISIBLE);
            emptyView.setText(R.string.th_no_results_found);
        }
        recycler.setEmptyView(emptyView);
    }

    private void initSearchBox() {
        searchEditText = rootView.findViewById(R.id.th_view_search_box_edittext_search_input);
        searchEditText.setHint(R.string.th_search_activities);
        clearButton = rootView.findViewById(R.id.th_view_search_box_text_clear);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard and consumes the event. Any other
                // action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
                List<ActivityTypeItem> filterList = new ArrayList<>();
                // An empty query gives the full list on either branch, because every name contains
                // "". Example: the query "Run" becomes "run" and matches both "Running" and "Trail
                // run".
                if (s != "" && activityTypeItems != null) {
                    String searchTag = s.toString().toLowerCase();
                    for (ActivityTypeItem data : activityTypeItems) {
                        if (data.getName().toLowerCase().contains(searchTag)) {
                            filterList.add(data);
                        }
                    }
                    activityTypeAdapter.updateList(filterList);
                } else {
                    activityTypeAdapter.updateList(activityTypeItems != null ? Arrays.asList(activityTypeItems) : Collections.<ActivityTypeItem>emptyList());
                }
                // The configured type is marked again after every list replacement, so the
                // selection shows in filtered results too.
                ActivityTypeItem activityType = TrackingConfiguration.getInstance().getActivityType();
                if (activityType != null) {
                    activityTypeAdapter.setSelectedActivityTypeItemById(activityType.getId());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEditText.setOnKeyboardListener(new SearchEditText.KeyboardListener() {
            @Override
            public void onStateChanged(SearchEditText keyboardEditText, boolean keyboardShow) {
                // Hiding the keyboard clears the query, which triggers onTextChanged and restores
                // the full list, and also drops focus.
                if (!keyboardShow) {
                    searchEditText.setText("");
                    searchEditText.clearFocus();
                }
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text goes through the text watcher, which hides this button and
                // restores the full list.
                searchEditText.setText("");
            }
        });
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The view slides in from the right when entering and slides out to the right when
        // leaving.
        return enter ? AnimationUtils.makeInAnimation(getActivity(), false) : AnimationUtils.makeOutAnimation(getActivity(), true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the soft keyboard hidden when the screen becomes visible, until the user taps the
        // search box.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onClick(View view) {
        ActivityTypeItem selectedActivityType = activityTypeAdapter.getSelectedActivityType();
        // With no selection the configuration is left unchanged, but the menu state is still
        // refreshed.
        if (selectedActivityType != null) {
            TrackingConfiguration.getInstance().updateSelectActivityType(selectedActivityType);
        }
        updateMenuState();
    }
}
