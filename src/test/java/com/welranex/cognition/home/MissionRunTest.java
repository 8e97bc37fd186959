package com.welranex.cognition.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.home.MainActivity;
import com.welranex.cognition.business_main.mission.complete.MissionCompleteActivity;
import com.welranex.cognition.business_main.mission.detail.MissionDetailActivity;
import com.welranex.cognition.common.http.bean.base.NodeBo;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.mission.detail.MissionDetailFragment2;

/** Jobs 18-23 and 29: a mission opened from its home card runs, pauses, continues and finishes. */
public class MissionRunTest extends MissionTest {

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
        click(screen, "Put toothpaste on the brush");
        tap(detail, R.id.tv_start_btn);
        waitFor(() -> "progressing".equals(detail.viewModel.getTaskStatus().getValue()));
        click(screen, "During");
        waitFor(() -> find(screen, "Brush for two minutes") != null);
        click(screen, "Brush for two minutes");
        waitFor(() -> checked(detail.viewModel.getMissionDetail().getValue()) == 2);

        // Job 23: with recording off, nothing is recorded.
        assertFalse(anySent(sent, "/videoManager/"));
        assertFalse(Boolean.TRUE.equals(detail.viewModel.getRecordingLiveData().getValue()));
    }

    /** How many checklist items the server holds as ticked for this mission's record (E24). */
    private static int checked(MissionDetailBo mission) {
        MissionDetailBo stored = call(l -> new app.mission.MissionModel().loadMissionDetail(
                mission.getTaskId(), mission.getRecordId(), null, l));
        int ticked = 0;
        for (java.util.LinkedList<com.welranex.cognition.common.http.bean.mission.MissionListItemBo> list : stored.getListTabs().values()) {
            for (com.welranex.cognition.common.http.bean.mission.MissionListItemBo item : list) if (item.isCheck()) ticked++;
        }
        return ticked;
    }

    private static void tap(MissionDetailActivity detail, int id) {
        waitFor(() -> detail.findViewById(id) != null && detail.findViewById(id).isShown());
        detail.findViewById(id).performClick();
    }

    private static String label(MissionDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("app_log")) if (item.msg.startsWith(text)) return true;
        return false;
    }

    /** The status home shows for today's mission of this name. */
    private static String status(MainActivity home, String name) {
        home.viewModel.getMissionListLiveData().setValue(null);
        home.viewModel.refreshHomeData();
        String[] found = new String[1];
        await(() -> {
            if (home.viewModel.getMissionListLiveData().getValue() == null) return false;
            for (MissionDetailBo mission : home.viewModel.getMissionListLiveData().getValue()) {
                if (name.equals(mission.getTaskName())) found[0] = mission.getTaskStatus();
            }
            return found[0] != null;
        });
        return found[0];
    }
}
