/*
 * Shows a success screen whose title and message are supplied through setTitle and setMessage.
 * Both must be set before the view is created, because onViewCreated reads them once. The close
 * button finishes the host activity and dispatches an action to open the pop-over through the
 * shared state store.
 */
package com.quatato.adminscreens;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.android.infrastructure.features.popover.PopOverAction;

public class CreateTrackingCapturePointSuccessFragment extends Fragment {
	private AppCompatTextView titleTextView;
	private AppCompatTextView messageTextView;
	private AppCompatButton closeButton;

	private String title;
	private Spanned message;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The retained instance keeps title and message across configuration changes, since
		// nothing else restores them.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout parameters are not resolved against
		// the container.
		return inflater.inflate(R.layout.th_layout_admin_crud_success, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		setInformation();
	}

	@Override
	public Animation onCreateAnimation (int transit, boolean enter, int nextAnim) {
		// Uses the platform's stock slide animations for entry and exit, and ignores nextAnim.
		if (enter) {
			return AnimationUtils.makeInAnimation(getActivity(), false);
		} else {
			return AnimationUtils.makeOutAnimation(getActivity(), true);
		}
	}

	private void initViews(View rootView) {
		titleTextView = rootView.findViewById(R.id.title_text);
		messageTextView = rootView.findViewById(R.id.message_text);
		closeButton = rootView.findViewById(R.id.close_button);
	}

	private void setInformation() {
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
				OneInternalProvider.getStateStore().dispatch(PopOverAction.Open.INSTANCE);
			}
		});
		titleTextView.setText(title);
		messageTextView.setText(message);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(Spanned message) {
		this.message = message;
	}
}
