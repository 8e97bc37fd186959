/*
 * Checks that home reloads its mission list when it resumes. A child is logged in and home is
 * started, then home is paused while the create screen's view model, used without its screen,
 * saves a mission for 08:00 today. Home is resumed, and the test waits for the new name in its
 * list.
 */
package com.welranex.cognition.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welranex.cognition.business_main.home.MainActivity;
import com.welranex.cognition.business_main.mission.create.CreateMissionViewModel;

import org.junit.Test;

import java.util.Calendar;

import app.util.ProfileCache;

/** Job 11: home shows a mission created on another screen when the child comes back to it. */
public class RefreshTest extends HomeTest {

    @Test
    public void aMissionCreatedElsewhereShowsWhenHomeResumes() {
        logInAs(TWO_CHILDREN, 20002);
        restartProcess();
        MainActivity screen = launch();
        await(() -> screen.viewModel.getMissionListLiveData().getValue() != null);
        // The name must be absent before, or the final wait would pass without any reload.
        assertFalse(LaunchTest.missionNames(screen).contains("Water the plants"));

        // The create-mission screen, over home: its view model saves a mission for today (E20).
        home.pause();
        // The task types come from the cached common constants, so their load must finish before
        // get(0) picks the first one.
        await(() -> ProfileCache.loadCommonConstants() != null);
        CreateMissionViewModel create = new CreateMissionViewModel();
        create.getTaskNameData().setValue("Water the plants");
        create.getTaskTypeData().setValue(ProfileCache.loadCommonConstants().getTask().getTaskType().get(0));
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 8);
        start.set(Calendar.MINUTE, 0);
        create.getStartDateData().setValue(start.getTime());
        create.getEstimatedTimeData().setValue(20);
        create.createMission();
        // Home is resumed only once the server has accepted the mission.
        await(() -> create.getCreateSuccessData().getValue() != null);

        home.resume();
        await(() -> LaunchTest.missionNames(screen).contains("Water the plants"));
        assertTrue(LaunchTest.missionNames(screen).size() >= 1);
    }
}
