/*
 * Popup tests for medals and figure levels: missions are finished through the detail screen's view
 * model, and the popups are awaited through Robolectric's latest dialog. startAndFinish drives a
 * MissionViewModel to progressing and then to finished, waiting on its task status after each
 * step. awaitMedalPopup waits for a showing MedalWinDialog different from the one already handled,
 * since the latest dialog stays the old one until a new one shows.
 */
package com.welranex.cognition.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;
import android.widget.TextView;

import com.welranex.cognition.business_main.home.MainActivity;
import com.welranex.cognition.business_main.mission.complete.MissionCompleteViewModel;
import com.welranex.cognition.business_main.mission.detail.MissionViewModel;
import com.welranex.cognition.common.R;
import com.welranex.cognition.common.http.bean.home.PlanStatus;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.DialogManager;
import app.medal.dialog.MedalWinDialog;
import app.share.dialog.ShareDialog;

/** Job 13: medals won and figures levelled up come as popups, queued and shown one after another. */
public class MedalPopupTest extends HomeTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void medalsWonQueueTheirPopupsOneAfterAnother() {
        logInAs(ONE_CHILD, 20003);
        restartProcess();
        MainActivity screen = launch();
        await(() -> screen.viewModel.getMissionListLiveData().getValue() != null);
        // The first mission in today's list is the one finished and rated.
        MissionDetailBo mission = screen.viewModel.getMissionListLiveData().getValue().get(0);

        // The first finish wins a medal.
        startAndFinish(mission);
        // The child rates the mission (E19): the first rating wins another one, and the queue starts.
        new MissionCompleteViewModel().submitSelfEvaluation(mission.getRecordId(), 3f, 4f);

        // Passing null accepts any showing medal popup as the first.
        Dialog first = awaitMedalPopup(null);
        assertEquals("Mission MasterLv1", ((TextView) first.findViewById(R.id.tv_level)).getText().toString());
        // Won: Mission Master's gold placeholder.
        awaitColour(first.findViewById(R.id.iv_medal_pic), 0xF9A825);
        // Accepting closes the popup, which lets the next one in the queue show.
        first.findViewById(R.id.btn_accept).performClick();
        assertFalse(first.isShowing());

        Dialog second = awaitMedalPopup(first);
        // A different dialog object proves the second medal got its own popup.
        assertNotSame(first, second);
        assertEquals("Self ReviewerLv1", ((TextView) second.findViewById(R.id.tv_level)).getText().toString());
    }

    @Test
    public void aFigureThatLevelsUpPopsUpAfterTheMedal() {
        // Lily's Explorer has 20 experience of the 50 of level 2; each finished mission gives 10.
        logInAs(TWO_CHILDREN, 20001);
        // With these two added, three missions are due today, and three finishes give 20 + 3 × 10
        // = 50 experience, exactly level 2's 50.
        MissionTest.addToday("Water the plants", null, 9);
        MissionTest.addToday("Feed the fish", null, 10);
        restartProcess();
        MainActivity screen = launch();
        // 3 is the seeded mission plus the two added above.
        await(() -> screen.viewModel.getMissionListLiveData().getValue() != null
                && screen.viewModel.getMissionListLiveData().getValue().size() == 3);
        for (MissionDetailBo mission : screen.viewModel.getMissionListLiveData().getValue()) startAndFinish(mission);
        // Here nothing is rated, so the queue is started by hand.
        DialogManager.Companion.getInstance().showNext();
        Dialog medal = awaitMedalPopup(null);
        medal.findViewById(R.id.btn_accept).performClick();

        // The figure's level-up arrives as a ShareDialog after the medal popup is accepted.
        await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog figure = ShadowDialog.getLatestDialog();
        assertEquals("Explorer", ((TextView) figure.findViewById(R.id.tv_potential_name)).getText().toString());
        assertEquals("Lv2", ((TextView) figure.findViewById(R.id.tv_level)).getText().toString());
    }

    /** The detail screen's view model starts and finishes the mission (E31). */
    private static void startAndFinish(MissionDetailBo mission) {
        MissionViewModel detail = new MissionViewModel();
        // The view model is handed the mission directly instead of loading it.
        detail.getMissionDetail().setValue(mission);
        detail.resumeMission();
        // Finishing waits until the status shows progressing, so the two updates reach the server
        // in order.
        await(() -> PlanStatus.PROGRESSING.getValue().equals(detail.getTaskStatus().getValue()));
        detail.finishMission();
        await(() -> PlanStatus.FINISHED.getValue().equals(detail.getTaskStatus().getValue()));
    }

    private static Dialog awaitMedalPopup(Dialog previous) {
        // Checking isShowing as well keeps a dialog that was created but not yet shown, or already
        // dismissed, from being returned.
        await(() -> ShadowDialog.getLatestDialog() instanceof MedalWinDialog
                && ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
