/*
 * Holds the passcode typed so far and turns keypad events into dot updates. It sends the
 * five-digit code to AuthRepository.authenticate with itself as the listener. Results come back
 * through the AuthServiceListener methods, each of which announces that loading has finished and
 * dismisses the progress dialog before clearing the input or showing a locked or deactivated
 * dialog. Confirming those dialogs deactivates the account, then returns to the club or restarts
 * the app. Subclasses implement start and call attach to register with the view.
 */
package com.cyterex.pingitclub.framework.screens.passcode.base;

import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.datamodel.RegistrationServiceGatewayResponse;
import com.cyterex.pingitclub.framework.mvp.BasePresenter;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.screens.passcode.listeners.AuthServiceListener;

public abstract class BaseAuthPresenter<T extends BaseAuthActivityContract.View> extends BasePresenter implements BaseAuthActivityContract.Presenter, AuthServiceListener
{
    protected final AuthRepository authRepository;
    protected final Session session;
    protected final T view;
    protected final boolean authRequiresDomainDataReMap;
    /**
     * Replaced by the keyboard's buffer on the first onPassCodeEntered, so clearPasscode then
     * empties that shared buffer as well.
     */
    protected StringBuffer enteredPasscode = new StringBuffer();

    /**
     * Passed unchanged to authenticate, next to the domain re-map flag.
     */
    private final boolean updateSSLHashes;

    protected BaseAuthPresenter(Session session, AuthRepository repository, T view, boolean authRequiresDomainDataReMap,
                                boolean updateSSLHashes)
    {
        super(session);
        this.session = session;
        this.view = view;
        this.authRepository = repository;
        this.authRequiresDomainDataReMap = authRequiresDomainDataReMap;
        this.updateSSLHashes = updateSSLHashes;
    }

    protected void attach()
    {
        view.setPresenter(this);
    }

    @Override
    public abstract void start();

    @Override
    public void onPassCodeEntered(StringBuffer mStringBuffer)
    {
        enteredPasscode = mStringBuffer;
        // A null or empty buffer is ignored. After the fifth digit the length is 5, so dot 5 fills
        // and then authentication starts.
        if (enteredPasscode != null && enteredPasscode.length() > 0)
        {
            int div = enteredPasscode.length();
            view.showPasscodeImage(div);

            if (5 == div)
            {
               onFullPasscodeEntered();
            }
        }
    }

    @Override
    public void onFullPasscodeEntered()
    {
        char[] mChar = new char[enteredPasscode.length()];
        enteredPasscode.getChars(0, enteredPasscode.length(), mChar, 0);

        // Without a repository nothing is sent, and no progress dialog or loading announcement
        // appears.
        if (authRepository != null)
        {
            view.sendLoadingAnnouncement();
            view.showProgressDialog();
            // The user id comes from the session; this presenter receives the result callbacks.
            authRepository.authenticate(enteredPasscode.toString(), session.getUserId(), "", authRequiresDomainDataReMap, updateSSLHashes, this);
        }
    }

    @Override
    public void onDeviceAuthenticationSuccess(RegistrationServiceGatewayResponse registrationResponse)
    {
        view.sendFinishedLoadingAnnouncement();
        view.dismissDialog();
    }

    @Override
    public void onDeviceAuthenticationError(String errorCode, String errorDesc)
    {
        view.sendFinishedLoadingAnnouncement();
        view.dismissDialog();
        // A failed attempt empties the input so the user has to type all five digits again.
        clearPasscode();
    }

    @Override
    public void onKeyboardExtraClicked()
    {
        clearPasscode();
    }

    @Override
    public void onKeyboardBackSpaceClicked(StringBuffer mStringBuffer)
    {
        if ((mStringBuffer != null) && (mStringBuffer.length() > 0))
        {
            // The old length is taken before deleting, so it names the dot that was filled. For
            // example, "12" gives 2, leaves "1", and dot 2 turns hollow.
            int div = mStringBuffer.length();
            mStringBuffer.deleteCharAt(mStringBuffer.length() - 1);
            view.hidePasscodeImage(div);
        }
        else
        {
            // When there is nothing to delete, every dot is repainted hollow.
            view.resetPasscodeInput();
        }
    }

    @Override
    public void onAccountLocked(String errorDesc)
    {
        view.sendFinishedLoadingAnnouncement();
        view.dismissDialog();
        view.displayAccountLockedDialog(errorDesc);
    }

    @Override
    public void onAccountDeactivated(String errorDesc)
    {
        view.sendFinishedLoadingAnnouncement();
        view.dismissDialog();
        view.displayAccountResetDialog(errorDesc);
    }


    @Override
    public void onAuthenticationFailureConfirmed()
    {
        clearPasscode();
    }

    @Override
    public void onDeactivationConfirmed()
    {
        // Once deactivation completes, returnToClub closes the activity stack.
        authRepository.deactivateAccount(view::returnToClub);
    }

    @Override
    public void onAccountLockedConfirmed()
    {
        authRepository.deactivateAccount(view::restartAppAndRebuildConfigs);
    }

    @Override
    public void onHelpCentreButtonClicked()
    {
        view.launchHelpCentre();
    }

    protected void clearPasscode()
    {
        // delete(0, length) empties the buffer in place, so it stays the same object shared with
        // the keyboard.
        enteredPasscode.delete(0, enteredPasscode.length());
        view.resetPasscodeInput();
    }

}
