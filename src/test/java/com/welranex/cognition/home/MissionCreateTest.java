package com.welranex.cognition.home;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.welranex.cognition.business_main.home.MainActivity;
import com.welranex.cognition.business_main.mission.create.CreateMissionActivity;
import com.welranex.cognition.business_main.mission.create.CreateMissionTemplateActivity;
import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.mission.detail.MissionDetailActivity;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;
import com.welranex.cognition.common.http.bean.mission.MissionListResultBo;
import com.welranex.cognition.common.http.bean.mission.PlanCalendarRequestBo;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.manager.ActivityStack;
import app.mission.MissionModel;
import app.mission.create.popup.CostTimePopup;
import app.mission.create.popup.DatePopup;
import app.mission.create.popup.EndDatePopup;
import app.mission.create.popup.MissionTypePopup;
import app.mission.create.popup.StartTimePopup;
import app.mission.cycle.dialog.CycleDialog;
import app.mission.detail.MissionDetailFragment;
import app.mission.detail.MissionDetailFragment2;
import app.upload.UploadTask;
import app.util.DateUtils;

/** Jobs 14-17: missions are created from the home screen's "add" tile, edited and deleted. */
public class MissionCreateTest extends MissionTest {

    private CreateMissionTemplateActivity templates(MainActivity home) {
        RecyclerView list = home.binding.recyclerView;
        tapItem(list, list.getAdapter().getItemCount() - 1);
        return next(CreateMissionTemplateActivity.class);
    }

    private static void save(CreateMissionActivity create) {
        create.binding.priorityText.performClick();
        await(() -> create.viewModel.getCreateSuccessData().getValue() != null);
        // The success toast shows, then the screens above home close.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(create.isFinishing());
    }

    /** The child's past missions (E26), newest first. */
    private static MissionDetailBo lastCreated() {
        return HomeTest.<MissionListResultBo>call(
                new MissionModel()::loadCoreTaskHistory).getCoreTaskHis().get(0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMissionIsCreatedFromAModelAndAgainFromThePastOne() {
        CreateMissionTemplateActivity templates = templates(home(20002));
        await(() -> templates.viewModel.getModelsData().getValue() != null);
        // The first model (E14), under its type's header.
        int model = 0;
        while (templates.binding.recyclerView.getAdapter().getItemViewType(model) != 1003) model++;
        // Its type's placeholder: habits are green.
        awaitColour(templates.binding.recyclerView.findViewHolderForAdapterPosition(model).itemView
                .findViewById(R.id.iv_template_image), 0x43A047);
        tapItem(templates.binding.recyclerView, model);
        CreateMissionActivity create = next(CreateMissionActivity.class);
        await(() -> "Brush teeth".equals(create.binding.inputEditText.getText().toString()));
        save(create);
        assertTrue(templates.isFinishing());
        MissionDetailBo created = lastCreated();
        assertEquals("Brush teeth", created.getTaskName());
        assertEquals("brush_teeth", created.getTaskModelKey());

        CreateMissionTemplateActivity again = templates(launch());
        await(() -> again.viewModel.getCoreTaskHisData().getValue() != null);
        // Past missions (E26) come right after the blank tile, newest first.
        tapItem(again.binding.recyclerView, 1);
        CreateMissionActivity fromPast = next(CreateMissionActivity.class);
        await(() -> "Brush teeth".equals(fromPast.binding.inputEditText.getText().toString()));
        fromPast.binding.inputEditText.setText("Brush teeth again");
        // Made an any-time mission of tomorrow: it lasts all that day.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        fromPast.binding.frameLayoutThree.performClick();
        DatePopup date = (DatePopup) popup();
        if (tomorrow.get(Calendar.DAY_OF_MONTH) == 1) date.binding.calendarView.scrollToNext(false);
        tapDay(date.binding.calendarView, tomorrow);
        date.dismiss();
        fromPast.binding.frameLayoutFour.performClick();
        StartTimePopup time = (StartTimePopup) popup();
        time.binding.switchAllTime.performClick();
        time.dismiss();
        ShadowLooper.idleMainLooper();
        save(fromPast);
        MissionDetailBo anyTime = lastCreated();
        assertEquals("Brush teeth again", anyTime.getTaskName());
        assertEquals("Y", anyTime.getIsFullDay());
        Calendar start = time(anyTime.getPlanStartTime()), end = time(anyTime.getPlanEndTime());
        assertEquals(key(tomorrow) + " 0:0", dayAndTime(start));
        assertEquals(key(tomorrow) + " 23:59", dayAndTime(end));
    }

    @Test
    public void aBlankMissionIsFilledInWithItsPopupsRepeatAndPictures() throws Exception {
        CreateMissionTemplateActivity templates = templates(home(20001));
        tapItem(templates.binding.recyclerView, 0);
        CreateMissionActivity create = next(CreateMissionActivity.class);

        // A missing name: the create button stays off and a tap sends nothing.
        create.binding.frameLayoutTwo.performClick();
        MissionTypePopup types = (MissionTypePopup) popup();
        tapItem(types.binding.recyclerView, 1);
        assertEquals("Kindness", create.binding.locationText.getText().toString());
        assertFalse(create.binding.priorityText.isEnabled());
        create.binding.priorityText.performClick();
        assertNull(create.viewModel.getFinishEvent().getValue());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        create.binding.inputEditText.setText("Feed the cat");
        assertTrue(create.binding.priorityText.isEnabled());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        if (day.get(Calendar.DAY_OF_MONTH) == 1) day.add(Calendar.DAY_OF_MONTH, -1);
        create.binding.frameLayoutThree.performClick();
        DatePopup date = (DatePopup) popup();
        tapDay(date.binding.calendarView, day);
        date.dismiss();

        create.binding.frameLayoutFour.performClick();
        StartTimePopup time = (StartTimePopup) popup();
        WheelView hours = time.binding.hourOption;
        spinTo(hours, 9);
        time.dismiss();
        create.binding.frameLayoutOne.performClick();
        CostTimePopup cost = (CostTimePopup) popup();
        spinTo(cost.binding.wheelView, cost.binding.wheelView.getCurrentItem() + 1);
        cost.dismiss();
        drag(create.binding.progressView, create.binding.progressView.getWidth() * 0.7f, 1, 0);

        create.binding.switcher.performClick();
        CycleDialog repeat = (CycleDialog) dialog();
        repeat.binding.flexBox.getChildAt(0).performClick();
        repeat.binding.flexBox.getChildAt(2).performClick();
        repeat.binding.containerLayout.performClick();
        EndDatePopup end = (EndDatePopup) popup();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, 1);
        last.set(Calendar.DAY_OF_MONTH, 20);
        tapDay(end.binding.calendarView, last);
        end.dismiss();
        repeat.binding.textView4.performClick();

        // Two pictures at once, both uploaded before the form hears of the first: two tiles and the add slot.
        pick(() -> tapItem(create.binding.recyclerView, 0), "a.png", "b.png");
        Field results = UploadTask.class.getDeclaredField("results");
        results.setAccessible(true);
        for (long until = System.currentTimeMillis() + 10_000; ((List<?>) results.get(create.viewModel.getUploader())).size() < 2; ) {
            assertTrue(System.currentTimeMillis() < until);
            Thread.sleep(10);
        }
        await(() -> create.viewModel.mediaList.size() >= 2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, create.viewModel.mediaList.size());
        assertEquals(3, create.binding.recyclerView.getAdapter().getItemCount());
        save(create);

        MissionDetailBo made = lastCreated();
        assertEquals("Feed the cat", made.getTaskName());
        assertEquals("task_type_morality", made.getTaskType());
        assertEquals("MON,WED", made.getTaskCycleConf());
        assertEquals(45, made.getEstimatedTime());
        assertEquals(2, made.getMediaUrls().size());
        assertEquals("N", made.getIsFullDay());
        assertEquals(create.binding.progressView.getProgress(), Float.parseFloat(made.getRatingLevel()), 0.01f);
        Calendar start = time(made.getPlanStartTime());
        assertEquals(day.get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
        assertEquals(9, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(20, time(made.getPlanEndDay()).get(Calendar.DAY_OF_MONTH));
        // The repeats' end time: the last day, at the hour the first one ends.
        start.add(Calendar.MINUTE, 45);
        assertEquals(key(last) + " " + hourAndMinute(start), dayAndTime(time(made.getPlanEndTime())));
    }

    @Test
    public void aMissionIsEditedAndDeletedAndARepeatChangedAndDeletedFromThisOneOn() {
        MainActivity home = home(20002);
        addToday("Sweep the porch", null, 10);
        add(today(11), "Read to grandma", "brush_teeth", "MON,TUES,WED,THUR,FRI,SAT,SUN");

        // Job 16: this mission, renamed and made an any-time one (E24, E30).
        CreateMissionActivity edit = edit(home, "Sweep the porch");
        assertEquals("Edit mission", edit.binding.footerText.getText().toString());
        edit.binding.inputEditText.setText("Sweep the steps");
        edit.binding.frameLayoutFour.performClick();
        StartTimePopup time = (StartTimePopup) popup();
        time.binding.switchAllTime.performClick();
        time.dismiss();
        ShadowLooper.idleMainLooper();
        edit.binding.countText.performClick();
        waitFor(edit::isFinishing);
        MissionDetailActivity detail = back(edit);
        waitFor(() -> "Any time".equals(label(detail, R.id.tv_mission_date)));
        assertEquals("Sweep the steps", detail.viewModel.getMissionDetail().getValue().getTaskName());

        // Job 17: deleted (E23); home is left without it.
        CreateMissionActivity delete = editFromDetail(detail);
        delete.binding.actionText.performClick();
        clickDialog("Delete");
        waitFor(() -> delete.isFinishing() && detail.isFinishing());
        assertFalse(home.isFinishing());
        home.viewModel.refreshHomeData();
        waitFor(() -> !LaunchTest.missionNames(home).contains("Sweep the steps"));

        // A repeat: renamed from this one on, then deleted from this one on.
        CreateMissionActivity repeat = edit(home, "Read to grandma");
        repeat.binding.inputEditText.setText("Read to grandpa");
        repeat.binding.countText.performClick();
        clickDialog("Change this and all later repeats");
        waitFor(repeat::isFinishing);
        assertEquals("Read to grandpa", onDay(1).getTaskName());
        // A checklist mission's detail (the other detail fragment) takes the new ids as well.
        MissionDetailActivity repeated = back(repeat);
        CreateMissionActivity deleteAll = editFromDetail(repeated);
        // "This one" is the day the edit starts from: now, rounded up to the half hour (from 23:30, tomorrow).
        boolean fromToday = key(time(deleteAll.viewModel.getPlanStartTimeOverrideData().getValue())).equals(key(Calendar.getInstance()));
        deleteAll.binding.actionText.performClick();
        clickDialog("Delete this and all later repeats");
        waitFor(deleteAll::isFinishing);
        assertNull(onDay(1));
        assertEquals(fromToday, onDay(0) == null);
    }

    /** Opens today's mission from its home card, then its edit screen from the detail's edit icon. */
    private CreateMissionActivity edit(MainActivity home, String name) {
        tapMission(home, name);
        return editFromDetail(next(MissionDetailActivity.class));
    }

    private CreateMissionActivity editFromDetail(MissionDetailActivity detail) {
        waitFor(() -> detail.viewModel.getMissionDetail().getValue() != null);
        // Each detail fragment has its own edit icon.
        (detail.viewModel.getMissionDetail().getValue().hasMissionList()
                ? fragment(detail, MissionDetailFragment.class).binding.ivSecond
                : fragment(detail, MissionDetailFragment2.class).binding.imageView).performClick();
        CreateMissionActivity edit = next(CreateMissionActivity.class);
        controller(detail).pause().stop();
        waitFor(() -> edit.viewModel.getMissionDetailData().getValue() != null && edit.binding.countText.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return edit;
    }

    /**
     * The detail screen, back on top once the edit has been saved, having taken the ids the edit
     * gave the mission's record of today (its edit and completion screens use them).
     */
    private MissionDetailActivity back(CreateMissionActivity edit) {
        waitFor(() -> edit.viewModel.getDataEvent().getValue() != null);
        MissionDetailActivity detail = (MissionDetailActivity) ActivityStack.getInstance().currentActivity();
        MissionDetailBo shown = detail.viewModel.getMissionDetail().getValue();
        waitFor(() -> shown.getRecordId().equals(HomeTest.<MissionDetailBo>call(
                l -> new MissionModel().loadMissionDetail(shown.getTaskId(), null, null, l)).getRecordId()));
        controller(detail).restart().resume();
        return detail;
    }

    /** The child's repeated mission a number of days from today, as the plan calendar lists it (E21). */
    private static MissionDetailBo onDay(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        PlanCalendarRequestBo range = new PlanCalendarRequestBo();
        range.setStartDate(DateUtils.formatUtc(DateUtils.startOfDay(day.getTime()).getTime()));
        range.setEndDate(DateUtils.formatUtc(DateUtils.endOfDay(day.getTime()).getTime()));
        MissionListResultBo found = call(l -> new MissionModel().loadPlanCalendarTasks(range, l));
        return found.getTaskList().stream().filter(m -> m.getTaskName().startsWith("Read to")).findFirst().orElse(null);
    }

    private static Calendar time(String text) {
        Calendar time = Calendar.getInstance();
        time.setTime(DateUtils.parseDateWithPattern(text, "yyyy-MM-dd'T'HH:mm:ss.SSSZZ"));
        return time;
    }

    /** A time as its day (yyyyMMdd), hour and minute. */
    private static String dayAndTime(Calendar time) {
        return key(time) + " " + hourAndMinute(time);
    }

    private static String hourAndMinute(Calendar time) {
        return time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE);
    }

    /**
     * Turns a wheel to this item as a finger would, whatever its height: a drag too short to move
     * it is made longer, then one that moves it by an item is repeated.
     */
    private static void spinTo(WheelView wheel, int item) {
        float step = 1;
        while (wheel.getCurrentItem() != item) {
            int before = wheel.getCurrentItem();
            drag(wheel, wheel.getWidth() / 2f, wheel.getHeight() / 2f, item > before ? -step : step);
            if (wheel.getCurrentItem() == before) step *= 2;
        }
    }
}
