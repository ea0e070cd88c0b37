/*
 * Shows the category screen. Three entries each open their own activity, and a phone icon asks the
 * host MainActivity to show its phone dialog.
 */
package com.lorrinex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrinex.activity.C3Activity;
import com.lorrinex.activity.EducationActivity;
import com.lorrinex.activity.MainActivity;
import com.lorrinex.activity.OthersActivity;
import com.lorrinex.staging.R;

public class Classify extends Fragment {

	private LinearLayout education_ll;
	private LinearLayout c3_ll;
	private LinearLayout other_ll;
	private ImageView phone;

	private MainActivity main = null;
	/**
	 * One shared listener tells the views apart by identity, so it acts only on the four views
	 * registered in onActivityCreated.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == education_ll) {
				Intent intent = new Intent(getActivity(), EducationActivity.class);
				startActivity(intent);
			} else if (v == c3_ll) {
				Intent intent = new Intent(getActivity(), C3Activity.class);
				startActivity(intent);
			} else if (v == other_ll) {
				Intent intent = new Intent(getActivity(), OthersActivity.class);
				startActivity(intent);
			} else if (v == phone) {
				main.showPhoneDialog();
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Casting here ties the fragment to a MainActivity host. main stays null until
		// onCreateView runs, and the phone branch depends on it.
		main = (MainActivity) getActivity();
		View view = inflater.inflate(R.layout.classify_view, container, false);
		education_ll = (LinearLayout) view.findViewById(R.id.classify_view_education_ll);
		c3_ll = (LinearLayout) view.findViewById(R.id.classify_view_3c_ll);
		other_ll = (LinearLayout) view.findViewById(R.id.classify_view_other_ll);
		phone = (ImageView) view.findViewById(R.id.classify_view_phone);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// Listeners are set here because the view fields are assigned only once onCreateView has
		// inflated the layout.
		education_ll.setOnClickListener(clickListener);
		c3_ll.setOnClickListener(clickListener);
		other_ll.setOnClickListener(clickListener);
		phone.setOnClickListener(clickListener);
		super.onActivityCreated(savedInstanceState);
	}
}
