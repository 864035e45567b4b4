/*
 * Shows the help centre web page inside a HybridWebViewFragment. Creating HelpCenterPresenter in
 * onCreate triggers setPresenter, then start, then navigateToHelpCentre. That method appends a
 * fixed hash route to the session's API URL and swaps the fragment into the container.
 */
package com.cyterex.pingitclub.framework.screens.helpcentre;

import android.os.Bundle;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.components.activity.BaseActivity;
import com.cyterex.pingitclub.framework.components.webview.HybridWebViewFragment;
import com.cyterex.pingitclub.framework.datamodel.DomainData;

public class HelpCentreActivity extends BaseActivity implements HybridWebViewFragment.WebViewFragmentInteractionListener, HelpCenterContract.View {
    /**
     * Appended as is, so an API URL of "base" yields "base/#/help-centre". A trailing slash on the
     * base would give a double slash.
     */
    private final String HELP_CENTRE_URL = "/#/help-centre";
    private HelpCenterContract.Presenter mPresenter;

    /**
     * Lifecycle override to perform all the activity's setup tasks.
     *
     * @param savedInstanceState state of the activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_help_centre);
        new HelpCenterPresenter(this);
    }

    @Override
    public DomainData onDomainDataRequested() {
        // No domain data is supplied to the web view fragment.
        return null;
    }

    public void navigateToHelpCentre(){
        String mUrl = Session.getInstance().getAPIUrl() + HELP_CENTRE_URL;

        HybridWebViewFragment webViewFragment = HybridWebViewFragment.newInstance(mUrl);

        // replace, not add, keeps a single web view fragment in the container. commit schedules
        // the transaction rather than running it at once.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_layout, webViewFragment)
                .commit();
    }

    @Override
    public void setPresenter(HelpCenterContract.Presenter presenter) {
        this.mPresenter = presenter;
        mPresenter.start();
    }

}
