package com.quatato;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;

public class InteractionViewVisibilityChangeTracker extends ViewInteractionViewDetector {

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
      if(viewInteractionsOnScreen.get(i).getVisibility() != View.VISIBLE){
        final View view = viewInteractionsOnScreen.get(i);
        ViewTreeObserver globalLayoutListener = view.getViewTreeObserver();
        globalLayoutListener.addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              // This runs on every layout pass while attached, so it can report the same visible
              // view more than once.
              if(view.getVisibility() == View.VISIBLE) {
                setInteractionOnScreen(InteractionIdHelper.getDefinedInteractionPath(view), view);
              }
            }
          });
      }
    }
  }
}
