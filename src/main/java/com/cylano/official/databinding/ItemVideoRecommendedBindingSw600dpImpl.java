package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Generated implementation of ItemVideoRecommendedBinding for layout-sw600dp; the variant has the same views as the phone layout.
 */
public class ItemVideoRecommendedBindingSw600dpImpl extends ItemVideoRecommendedBindingImpl {
    public ItemVideoRecommendedBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
