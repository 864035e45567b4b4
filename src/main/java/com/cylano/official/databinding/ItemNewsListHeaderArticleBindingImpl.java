/*
 * Concrete binding for the header article card. It maps seven slots, hands six views to the
 * superclass and keeps the root card privately. Three superclass fields get null because the id
 * table has no slot for them. setNews stores the article without setting a dirty bit or notifying
 * anyone, and executeBindings only clears the flags, so the views never show mNews through this
 * class.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public class ItemNewsListHeaderArticleBindingImpl extends ItemNewsListHeaderArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are filled by id; slot 0 is the root card, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newsListHeaderImage, 1);
        sViewsWithIds.put(R.id.newsListItemHeadline, 2);
        sViewsWithIds.put(R.id.emojiTextView, 3);
        sViewsWithIds.put(R.id.emojiCount, 4);
        sViewsWithIds.put(R.id.comment_icon, 5);
        sViewsWithIds.put(R.id.commentsCount, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    private long mDirtyFlags = -1L;
    public ItemNewsListHeaderArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, covering indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNewsListHeaderArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers: slot 5 is
        // commentIcon, slot 6 commentsCount, slot 4 emojiCount, slot 3 emojiTextView and slot 1
        // newsListHeaderImage, then two nulls, slot 2 for newsListItemHeadline and a final null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , null
            , null
            , (android.widget.TextView) bindings[2]
            , null
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set to 0x2, but executeBindings never tests any bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is news; a value of the wrong type fails the cast, and any other id returns false.
        if (3 == variableId) {
            setNews((com.cylano.official.news.model.NewsArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable com.cylano.official.news.model.NewsArticle News) {
        // getNews sees the new value at once, but no rebind is requested.
        this.mNews = News;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; this only ends the pending state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
