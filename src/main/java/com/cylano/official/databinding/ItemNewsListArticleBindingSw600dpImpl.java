/*
 * A second subclass of ItemNewsListArticleBinding with the same logic as
 * ItemNewsListArticleBindingImpl. It fills a card from one NewsArticle: the headline becomes text,
 * and a video icon is visible only when the article's video is non-null. setNews, or setVariable
 * with id 3, records the article, sets a dirty bit and requests a rebind. executeBindings then
 * swaps the flags out under the lock, reads the article and updates the two views. The article
 * image is only held as a reference here.
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public class ItemNewsListArticleBindingSw600dpImpl extends ItemNewsListArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view has no binding expression, so it is located by id into slot 3; the root,
        // icon and headline fill slots 0 to 2 through mapBindings.
        sViewsWithIds.put(R.id.newsListItemImage, 3);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemNewsListArticleBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots: root, video icon, headline and image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNewsListArticleBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence the 0 and the onFieldChange that returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.newsListItemHeadline.setTag(null);
        this.newsListItemVideoIcon.setTag(null);
        setRootTag(root);
        // The initial pass uses flag 0x2 with no article set, which clears the headline and hides
        // the icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which still passes the 0x3 test in
                // executeBindings and forces mNews to be reread.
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
        // Only variable id 3 is accepted; anything else returns false, and a wrong value type
        // fails the cast with ClassCastException.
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
        this.mNews = News;
        synchronized(this) {
            // Flag 0 records that the article changed.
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
            // Reading and zeroing the flags together under the lock keeps a concurrent setter's
            // request for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsHeadline = null;
        int newsListItemVideoIconAndroidViewVisible = 0;
        java.lang.Object newsVideo = null;
        com.cylano.official.news.model.NewsArticle news = mNews;
        boolean newsVideoNewsListItemVideoIconAndroidViewVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no article, headline and video both stay null.
                if (news != null) {
                    // read news.video
                    newsVideo = news.getVideo();
                    // read news.headline
                    newsHeadline = news.getHeadline();
                }
                // read news.video != null
                newsVideoNewsListItemVideoIconAndroidViewVisible = (newsVideo) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(newsVideoNewsListItemVideoIconAndroidViewVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read news.video != null ? View.VISIBLE : View.GONE
                newsListItemVideoIconAndroidViewVisible = newsVideoNewsListItemVideoIconAndroidViewVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two views are updated only on a pass that reread the article.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsListItemHeadline, newsHeadline);
            this.newsListItemVideoIcon.setVisibility(newsListItemVideoIconAndroidViewVisible);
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
