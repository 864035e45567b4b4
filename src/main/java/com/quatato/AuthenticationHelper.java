/*
 * Signs in with the stored username and password through the client grant type and returns an int
 * status. On success it saves the credentials and access token in the state store, fetches the
 * workspace id and then tries to create a touchpoint. The touchpoint step reads the workspace id
 * back from state, and getWorkspaceId writes it there through a dispatch, so the two calls keep
 * that order. The result is 200 on success, the result's own code when no token comes back, 401
 * for an exception whose message is exactly "401 Unauthorized" or "Unauthorized", and 0 otherwise.
 */
package com.quatato;

import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.domain.authentication.AuthenticationResult;
import com.quatato.android.domain.authentication.ClientCredentials;
import com.quatato.android.domain.configuration.Workspace;
import com.quatato.android.domain.features.touchpoints.CreateTouchpointArguments;
import com.quatato.android.domain.systemcodes.ConfigurationCode;
import com.quatato.android.domain.systemcodes.NetworkCode;
import com.quatato.android.domain.systemcodes.TouchpointCode;
import com.quatato.android.infrastructure.authentication.AuthenticationAction;
import com.quatato.android.infrastructure.configuration.ConfigurationAction;
import com.quatato.android.infrastructure.configuration.ConfigurationSelectors;
import com.quatato.android.infrastructure.server.responses.WorkspaceResponse;
import com.quatato.android.repository.features.touchpoints.TouchpointsRepository;
import com.quatato.android.services.authentication.ClientGrantType;
import com.quatato.android.state.QuatatoState;
import com.quatato.connectivity.GenericNetworkResponse;
import com.quatato.connectivity.OneDesignTimeApi;
import com.quatato.sdk.logging.Logger;
import com.quatato.sdk.state.Store;

import java.net.URI;

public class AuthenticationHelper {
    /**
     * Both fields may be null, and authentication then skips the whole sign-in and returns 0.
     */
    private String username;
    private String password;

    public AuthenticationHelper(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public int authentication() {
        int statusCode = 0;
        try {

            Store<QuatatoState> store = OneInternalProvider.getStateStore();
            Integer code = null;
            if (this.username != null && this.password != null) {

                // Only space characters are stripped, so "a b" becomes "ab" while tabs stay. The
                // fields themselves are overwritten, so any later call sees the stripped values.
                this.username = this.username.replace(" ", "");
                this.password = this.password.replace(" ", "");

                OneDesignTimeApi oneDesignTimeApi = OneInternalProvider.getOneDesignTimeApi();

                QuatatoState state = OneInternalProvider.getStateStore().getState();
                String siteKey = ConfigurationSelectors.getRawSiteKey().invoke(state);
                String thinstanceUrl = ConfigurationSelectors.getThinstanceUrl().invoke(state);

                ClientGrantType clientGrantType = OneInternalProvider.getClientGrantType();

                // If either dependency is missing, code stays null and the method returns 0
                // without any logging.
                if (oneDesignTimeApi != null && clientGrantType != null) {

                    ClientCredentials credentials = new ClientCredentials(
                            this.username,
                            this.password,
                            siteKey,
                            thinstanceUrl);

                    AuthenticationResult authenticationResult = clientGrantType.getAuthenticationResult(credentials);

                    AuthenticationAccessToken accessToken = authenticationResult.token();

                    // When there is no token and no code either, neither branch runs and the
                    // result falls back to 0.
                    if (accessToken == null && authenticationResult.code() != null) {
                        code = authenticationResult.code();
                    } else if (accessToken != null) {

                        // Credentials are dispatched before the token, and both are dispatched
                        // before the workspace and touchpoint steps that follow.
                        store.dispatch(new AuthenticationAction.UpdateClientCredentials(credentials));
                        store.dispatch(new AuthenticationAction.UpdateAuthenticationAccessToken(accessToken));

                        getWorkspaceId();
                        createTouchpointIfNotExists();
                        // 200 is reported once both follow-up steps return, whatever they logged
                        // or skipped.
                        code = 200;
                    }
                }
            }

            statusCode = code != null ? code : statusCode;

        } catch (Exception e) {
            // An exception with a null message is neither logged nor mapped, so it yields 0.
            if (e.getMessage() != null) {
                OneInternalProvider.getLogger().error(e, null);

                if ("401 Unauthorized".equals(e.getMessage()) || "Unauthorized".equals(e.getMessage())) {
                    return 401;
                }
            }
            // Silent
        }
        return statusCode;
    }

    /**
     * Each missing prerequisite (name, URI, workspace id) is logged on its own so that all gaps
     * show up. A create request goes out only when all three are present. A null repository is
     * logged, and nothing is created.
     */
    private static void createTouchpointIfNotExists() {
        Logger logger = OneInternalProvider.getLogger();
        QuatatoState state = OneInternalProvider.getStateStore().getState();
        String touchpointName = ConfigurationSelectors.getTouchpointName().invoke(state);

        if (touchpointName == null || touchpointName.isEmpty()) {
            logger.log(ConfigurationCode.TOUCHPOINT_NAME_COULD_NOT_BE_COMPUTED, null);
        }

        URI touchpointUri = ConfigurationSelectors.getTouchpointWithAndroidScheme().invoke(state);

        if (touchpointUri == null) {
            logger.log(ConfigurationCode.NO_TOUCHPOINT_CONFIGURED, null);
        }

        String workspaceId = ConfigurationSelectors.getWorkspaceId().invoke(state);

        if (workspaceId == null || workspaceId.isEmpty()) {
            logger.log(ConfigurationCode.NO_WORKSPACE_SKIP_CREATE_TOUCHPOINT, null);
        }

        if (touchpointName != null && !touchpointName.isEmpty() && touchpointUri != null && workspaceId != null && !workspaceId.isEmpty()) {
            TouchpointsRepository repository = OneInternalProvider.getTouchpointsRepository();

            if (repository == null) {
                logger.log(TouchpointCode.NULL_TOUCHPOINT_REPOSITORY, null);
                return;
            }

            repository.create(
                    new CreateTouchpointArguments(touchpointName, touchpointUri.toString()),
                    error -> logger.log(error.getSystemCode(), null),
                    success -> {
                        // Success callbacks carrying any other system code are ignored, and every
                        // error callback is logged with its system code.
                        if (success.getSystemCode() == NetworkCode.NETWORK_200) {
                            logger.log(TouchpointCode.TOUCHPOINT_CREATED, null, success.getValue().getId());
                        }
                    });
        }
    }

    /**
     * Fails quietly when there is no API, the response is missing or unsuccessful, or it holds no
     * workspaces. If several workspaces come back, only the id of the first is stored.
     */
    public void getWorkspaceId() {
        OneDesignTimeApi oneDesignTimeApi = OneInternalProvider.getOneDesignTimeApi();
        if (oneDesignTimeApi == null) {
            return;
        }

        QuatatoState state = OneInternalProvider.getStateStore().getState();
        String siteKey = ConfigurationSelectors.getRawSiteKey().invoke(state);
        GenericNetworkResponse<WorkspaceResponse> workspaceId = oneDesignTimeApi.getWorkspaceId(siteKey);
        if (workspaceId == null ||
                !workspaceId.isSuccessful() ||
                workspaceId.getDataBody() == null ||
                workspaceId.getDataBody().getData() == null ||
                workspaceId.getDataBody().getData().length == 0) {
            return;
        }
        OneInternalProvider.getStateStore()
                .dispatch(new ConfigurationAction.UpdateWorkspace(new Workspace(workspaceId.getDataBody().getData()[0].getId())));
    }
}
