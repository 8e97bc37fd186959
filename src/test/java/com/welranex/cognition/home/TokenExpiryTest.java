/*
 * Expires the token of a logged-in child's session and checks the app's reaction. A refresh on the
 * home screen gets the -110 answer, which shows the logout dialog. Confirming it ends the session
 * and empties the home screen's user. Afterwards a protected tile leads to the login screen.
 */
package com.welranex.cognition.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.home.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.util.UserSession;

/** Job 10: a -110 answer shows the logout dialog; confirming it clears the session and leads to login. */
public class TokenExpiryTest extends HomeTest {

    @Test
    public void anExpiredTokenLogsOutAndTheNextTapOpensLogin() {
        // The login screen's class name is read first, to compare with what the last tap starts.
        String login = loginScreen();
        logInAs(TWO_CHILDREN, 20002);
        restartProcess();
        MainActivity home = launch();
        await(() -> home.viewModel.getMissionListLiveData().getValue() != null);

        // The server no longer knows the token: every call now answers -110.
        app.data.UserSession.getToken().setValue("expired");
        // The refresh makes a server call, which now answers -110.
        home.findViewById(R.id.iv_refresh_icon).performClick();
        // The dialog appears only after that answer arrives, so the test polls for it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog logout = ShadowDialog.getLatestDialog();

        logout.findViewById(com.welranex.cognition.common.R.id.tv_single_btn).performClick();
        assertFalse(logout.isShowing());
        assertFalse(app.data.UserSession.isLoggedIn());
        assertNull(UserSession.getLoginUser());
        await(() -> home.viewModel.getUserLiveData().getValue() == null);

        // With no user left, the medal tile starts login instead of the medals screen.
        home.findViewById(R.id.ll_medal_container).performClick();
        assertEquals(login, nextStarted().getComponent().getClassName());
    }
}
