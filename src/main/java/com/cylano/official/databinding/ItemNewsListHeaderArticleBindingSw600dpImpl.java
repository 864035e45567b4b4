/*
 * Binds a NewsArticle to a card layout for wide screens, filling a headline text and a description
 * text and showing or hiding a video icon. The constructor collects the inflated views into a
 * five-slot array, passes them to the superclass and marks everything dirty. setNews, or
 * setVariable with ID 3, stores the article, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under the object's lock and writes the
 * article's values into the views.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylano.official.R;

public class ItemNewsListHeaderArticleBindingSw600dpImpl extends ItemNewsListHeaderArticleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newsListHeaderImage, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemNewsListHeaderArticleBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, so valid slots are 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewsListHeaderArticleBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false; the null arguments leave those superclass view
        // fields empty for this layout.
        super(bindingComponent, root, 0
            , null, null, null, null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , null
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags on the views that receive bound values.
        this.mboundView0.setTag(null);
        this.newsListHeaderItemDescription.setTag(null);
        this.newsListHeaderItemHeadline.setTag(null);
        this.newsListItemVideoIcon.setTag(null);
        setRootTag(root);
        // Forces a complete first bind once all view fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x2 alone is enough: executeBindings rebinds
                // everything whenever any bit in 0x3 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the news variable ID, the same ID that setNews reports through
        // notifyPropertyChanged; any other ID leaves the binding unchanged and returns false.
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
        // Only the flag update below is synchronized; the field itself is written outside the
        // lock.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setNews arriving during
            // binding sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylano.official.news.model.NewsArticle news = mNews;
        java.lang.Object newsVideo = null;
        java.lang.String newsDescription = null;
        java.lang.String newsHeadline = null;
        int newsVideoViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With news null every value keeps its default, so both texts are set to null and
                // the icon becomes GONE.
                if (news != null) {
                    // read news.video
                    newsVideo = news.getVideo();
                    // read news.description
                    newsDescription = news.getDescription();
                    // read news.headline
                    newsHeadline = news.getHeadline();
                }


                // read news.video != null
                boolean newsVideoJavaLangObjectNull = false;
                // read news.video
                newsVideoJavaLangObjectNull = (newsVideo) != (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(newsVideoJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read news.video != null ? View.VISIBLE : View.GONE
                newsVideoViewVISIBLEViewGONE = newsVideoJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // For example, an article whose getVideo returns any non-null object shows the icon as
        // VISIBLE, while one returning null gets GONE, which also removes the icon's space from
        // the layout.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsListHeaderItemDescription, newsDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsListHeaderItemHeadline, newsHeadline);
            this.newsListItemVideoIcon.setVisibility(newsVideoViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
        flag 2 (0x4L): news.video != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): news.video != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
