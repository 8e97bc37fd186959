package com.welranex.cognition.home;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.home.MainActivity;
import com.welranex.cognition.business_main.mission.complete.MissionCompleteActivity;
import com.welranex.cognition.business_main.mission.detail.MissionDetailActivity;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;
import com.welranex.cognition.common.http.bean.mission.MissionListItemBo;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.mission.detail.MissionDetailFragment;
import app.mission.detail.MissionDetailFragment2;

/** Jobs 18-23 and 29: a mission opened from its home card runs, pauses, continues and finishes. */
public class MissionRunTest extends MissionTest {

    @Test
    public void aMissionStartsOverARunningOnePausesContinuesAndFinishesWithItsCoins() {
        MainActivity home = home(20001);
        addToday("Hang the washing", null, 9);
        addToday("Water the roses", null, 8);
        tapMission(home, "Hang the washing");
        MissionDetailActivity first = next(MissionDetailActivity.class);
        tap(first, R.id.tv_start_btn);
        waitFor(() -> "progressing".equals(first.viewModel.getTaskStatus().getValue()));
        first.finish();

        List<String> sent = requests();
        tapMission(home, "Water the roses");
        MissionDetailActivity detail = next(MissionDetailActivity.class);
        waitFor(() -> detail.viewModel.getMissionDetail().getValue() != null);
        // Job 18, a mission without checklists: its name, time and picture area, and the figure (E11).
        waitFor(() -> detail.viewModel.getFigureLiveData().getValue() != null);
        MissionDetailFragment2 shown = fragment(detail, MissionDetailFragment2.class);
        assertEquals("Water the roses", shown.binding.textViewDate.getText().toString());
        assertEquals("08:00 - 08:20", label(detail, R.id.tv_mission_date));
        assertTrue(detail.findViewById(R.id.iv_mission_default_image).isShown());

        // Job 19: the other mission is still running (E25); the warning offers to pause it (E31).
        tap(detail, R.id.tv_start_btn);
        waitFor(() -> dialog() != null && find(dialog().getWindow().getDecorView(),
                "\"Hang the washing\" is still going on. Start this mission instead?") != null);
        clickDialog("Pause it and start this one");
        waitFor(() -> "progressing".equals(detail.viewModel.getTaskStatus().getValue()));
        assertEquals("suspend", stored(first.viewModel.getMissionDetail().getValue()).getTaskStatus());

        // Job 23: the mission is recorded while it runs (E27, E28, the RTC channel of the record).
        String record = detail.viewModel.getMissionDetail().getValue().getRecordId();
        waitFor(() -> anySent(sent, "/videoManager/startRecording"));
        assertTrue(logged("onJoinChannelSuccess channel:task-" + record));
        assertTrue(shown.binding.textViewPauseBtn.isShown());

        // Job 29: leaving the app and coming back are reported (E32).
        controller(detail).pause().stop();
        waitFor(() -> anySent(sent, "applicationDidEnterBackground"));
        MissionDetailBo before = detail.viewModel.getMissionDetail().getValue();
        controller(detail).restart().resume();
        waitFor(() -> anySent(sent, "applicationWillEnterForeground"));
        // Back in front, the detail is loaded again.
        waitFor(() -> detail.viewModel.getMissionDetail().getValue() != before);

        // Job 20: pause (E31, the recording stops: E29), then continue.
        assertEquals("Pause", label(detail, R.id.tv_pause_btn));
        tap(detail, R.id.tv_pause_btn);
        waitFor(() -> "suspend".equals(detail.viewModel.getTaskStatus().getValue()));
        assertEquals("Continue", label(detail, R.id.tv_pause_btn));
        waitFor(() -> anySent(sent, "/videoManager/stopRecording"));
        tap(detail, R.id.tv_pause_btn);
        waitFor(() -> "progressing".equals(detail.viewModel.getTaskStatus().getValue()));
        assertEquals("Pause", label(detail, R.id.tv_pause_btn));

        // Job 22: done, confirmed: the coins awarded show, then the proof screen opens.
        tap(detail, R.id.tv_complete_btn);
        clickDialog("Yes, I have finished");
        waitFor(() -> "finished".equals(detail.viewModel.getTaskStatus().getValue()));
        // 10 coins for a mission and 2 for each star of its difficulty (2).
        waitFor(() -> find(dialog().getWindow().getDecorView(), "+14") != null);
        Dialog award = dialog();
        waitFor(() -> !award.isShowing());
        MissionCompleteActivity proof = next(MissionCompleteActivity.class);
        assertTrue(detail.isFinishing());
        assertTrue(proof.binding.missionNameText.getText().toString().contains("Water the roses"));
    }

    @Test
    public void aChecklistMissionShowsItsTabsTicksItemsAndIsNotRecordedWithTheSettingOff() {
        // The settings screen's switch for mission recording, turned off (job 51).
        app.data.SpUtils.putString2("key_open_mission_record", "0");
        MainActivity home = home(20002);
        addToday("Brush teeth before bed", "brush_teeth", 7);
        List<String> sent = requests();
        tapMission(home, "Brush teeth before bed");
        MissionDetailActivity detail = next(MissionDetailActivity.class);
        waitFor(() -> detail.viewModel.getMissionDetail().getValue() != null);
        View screen = detail.getWindow().getDecorView();

        // Job 18, with checklists: one tab per list (E24). Job 21: items are ticked (E33).
        waitFor(() -> find(screen, "Put toothpaste on the brush") != null);
        assertTrue(find(screen, "Before") != null && find(screen, "During") != null && find(screen, "After") != null);
        MissionDetailFragment tabs = fragment(detail, MissionDetailFragment.class);
        waitFor(() -> pillCoversOnly(tabs, 0));
        click(screen, "Put toothpaste on the brush");
        tap(detail, R.id.tv_start_btn);
        waitFor(() -> "progressing".equals(detail.viewModel.getTaskStatus().getValue()));
        click(screen, "During");
        waitFor(() -> find(screen, "Brush for two minutes") != null && pillCoversOnly(tabs, 1));
        click(screen, "Brush for two minutes");
        waitFor(() -> checked(detail.viewModel.getMissionDetail().getValue()) == 2);

        // Job 23: with recording off, nothing is recorded.
        assertFalse(anySent(sent, "/videoManager/"));
        assertFalse(Boolean.TRUE.equals(detail.viewModel.getRecordingLiveData().getValue()));

        // Turned to another orientation, the screen is built again with its tabs and their items.
        MissionDetailActivity turned = (MissionDetailActivity) controller(detail).recreate().get();
        waitFor(() -> find(turned.getWindow().getDecorView(), "Brush for two minutes") != null);
    }

    /** The pill showing the selected list's name lies over that list's tab and leaves the others' names in sight. */
    private static boolean pillCoversOnly(MissionDetailFragment tabs, int selected) {
        Rect pill = new Rect(), tab = new Rect();
        tabs.binding.tvTitle.getGlobalVisibleRect(pill);
        for (int i = 0; i < tabs.binding.llFifth.getChildCount(); i++) {
            tabs.binding.llFifth.getChildAt(i).getGlobalVisibleRect(tab);
            if ((i == selected) != pill.contains(tab.centerX(), tab.centerY()) || i != selected && Rect.intersects(pill, tab)) return false;
        }
        return true;
    }

    /** How many checklist items the server holds as ticked for this mission's record (E24). */
    private static long checked(MissionDetailBo mission) {
        return stored(mission).getListTabs().values().stream().flatMap(List::stream).filter(MissionListItemBo::isCheck).count();
    }

    private static void tap(MissionDetailActivity detail, int id) {
        waitFor(() -> detail.findViewById(id) != null && detail.findViewById(id).isShown());
        detail.findViewById(id).performClick();
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("app_log")) if (item.msg.startsWith(text)) return true;
        return false;
    }
}
