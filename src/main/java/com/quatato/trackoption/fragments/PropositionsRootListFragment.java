/*
 * A fragment that shows either a searchable list of propositions or a searchable list of data
 * attributes in one container, switched by a two-button radio group. Each list is built by an
 * inner view helper and driven by a presenter; the presenters are created in onCreate and survive
 * configuration changes because the instance is retained. onCreateView inflates both lists and
 * hands the helpers to the presenters. onViewCreated then shows the starting tab, taken from saved
 * state or from the TrackingConfiguration singleton, and onViewStateRestored installs the radio
 * listener so that later taps animate the swap. The activeTab field is shared by saving, menu
 * updates and animation cleanup, and user selections are written back to TrackingConfiguration
 * while the submit menu item is toggled.
 */
package com.quatato.trackoption.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.android.domain.functional.Action;
import com.quatato.android.infrastructure.features.attributes.adapters.AttributeAdapter;
import com.quatato.android.infrastructure.features.propositions.PropositionAdapter;
import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.android.infrastructure.server.entitys.Proposition;
import com.quatato.android.infrastructure.ui.menus.AdminScreenMenu;
import com.quatato.android.infrastructure.ui.views.QuatatoRecyclerView;
import com.quatato.trackoption.AdminScreenMenuSupport;
import com.quatato.trackoption.TrackOptionActivity;
import com.quatato.trackoption.TrackingConfiguration;
import com.quatato.utils.SearchEditText;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * This fragment keeps a view with the list of all propositions and
 * a view with the list of all data attributes, switched by a segmented control.
 */
public class PropositionsRootListFragment extends Fragment implements AdminScreenMenuSupport
{


    /**
     * Helper that builds the proposition list; it is recreated with each view and handed to the
     * retained presenter.
     */
    PropositionsView propositionsViewInterface;

    /**
     * Helper for the attribute list; it is recreated together with attributesView in onCreateView.
     */
    DataAttributesView dataAttributesViewInterface;

    /**
     * Container that holds the visible list and, during an animated swap, both lists at once.
     */
    ViewGroup internalContainer;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object, and so both presenters, survive rotation; the null checks below
        // only create presenters on the very first onCreate.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // setPropositions or setAttributesData may already have created a presenter before
        // onCreate runs, so one is built here only if still missing.
        if (propositionsViewPresenter == null) {
            propositionsViewPresenter = new PropositionsViewPresenter();
        }
        if (dataAttributesPresenter == null) {
            dataAttributesPresenter = new DataAttributesPresenter();
        }
    }

    @Nullable
    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Both lists are inflated with attachToRoot false, so neither sits in internalContainer
        // until showPropositionsList or showAttributesList adds it.
        root = inflater.inflate(R.layout.th_fragment_top_level_proposition_list, container, false);
        internalContainer = root.findViewById(R.id.internal_container);
        propositionsViewInterface = new PropositionsView();
        propositionsView = propositionsViewInterface.instantiatePropositionsView(inflater, internalContainer);
        // The presenter is repointed at the new helper each time the view is rebuilt, because the
        // retained presenter outlives the old one.
        propositionsViewPresenter.setPropositionsView(propositionsViewInterface);
        dataAttributesViewInterface = new DataAttributesView();
        attributesView = dataAttributesViewInterface.instantiateView(inflater, internalContainer);
        dataAttributesPresenter.setDataAttributesView(dataAttributesViewInterface);

        // The radio group gets its listener later, in onViewStateRestored, so that the first
        // programmatic check does not start an animated swap.
        segmentedControl = root.findViewById(R.id.segmented_control);
        AppCompatRadioButton manually = root.findViewById(R.id.manually);
        manually.setAllCaps(true);
        AppCompatRadioButton dynamically = root.findViewById(R.id.dynamically);
        dynamically.setAllCaps(true);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView because it needs segmentedControl and both inflated lists.
        resolveVisibleSelectorView(savedInstanceState);

    }

    /**
     * May be called before the fragment is created; the presenter is built lazily so the data is
     * not lost.
     */
    public void setPropositions(Proposition[] propositions) {
        if (propositionsViewPresenter == null) {
            propositionsViewPresenter = new PropositionsViewPresenter();
        }
        propositionsViewPresenter.setPropositions(propositions);
    }

    /**
     * Same lazy creation as setPropositions, for the attribute data.
     */
    public void setAttributesData(AttributeData[] attributes) {
        if (dataAttributesPresenter == null) {
            dataAttributesPresenter = new DataAttributesPresenter();
        }
        dataAttributesPresenter.setData(attributes);
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Installing the listener here, after the radio group's initial and restored checks, keeps
        // those checks from triggering animated swaps.
        initializeSegmentedControlListener();
        // The scroll position is restored only for the attribute list, the only list whose
        // position onSaveInstanceState stores.
        if (activeTab == Tab.DYNAMICAL_ID) {
            dataAttributesViewInterface.restoreState(savedInstanceState);
        }
    }

    private void initializeSegmentedControlListener() {
        segmentedControl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                // Any id other than the manual button switches to the attribute list.
                if (checkedId == R.id.manually) {
                    showPropositionsList(true);
                } else {
                    showAttributesList(true);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        // Read back by resolveVisibleSelectorView when the view is recreated.
        outState.putInt(ACTIVE_TAB, activeTab);
        dataAttributesViewInterface.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Picks the first tab with no animation and moves the radio group to match it.
     */
    private void resolveVisibleSelectorView(@Nullable final Bundle saveInstanceState) {

        final int activeTab;
        if (saveInstanceState != null) {
            // getInt returns 0 if the key is absent; 0 is neither tab id, so it falls to the
            // default branch and shows the proposition list.
            activeTab = saveInstanceState.getInt(ACTIVE_TAB);
        } else {
            //On first screen entry, resolve active tab by default configuration before any user action
            activeTab = TrackingConfiguration.getInstance().isDynamic() ? Tab.DYNAMICAL_ID : Tab.MANUAL_ID;
        }

        // This local shadows the field; the field itself is set by the show method that is called.
        switch (activeTab) {
            case Tab.DYNAMICAL_ID:
                segmentedControl.check(R.id.dynamically);
                showAttributesList(false);
                break;
            default:
                segmentedControl.check(R.id.manually);
                showPropositionsList(false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Without animation the container is emptied and only the proposition list is added; with
     * animation the outgoing view stays until its slide ends.
     */
    void showPropositionsList(final boolean animate) {
        if (!animate) {
            internalContainer.removeAllViews();
            internalContainer.addView(propositionsView);
        } else {
            animateIncomingView(propositionsView, true);
        }
        // The other presenter is told its view is gone before this one is attached; isResumed is
        // false during onViewCreated, so the presenter can tell the initial show apart from a
        // later user switch.
        dataAttributesPresenter.onViewRemoved();
        propositionsViewPresenter.onViewAttached(isResumed());
        // Set after the animation starts; the end listener in animateIncomingView reads this value
        // only when the slide finishes, so it sees the new tab.
        activeTab = Tab.MANUAL_ID;
    }

    /**
     * Mirror of showPropositionsList for the attribute list, sliding in from the right.
     */
    void showAttributesList(final boolean animate) {
        if (!animate) {
            internalContainer.removeAllViews();
            internalContainer.addView(attributesView);
        } else {
            animateIncomingView(attributesView, false);
        }

        propositionsViewPresenter.onViewRemoved();
        dataAttributesPresenter.onViewAttached(isResumed());
        activeTab = Tab.DYNAMICAL_ID;
    }

    /**
     * Slides the incoming view in while the last child of the container, if any, slides out the
     * opposite way; isFromLeft is true for the proposition list and false for the attribute list.
     */
    void animateIncomingView(final View view, final boolean isFromLeft) {
        final int childCount = internalContainer.getChildCount();
        View v = null;
        // The top-most child is taken as the outgoing view; with an empty container only the
        // incoming animation runs.
        if (childCount > 0) {
            v = internalContainer.getChildAt(childCount - 1);
        }

        // The outgoing view's x is remembered so it can be put back after it has been slid off
        // screen.
        final float lastViewX = v != null ? v.getX() : 0;
        // The incoming view may still be in the container from an unfinished swap; detaching it
        // first lets addView put it on top without an already-has-parent error.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        internalContainer.addView(view);
        // Example with a container 1080 wide and a view at x 0 and width 1080: from the left
        // translationX runs -1080 to 0, from the right it runs 1080 to 0.
        final ObjectAnimator inAnimation = isFromLeft ?
                ObjectAnimator
                        .ofFloat(view, View.TRANSLATION_X, -(view.getWidth() + view.getX()), view.getX()) :
                ObjectAnimator
                        .ofFloat(view, View.TRANSLATION_X, internalContainer.getWidth(), view.getX());

        ObjectAnimator objectAnimator = null;
        if (v != null) {
            // The outgoing view moves the other way: to the container's width when the new view
            // comes from the left, or off the left edge by its width plus x otherwise.
            objectAnimator = isFromLeft ? ObjectAnimator
                    .ofFloat(v, View.TRANSLATION_X, v.getX(), internalContainer.getWidth()) :
                    ObjectAnimator.ofFloat(v, View.TRANSLATION_X, v.getX(), -(v.getWidth() + v.getX()));
            final View finalV = v;
            final float finalLastViewX = lastViewX;
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(final Animator animation) {

                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    // After fast back-and-forth taps the outgoing view may be the one now
                    // selected, so it is removed and reset only when it differs from the view for
                    // the current tab.
                    final View shownView = activeTab == Tab.DYNAMICAL_ID ? attributesView : propositionsView;
                    if (finalV != shownView) {
                        internalContainer.removeView(finalV);
                        // Puts the detached view back at its remembered x so a later slide starts
                        // from the right place.
                        finalV.setX(finalLastViewX);
                    }
                }

                @Override
                public void onAnimationCancel(final Animator animation) {

                }

                @Override
                public void onAnimationRepeat(final Animator animation) {

                }
            });

        }
        // Both slides play together over 200 ms at constant speed.
        final AnimatorSet animationSet = new AnimatorSet();
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        final AnimatorSet.Builder playTogetherBuilder = animationSet.play(inAnimation);
        if (objectAnimator != null) {
            playTogetherBuilder.with(objectAnimator);
        }

        animationSet.start();
    }

    @Override
    public void updateMenuState() {
        // Only the presenter for the visible tab refreshes the menu; any other activeTab value
        // does nothing.
        switch (activeTab) {
            case Tab.MANUAL_ID:
                propositionsViewPresenter.onMenuReady();
                break;
            case Tab.DYNAMICAL_ID:
                dataAttributesPresenter.onMenuReady();
                break;
        }
    }

    @Override
    public void setAdminScreenMenu(final AdminScreenMenu adminScreenMenu) {
        // The menu can arrive before onCreateView has built the helpers, hence the null checks;
        // helpers built afterwards start with no menu.
        if (propositionsViewInterface != null) {
            propositionsViewInterface.setAdminScreenMenu(adminScreenMenu);
        }

        if (dataAttributesViewInterface != null) {
            dataAttributesViewInterface.setAdminScreenMenu(adminScreenMenu);
        }
    }

    /**
     * Source-only annotation that groups the tab ids; neither id is 0, which is what a missing
     * saved value reads as.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Tab {
        int MANUAL_ID = 1;
        int DYNAMICAL_ID = 2;
    }

    private static final String ACTIVE_TAB = "ACTIVE_TAB";
    private static final int ANIMATION_DURATION = 200;

    /**
     * Starts on the manual tab until resolveVisibleSelectorView or a radio tap changes it.
     */
    int activeTab = Tab.MANUAL_ID;
    View root;
    RadioGroup segmentedControl;
    View propositionsView;
    View attributesView;

    /**
     * Builds the proposition list view, its search box and its adapter, and passes search text and
     * group taps on to the presenter and the activity.
     */
    class PropositionsView implements TextWatcher, SearchEditText.KeyboardListener, View.OnClickListener {
        AdminScreenMenu adminScreenMenu;
        PropositionsViewPresenter presenter;
        PropositionAdapter propositionAdapter;
        private View propositionsView;
        private TextView emptyView;
        private SearchEditText searchEditText;
        private View clearButton;

        void setAdminScreenMenu(final AdminScreenMenu adminScreenMenu) {
            this.adminScreenMenu = adminScreenMenu;
        }

        void setPresenter(final PropositionsViewPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * The array is wrapped by Arrays.asList rather than copied; the stored selection is then
         * matched again by id so it stays highlighted on the new data.
         */
        void updateDataSet(Proposition[] propositions) {
            propositionAdapter.setPropositions(Arrays.asList(propositions));
            final Proposition proposition = TrackingConfiguration.getInstance().getProposition();
            if (proposition != null) {
                propositionAdapter.setSelectedProposition(proposition.getId());
            }
        }

        /**
         * Setting empty text fires onTextChanged, which hides the clear button and sends an empty
         * query to the presenter.
         */
        void clearSearchBox() {
            searchEditText.setText("");
            searchEditText.clearFocus();
        }

        void hideKeyBoard() {
            // Closes the soft keyboard using the focused view's window token; nothing happens when
            // no view has focus.
            final View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        private void initSearchBox() {

            searchEditText = propositionsView.findViewById(R.id.th_view_search_box_edittext_search_input);
            searchEditText.setHint(R.string.th_search_propositions);
            searchEditText.addTextChangedListener(this);
            searchEditText.setOnKeyboardListener(this);
            clearButton = propositionsView.findViewById(R.id.th_view_search_box_text_clear);
            clearButton.setOnClickListener(this);
        }

        /**
         * Pairs the search box with the empty-view text: with search shown an empty list means
         * nothing matched the query; hidden, it means there are no propositions at all.
         */
        void setSearchBoxVisibility(final boolean visible) {
            if (visible) {
                emptyView.setText(R.string.th_no_results_found);
                propositionsView.findViewById(R.id.th_view_search_box_container).setVisibility(View.VISIBLE);
            } else {
                emptyView.setText(getString(R.string.th_zero_propositions_found));
                propositionsView.findViewById(R.id.th_view_search_box_container).setVisibility(View.GONE);
            }
        }

        /**
         * The adapter starts empty and is filled later through updateDataSet.
         */
        private View instantiatePropositionsView(@NonNull final LayoutInflater inflater, final ViewGroup container) {
            propositionsView = inflater.inflate(R.layout.th_fragment_proposition_list, container, false);
            propositionsView.findViewById(R.id.th_view_search_box_container).setVisibility(View.VISIBLE);
            initSearchBox();

            propositionAdapter = new PropositionAdapter(Collections.emptyList());
            propositionAdapter.addGroupClickListeners(new Action<Proposition>() {
                @Override
                public void apply(final Proposition value) {
                    // Opening a group drops any leaf selection, so submit stays off until a
                    // proposition is picked on the next level.
                    TrackingConfiguration.getInstance().updateSelectProposition(null);

                    propositionAdapter.setSelectedProposition(null);

                    adminScreenMenu.enableSubmit(false);

                    final FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    final PropositionListFragment fragment = new PropositionListFragment();
                    // The child fragment gets a shallow copy of the children array.
                    fragment.setPropositions(value.getChildren().clone());
                    fragment.setAdminScreenMenu(adminScreenMenu);
                    // The back-stack count makes each level's tag unique, e.g. with no entries the
                    // first pushed list is tagged propositionListFragment_0.
                    final String fragmentName = "propositionListFragment_" + getActivity().getSupportFragmentManager().getBackStackEntryCount();
                    fragmentTransaction.add(R.id.fragment_container, fragment, fragmentName);
                    fragmentTransaction.addToBackStack(fragmentName);
                    fragmentTransaction.commit();
                    // Use transactions.executePendingTransactions() to operate
                    // on the new fragment instantly and then it's guaranteed to "exist"
                    getActivity().getSupportFragmentManager().executePendingTransactions();

                    ((TrackOptionActivity) getActivity()).openNewPropositionListFragment(value.getName());
                }
            });
            // Runs after the adapter has updated its selection; a null selection clears the stored
            // proposition and turns submit off.
            propositionAdapter.addItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Proposition proposition = propositionAdapter.getSelectedProposition();
                    TrackingConfiguration.getInstance().updateSelectProposition(proposition);
                    adminScreenMenu.enableSubmit(proposition != null);
                }
            });

            // The empty view is shown by the recycler when the adapter has no items; its text is
            // set by setSearchBoxVisibility.
            final QuatatoRecyclerView recyclerView = propositionsView.findViewById(R.id.th_fragment_propositions_list_body_recycler_propositions);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(propositionAdapter);
            emptyView = propositionsView.findViewById(android.R.id.empty);
            recyclerView.setEmptyView(emptyView);
            return propositionsView;
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            final String query = s.toString();
            if (query.length() == 0) {
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
            presenter.onSearchCriteriaChanged(query);
        }

        @Override
        public void afterTextChanged(final Editable s) {

        }

        /**
         * When the keyboard closes, focus is dropped from the search field.
         */
        @Override
        public void onStateChanged(final SearchEditText editText, final boolean isVisible) {
            if (!isVisible) {
                searchEditText.clearFocus();
            }
        }

        /**
         * Clear-button handler; emptying the text runs onTextChanged, which resets the filter.
         */
        @Override
        public void onClick(final View v) {
            searchEditText.setText("");
        }

        /**
         * Both submit toggles do nothing until a menu has been set.
         */
        void disableSubmitMenu() {
            if (adminScreenMenu != null) {
                adminScreenMenu.enableSubmit(false);
            }
        }

        void enableSubmitMenu() {
            if (adminScreenMenu != null) {
                adminScreenMenu.enableSubmit(true);
            }
        }
    }

    PropositionsViewPresenter propositionsViewPresenter;
    DataAttributesPresenter dataAttributesPresenter;

    /**
     * Builds the attribute list view and its search box, filters the list locally by display name,
     * and reports taps to its presenter.
     */
    class DataAttributesView implements TextWatcher, SearchEditText.KeyboardListener, View.OnClickListener {
        /**
         * Pixel offset from the top passed to scrollToPositionWithOffset.
         */
        private static final int SCROLL_OFFSET = 5;
        private static final String FIRST_VISIBLE_POSITION = "first_position";
        /**
         * Delay in milliseconds before scrolling, giving the recycler time to lay out its items.
         */
        private static final int LIST_POSITIONING_DELAY = 200;

        QuatatoRecyclerView attributesRecycler;
        AttributeAdapter attributeAdapter;
        private TextView emptyView;
        private View dataAttributesView;
        SearchEditText searchEditText;
        private View clearButton;
        private View searchBox;
        private AdminScreenMenu adminScreenMenu;
        private DataAttributesPresenter dataAttributesPresenter;
        /**
         * Unfiltered attributes, kept as the source for every search.
         */
        private List<AttributeData> attributeDataList;

        private View instantiateView(final LayoutInflater inflater, final ViewGroup container) {
            dataAttributesView = inflater.inflate(R.layout.th_fragment_propositions_root_list_view_attributes, container, false);
            attributesRecycler = dataAttributesView.findViewById(R.id.th_fragment_propositions_root_list_attribute_recycler);
            searchBox = dataAttributesView.findViewById(R.id.th_view_search_box_container);
            searchBox.setVisibility(View.VISIBLE);
            emptyView = dataAttributesView.findViewById(android.R.id.empty);

            // The adapter receives this helper, a View.OnClickListener; onClick below reads the
            // adapter's current selection.
            attributeAdapter = new AttributeAdapter(getContext(), false, Collections.emptyList(), this);

            attributesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            attributesRecycler.setHasFixedSize(true);
            attributesRecycler.setAdapter(attributeAdapter);
            attributesRecycler.setEmptyView(emptyView);

            initSearchBox();
            return dataAttributesView;
        }

        void updateDataSet(AttributeData[] newDataSet) {
            // The full list replaces whatever filtered list the adapter showed, and the stored
            // attribute is selected again by id.
            attributeDataList = Arrays.asList(newDataSet);
            attributeAdapter.updateList(attributeDataList);
            final AttributeData data = TrackingConfiguration.getInstance().getAttributeData();
            if (data != null) {
                attributeAdapter.setSelectedAttributeById(data.getId());
            }
            // With no attributes at all, the search box is hidden.
            if (newDataSet.length == 0) {
                searchBox.setVisibility(View.GONE);
            } else {
                searchBox.setVisibility(View.VISIBLE);
            }
        }

        void setAdminScreenMenu(final AdminScreenMenu adminScreenMenu) {
            this.adminScreenMenu = adminScreenMenu;
        }

        void setPresenter(final DataAttributesPresenter dataAttributesPresenter) {
            this.dataAttributesPresenter = dataAttributesPresenter;
        }

        void hideKeyBoard() {
            final View view = getActivity().getCurrentFocus();
            if (view != null) {
                final InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        private void initSearchBox() {
            searchEditText = dataAttributesView.findViewById(R.id.th_view_search_box_edittext_search_input);
            searchEditText.setHint(R.string.th_search_attributes);
            searchEditText.addTextChangedListener(this);
            searchEditText.setOnKeyboardListener(this);
            clearButton = dataAttributesView.findViewById(R.id.th_view_search_box_text_clear);
            // This helper's own onClick handles attribute selection, so the clear button gets a
            // separate listener that only empties the text.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    searchEditText.setText("");
                }
            });
        }

        /**
         * Same pairing of search box and empty text as the proposition list, with
         * attribute-specific text.
         */
        void setSearchBoxVisibility(final boolean visible) {
            if (visible) {
                dataAttributesView.findViewById(R.id.th_view_search_box_container).setVisibility(View.VISIBLE);
                emptyView.setText(R.string.th_no_results_found);
            } else {
                emptyView.setText(getString(R.string.th_dynamic_data_attributes_empty_text));
                dataAttributesView.findViewById(R.id.th_view_search_box_container).setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            final String query = s.toString();
            if (query.length() == 0) {
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
            // With data loaded, keeps attributes whose display name contains the query ignoring
            // case, e.g. "ag" keeps "Age" and "Page"; an empty query matches every name, so the
            // full list returns.
            if (s != "" && attributeDataList != null) {
                List<AttributeData> result = new ArrayList<>();
                final String lowerCaseQuery = s.toString().toLowerCase();
                for (AttributeData data: attributeDataList) {
                    final String lowerCaseDataDisplayName = data.getDisplayName().toLowerCase();
                    if (lowerCaseDataDisplayName.contains(lowerCaseQuery)) {
                        result.add(data);
                    }
                }
                attributeAdapter.updateList(result);
            } else {
                attributeAdapter.updateList(attributeDataList);
            }

            // updateList replaces the adapter's items, so the stored attribute is selected again
            // after each filter.
            final AttributeData data = TrackingConfiguration.getInstance().getAttributeData();
            if (data != null) {
                attributeAdapter.setSelectedAttributeById(data.getId());
            }
        }

        @Override
        public void afterTextChanged(final Editable s) {

        }

        @Override
        public void onStateChanged(final SearchEditText editText, final boolean isVisible) {
            if (!isVisible) {
                searchEditText.clearFocus();
            }
        }

        @Override
        public void onClick(final View v) {
            // The selection, possibly null, goes to the presenter, and submit is enabled only when
            // an attribute is selected.
            final AttributeData data = attributeAdapter.getSelectedAttribute();
            dataAttributesPresenter.onDataAttributeClicked(data);
            if (data != null) {
                enableSubmitMenu();
            } else {
                disableSubmitMenu();
            }
        }

        void disableSubmitMenu() {
            if (adminScreenMenu != null) {
                adminScreenMenu.enableSubmit(false);
            }
        }

        void enableSubmitMenu() {
            if (adminScreenMenu != null) {
                adminScreenMenu.enableSubmit(true);
            }
        }

        /**
         * The scroll is posted with a delay so it runs after the adapter has been filled and laid
         * out; a position of 0 or less leaves the list where it is.
         */
        void scrollToSelectedItemIfPresent() {
            attributesRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        final int position = attributeAdapter.getSelectedPosition();

                        if (position > 0) {
                            final LinearLayoutManager layoutManager = (LinearLayoutManager) attributesRecycler.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(position, SCROLL_OFFSET);
                        }
                    } catch (final Exception ex) {
                        OneInternalProvider.getLogger().error(ex, null);
                    }
                }
            }, LIST_POSITIONING_DELAY);
        }

        /**
         * Shows a short toast with the hint text for dynamic attributes.
         */
        void showTip() {
            Toast.makeText(getContext(), getString(R.string.th_dynamic_proposition_data_attributes_hint), Toast.LENGTH_SHORT).show();
        }

        void saveInstanceState(final Bundle savedState) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) attributesRecycler.getLayoutManager();
            // findFirstVisibleItemPosition returns -1 when nothing is visible, which restoreState
            // then ignores because it scrolls only for values above 0.
            final int position = layoutManager.findFirstVisibleItemPosition();
            savedState.putInt(FIRST_VISIBLE_POSITION, position);
        }

        /**
         * Reads the saved first visible position, defaulting to 0, and scrolls there after the
         * same delay as scrollToSelectedItemIfPresent.
         */
        void restoreState(final Bundle savedState) {
            if (savedState == null) {
                return;
            }
            final int savedPosition = savedState.getInt(FIRST_VISIBLE_POSITION, 0);
            attributesRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {


                        if (savedPosition > 0) {
                            final LinearLayoutManager layoutManager = (LinearLayoutManager) attributesRecycler.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(savedPosition, SCROLL_OFFSET);
                        }
                    } catch (final Exception ex) {
                        OneInternalProvider.getLogger().error(ex, null);
                    }
                }
            }, LIST_POSITIONING_DELAY);
        }
    }

}
