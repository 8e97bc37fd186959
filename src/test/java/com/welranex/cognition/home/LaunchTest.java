/*
 * Start-up tests: a parent logs in, the process restarts, and launch() starts the launcher and the
 * home screen it opens. Each test waits for the home view model's LiveData and then checks the
 * mission list, coin subtitle, unread count, title and the placeholder colours of the pictures.
 * missionNames reads the task names out of the home list's adapter.
 */
package com.welranex.cognition.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.SplashActivity;
import com.welranex.cognition.business_main.home.MainActivity;
import com.welranex.cognition.business_main.home.MainViewModel;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import app.client.core.common.event.entity.DeepEntity;
import app.util.UserSession;

/** Job 1: the launcher opens home with the restored session; a single child is picked at once. */
public class LaunchTest extends HomeTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRestoredSessionOpensHomeWithTodaysMissionsCoinsMessagesAndFigure() {
        // 20001 is Lily, the first child of the two-children parent.
        logInAs(TWO_CHILDREN, 20001);
        restartProcess();
        MainActivity home = launch();
        MainViewModel vm = home.viewModel;
        // Missions, summary, unread count and title load independently, so all four must be
        // present before any assertion.
        await(() -> vm.getMissionListLiveData().getValue() != null && vm.getChildSummaryLiveData().getValue() != null
                && vm.getUnreadCountLiveData().getValue() != null && home.binding.titleText.length() > 0);

        assertTrue(missionNames(home).contains("Read a picture book"));
        // The subtitle starts with the child's own coin total from the summary.
        assertTrue(home.binding.subtitleText.getText().toString()
                .startsWith(String.valueOf(vm.getChildSummaryLiveData().getValue().getChildOwnTotalEf())));
        assertTrue(vm.getUnreadCountLiveData().getValue() > 0);
        assertEquals("Curious and brave", home.binding.titleText.getText().toString());
        // The figure's and the child's pictures: Explorer's green and Lily's pink placeholders.
        awaitColour(home.binding.bannerImage, 0x2E7D32);
        awaitColour(home.binding.logoImage, 0xF48FB1);
    }

    @Test
    public void afterLoginTheOnlyChildIsPickedAtOnce() {
        // Only the parent logs in; no child is picked yet.
        logIn(ONE_CHILD);
        restartProcess();
        MainActivity home = launch();
        // What the login screen posts when the parent has logged in.
        EventBus.getDefault().post(new DeepEntity());
        await(() -> missionNames(home).contains("Tidy the toy shelf"));
        // 20003 is Noah, the one-child parent's only child.
        assertEquals(20003L, UserSession.getCurrentChild().getUserId());
        await(() -> home.viewModel.getChildSummaryLiveData().getValue() != null);
        assertTrue(home.binding.subtitleText.getText().toString()
                .startsWith(String.valueOf(home.viewModel.getChildSummaryLiveData().getValue().getChildOwnTotalEf())));
    }

    @Test
    public void withoutASessionTheLauncherOpensHomeAndLogin() {
        // This also points the login interceptor at this test's Application, so it must run before
        // the launcher starts.
        String login = loginScreen();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Both routes pass ARouter's interceptors on its own threads, so either may start first.
        Set<String> opened = new HashSet<>();
        // Each nextStarted call consumes one started intent; collecting both into a set makes the
        // check ignore their order.
        opened.add(nextStarted().getComponent().getClassName());
        opened.add(nextStarted().getComponent().getClassName());
        assertEquals(new HashSet<>(Arrays.asList(MainActivity.class.getName(), login)), opened);
    }

    static List<String> missionNames(MainActivity home) {
        List<String> names = new ArrayList<>();
        RecyclerView list = home.binding.recyclerView;
        // The adapter's items are NodeBo wrappers; only those whose bean is a MissionDetailBo
        // contribute a name, so other rows in the list are skipped.
        List<?> items = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (Object item : items) {
            Object bean = ((com.welranex.cognition.common.http.bean.base.NodeBo<?>) item).getBean();
            if (bean instanceof MissionDetailBo) {
                names.add(((MissionDetailBo) bean).getTaskName());
            }
        }
        return names;
    }
}
