package com.quatato.trackoption;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quatato.R;
import com.quatato.trackoption.fragments.ActivityTypesListFragment;
import com.quatato.trackoption.fragments.PropositionsRootListFragment;

/**
 * The admin screen that picks what a tracking point records: the proposition (extra
 * OPTION "PROPOSITION", with nested proposition groups pushed as fragments) or the activity type
 * ("ACTIVITY_TYPE").
 */
public class TrackOptionActivity extends AppCompatActivity {
    public static final String EXTRA_OPTION = "OPTION";
    public static final String OPTION_ACTIVITY_TYPE = "ACTIVITY_TYPE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.QuatatoThemeLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.th_activity_admin_container);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            Fragment fragment = OPTION_ACTIVITY_TYPE.equals(getIntent().getStringExtra(EXTRA_OPTION))
                    ? new ActivityTypesListFragment()
                    : new PropositionsRootListFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    /** A nested proposition list was pushed: its title becomes the screen's. */
    public void openNewPropositionListFragment(String fragmentName) {
        setTitle(fragmentName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
