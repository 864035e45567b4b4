package com.quatato;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class InteractionViewVisibilityChangeTracker extends ViewInteractionViewDetector {

  private final Set<View> viewsAwaitingVisibility = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

  InteractionViewVisibilityChangeTracker(Activity activity, InteractionLifecycleCallback lifecycleCallback) {
    super(activity, lifecycleCallback);
  }

  @Override
  public void forceSearch() {
    // Check to see if there are any currently invisible views with interaction IDs so we can track their visibility changes
    List<View> viewInteractionsOnScreen = getViewInteractionsOnScreen();
    // Listeners go only on views that are not VISIBLE now, so they are reported once a later
    // layout pass shows them. Views already visible are left to the base search.
    processingInvisibleInteractions(viewInteractionsOnScreen);
    super.forceSearch();
  }

  void processingInvisibleInteractions(List<View> viewInteractionsOnScreen) {
    for (int i=0; i<viewInteractionsOnScreen.size(); i++) {
      if(viewInteractionsOnScreen.get(i).getVisibility() != View.VISIBLE
          && viewsAwaitingVisibility.add(viewInteractionsOnScreen.get(i))){
        final View view = viewInteractionsOnScreen.get(i);
        ViewTreeObserver globalLayoutListener = view.getViewTreeObserver();
        globalLayoutListener.addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              // This runs on every layout pass until the view is first seen as visible, then it
              // removes itself.
              if(view.getVisibility() == View.VISIBLE) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewsAwaitingVisibility.remove(view);
                setInteractionOnScreen(InteractionIdHelper.getDefinedInteractionPath(view), view);
              }
            }
          });
      }
    }
  }
}
