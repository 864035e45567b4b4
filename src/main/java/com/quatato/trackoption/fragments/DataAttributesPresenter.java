/*
 * Filters and sorts attribute data for a selection screen and drives that screen through the
 * DataAttributesView interface. setData must run before setDataAttributesView, onMenuReady and
 * onViewRemoved's callers rely on dataAttributes, since they read it without a null check. Submit
 * is enabled only when the attribute stored in TrackingConfiguration is among the filtered
 * attributes. On the first onMenuReady call that finds data, the view scrolls to the selection and
 * may show a tip. Whether the tip was shown is persisted in shared preferences, so later presenter
 * instances skip it.
 */
package com.quatato.trackoption.fragments;

import android.content.Context;
import android.text.TextUtils;

import com.quatato.OneInternalProvider;
import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.trackoption.TrackingConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DataAttributesPresenter {

    /**
     * Key of a boolean stored in the "one_session_params" preferences.
     */
    private static final String SESSION_KEY_TIP_SHOWN = "tip_shown";

    private PropositionsRootListFragment.DataAttributesView dataAttributesView;
    AttributeData[] dataAttributes;
    /**
     * Stays true until onMenuReady runs with non-empty data, so scrolling and the tip wait until
     * attributes exist.
     */
    private boolean firstTime = true;
    private boolean tipWasShown = false;

    DataAttributesPresenter() {
        // Without an application context the flag stays false, so the tip can still be shown.
        if (OneInternalProvider.getApplicationContext() != null) {
            tipWasShown = OneInternalProvider.getApplicationContext().getSharedPreferences("one_session_params", Context.MODE_PRIVATE).getBoolean(SESSION_KEY_TIP_SHOWN, false);
        }
    }

    private void setTipWasShown() {
        if (OneInternalProvider.getApplicationContext() != null) {
            // apply writes asynchronously. tipWasShown is not updated here, but onMenuReady
            // reaches this call only once, because it clears firstTime first.
            OneInternalProvider.getApplicationContext().getSharedPreferences("one_session_params", Context.MODE_PRIVATE).edit().putBoolean(SESSION_KEY_TIP_SHOWN, true).apply();
        }
    }

    public void setData(AttributeData[] attributeDataList) {
        AttributesDataSetFilter.Builder builder = new AttributesDataSetFilter.Builder();
        // Keeps only attributes that are enabled, dynamic, neither BOOLEAN nor NUMERIC, not one of
        // these four names, and have a null or empty key API name. Example: an enabled dynamic
        // STRING attribute "city" with no key is kept, but the same attribute with the key
        // "cityKey" is dropped.
        builder.filterState(false).filterTypes("BOOLEAN", "NUMERIC").filterNames("customerKey", "inControlGroup", "creationDate", "recognized")
                .filterDynamic(false).filterNotEmptyKeyAttribute(true);
        AttributeData[] filteredAttributeDataList = builder.build().filter(attributeDataList);
        Arrays.sort(filteredAttributeDataList, new Comparator<AttributeData>() {
            @Override
            public int compare(AttributeData attributeData1, AttributeData attributeData2) {
                // Case-insensitive, so "age" sorts before "Birthday".
                return attributeData1.getName().compareToIgnoreCase(attributeData2.getName());
            }
        });
        dataAttributes = filteredAttributeDataList;
    }


    public void setDataAttributesView(PropositionsRootListFragment.DataAttributesView dataAttributesView) {
        this.dataAttributesView = dataAttributesView;
        dataAttributesView.setPresenter(this);
        dataAttributesView.updateDataSet(dataAttributes);
        // Hides the search box when filtering leaves nothing.
        if (dataAttributes.length == 0) {
            dataAttributesView.setSearchBoxVisibility(false);
        } else {
            dataAttributesView.setSearchBoxVisibility(true);
        }
    }

    public void onViewAttached(boolean isScreenVisible) {
        if (isScreenVisible) {
            onMenuReady();

        }
    }

    public void onMenuReady() {
        // Submit is disabled first, then enabled only if the configured attribute's id equals the
        // id of one of the filtered items.
        dataAttributesView.disableSubmitMenu();
        AttributeData attributeData = TrackingConfiguration.getInstance().getAttributeData();
        if (attributeData != null) {
            for (AttributeData item : dataAttributes) {
                if (item.getId().equals(attributeData.getId())) {
                    dataAttributesView.enableSubmitMenu();
                }
            }
        }
        if (firstTime) {
            if (dataAttributes.length != 0) {
                firstTime = false;
                dataAttributesView.scrollToSelectedItemIfPresent();
                if (!tipWasShown) {
                    setTipWasShown();
                    dataAttributesView.showTip();
                }
            }
        }
    }

    public void onViewRemoved() {
        dataAttributesView.disableSubmitMenu();
        // Also closes the keyboard so it does not stay open after the view is detached.
        dataAttributesView.hideKeyBoard();
    }

    void onDataAttributeClicked(AttributeData data) {
        TrackingConfiguration.getInstance().updateSelectDataAttribute(data);
    }

    /**
     * Excludes an element as soon as any one filter returns true, so the result does not depend on
     * filter order.
     */
    static class AttributesDataSetFilter {
        ArrayList<AtomicFilter<AttributeData>> filters = new ArrayList<>();

        void addFilter(AtomicFilter<AttributeData> filter) {
            filters.add(filter);
        }

        /**
         * Keeps the input order of the survivors and stops checking an element at the first filter
         * that rejects it. An empty input gives an empty array.
         */
        private AttributeData[] filter(AttributeData[] entities) {
            List<AttributeData> filteredList = new ArrayList<>();
            for (AttributeData entity : entities) {
                boolean forbidden = false;
                for (int i = 0; i < filters.size(); i++) {
                    if (filters.get(i).filterElement(entity)) {
                        forbidden = true;
                        break;
                    }
                }
                if (!forbidden) {
                    filteredList.add(entity);
                }
            }
            return filteredList.toArray(new AttributeData[filteredList.size()]);
        }

        private static class AttributeNameFilter implements AtomicFilter<AttributeData> {
            Set<String> forbiddenNames;

            AttributeNameFilter(String... namesToFilter) {
                forbiddenNames = new HashSet<>();
                forbiddenNames.addAll(Arrays.asList(namesToFilter));
            }

            @Override
            public boolean filterElement(AttributeData element) {
                return forbiddenNames.contains(element.getName());
            }
        }

        private static class EnabledStateFilter implements AtomicFilter<AttributeData> {
            boolean forbiddenState;

            EnabledStateFilter(boolean enabledState) {
                forbiddenState = enabledState;
            }

            @Override
            public boolean filterElement(AttributeData element) {
                // Excludes elements whose enabled flag equals the configured state, so passing
                // false drops disabled attributes.
                return element.isEnabled() == forbiddenState;
            }
        }

        private static class DynamicStateFilter implements AtomicFilter<AttributeData> {
            boolean forbiddenState;

            DynamicStateFilter(boolean dynamicState) {
                forbiddenState = dynamicState;
            }

            @Override
            public boolean filterElement(AttributeData element) {
                // Excludes elements whose dynamic flag equals the configured state.
                return element.isDynamic() == forbiddenState;
            }
        }

        private static class AttributeTypeFilter implements AtomicFilter<AttributeData> {
            Set<String> forbiddenTypes;

            AttributeTypeFilter(String... forbidden) {
                forbiddenTypes = new HashSet<>();
                forbiddenTypes.addAll(Arrays.asList(forbidden));
            }

            @Override
            public boolean filterElement(AttributeData element) {
                return forbiddenTypes.contains(element.getDataType());
            }
        }

        private static class NotEmptyKeyAttributeFilter implements AtomicFilter<AttributeData> {

            @Override
            public boolean filterElement(AttributeData element) {
                // TextUtils.isEmpty treats null as empty, so attributes with a null or empty key
                // API name pass. Any non-empty key excludes the attribute.
                return !TextUtils.isEmpty(element.getKeyApiName());
            }
        }

        /**
         * An option that is never set adds no filter. Types and names are skipped while null, and
         * the flags default to false.
         */
        static class Builder {
            String[] types;
            String[] names;
            boolean state;
            boolean dynamicState;
            boolean needFilterState = false;
            boolean needFilterDynamicState;
            boolean filterKeyAttribute;

            Builder filterTypes(String... types) {
                this.types = types;
                return this;
            }

            Builder filterNames(String... names) {
                this.names = names;
                return this;
            }

            Builder filterState(boolean state) {
                this.needFilterState = true;
                this.state = state;
                return this;
            }

            Builder filterDynamic(boolean dynamicState) {
                this.needFilterDynamicState = true;
                this.dynamicState = dynamicState;
                return this;
            }

            Builder filterNotEmptyKeyAttribute(boolean filterKeyAttribute) {
                this.filterKeyAttribute = filterKeyAttribute;
                return this;
            }

            /**
             * Filters are added in a fixed order: names, enabled state, types, dynamic state, key.
             */
            AttributesDataSetFilter build() {
                AttributesDataSetFilter attributesFilter = new AttributesDataSetFilter();
                if (names != null) {
                    attributesFilter.addFilter(new AttributeNameFilter(names));
                }
                if (needFilterState) {
                    attributesFilter.addFilter(new EnabledStateFilter(state));
                }
                if (types != null) {
                    attributesFilter.addFilter(new AttributeTypeFilter(types));
                }

                if (needFilterDynamicState) {
                    attributesFilter.addFilter(new DynamicStateFilter(dynamicState));
                }
                if (filterKeyAttribute) {
                    attributesFilter.addFilter(new NotEmptyKeyAttributeFilter());
                }
                return attributesFilter;
            }
        }
    }

    // Returns true when the element is to be excluded from the result.
    interface AtomicFilter<T> {
        boolean filterElement(T element);
    }
}
