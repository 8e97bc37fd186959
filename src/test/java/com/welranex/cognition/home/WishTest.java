/*
 * Drives the wish screens opened from the home screen's wish tile. The tests cover the coins still
 * needed for each wish, and creating wishes tied to coins and missions, to a medal level or to a
 * figure level. They also change and delete refused wishes and exchange them. Most wishes are
 * added through the wish client before the screen opens, and some are then reviewed through a stub
 * endpoint. The tests find each wish by name in the list's view model and reach its card by
 * scrolling. The create tile is the grid's first card, so the wish at index i of the view model's
 * list sits at adapter position i + 1.
 */
package com.welranex.cognition.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.home.MainActivity;
import com.welranex.cognition.business_main.wish.WishExchangeActivity;
import com.welranex.cognition.business_main.wish.create.WishCreateActivity;
import com.welranex.cognition.common.http.bean.base.NodeBo;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;
import com.welranex.cognition.common.http.bean.wish.WishDetailBo;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.SeekBarCardBaseBinding;
import app.mission.MissionModel;
import app.wish.WishClient;
import app.wish.dialog.ExchangeSuccessDialog;
import app.wish.dialog.MissionSelectDialog;
import app.wish.dialog.NotEnoughMissionDialog;
import app.wish.dialog.PotentialSelectDialog;
import app.wish.dialog.SelectMedalDialog;
import app.wish.list.WishListFragment;

/** Jobs 30-34: the wishes, from the home screen's wish tile. */
public class WishTest extends ScreenTest {

    @Test
    public void theWishesShowTheCoinsStillNeeded() {
        WishListFragment list = wishes(20001);
        WishExchangeActivity wishes = (WishExchangeActivity) list.requireActivity();
        await(() -> list.viewModel.getChildSummary().getValue() != null);
        // The expected texts are built from the child's own coin total, so the test holds for any
        // seeded balance.
        long coins = list.viewModel.getChildSummary().getValue().getChildOwnTotalEf();
        assertEquals(String.valueOf(coins), wishes.binding.textView.getText().toString());
        assertEquals("300 coins", row(list, "New paint box").textView29.getText().toString());
        // With 120 coins, for example, the 300-coin paint box expects "180 more coins needed".
        assertEquals((300 - coins) + " more coins needed", row(list, "New paint box").textView31.getText().toString());
        // At 100 coins or more the zoo trip is exchangeable. With 40 coins it expects "60 more
        // coins needed".
        assertEquals(coins >= 100 ? "Ready to exchange" : (100 - coins) + " more coins needed",
                row(list, "Trip to the zoo").textView31.getText().toString());
    }

    /**
     * The landscape tablet size and native graphics give the views real positions, which the
     * overlap check below needs.
     */
    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWishWithCoinsAndLinkedMissionsIsCreatedButNotWithoutAName() {
        WishListFragment list = wishes(20001);
        WishCreateActivity create = create(list);
        // The selected Coins tab's white label lies on its green ground, clear of the white behind the coin.
        Rect label = new Rect(), white = new Rect();
        create.binding.coinName.getGlobalVisibleRect(label);
        create.binding.coinWhiteBg.getGlobalVisibleRect(white);
        assertTrue(create.binding.coinName.isSelected() && create.binding.coinWhiteBg.isShown());
        assertFalse(Rect.intersects(label, white));
        // Saving with no name only shows a toast and keeps the screen open.
        create.binding.saveButton.performClick();
        assertEquals("Please enter a name for the wish.", lastToast());
        assertFalse(create.isFinishing());

        create.binding.potentialInput.setText("Kite");
        create.binding.coinInput.setText("50");
        // With the mission switch on, the frame tapped next opens the mission picker, which the
        // cast checks.
        create.binding.relativeMissionSwitch.performClick();
        create.binding.medalFrame.performClick();
        MissionSelectDialog missions = (MissionSelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = missions.binding.recyclerView;
        // Rows load asynchronously, so the first row exists only after this wait.
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.ll_mission_item).performClick();
        missions.binding.hintText.performClick();
        create.binding.saveButton.performClick();
        // The screen finishes only once the save succeeds, so this wait also proves the wish was
        // accepted.
        await(create::isFinishing);

        WishDetailBo kite = await(list, "Kite");
        assertEquals(50, kite.getRequiredEfb());
        // The wish's task ids must equal the id of the one mission picked, the first row's bean.
        assertEquals(((MissionDetailBo) ((NodeBo<?>) missions.getAdapter().getItem(0)).getBean()).getTaskId(), kite.getTaskIds());
    }

    @Test
    public void wishesForAMedalLevelAndForAFigureLevelAreCreated() {
        WishListFragment list = wishes(20001);
        WishCreateActivity create = create(list);
        create.binding.potentialInput.setText("Zoo trip");
        create.binding.shadowMedal.performClick();
        create.binding.potentialFrame.performClick();
        SelectMedalDialog medals = (SelectMedalDialog) ShadowDialog.getLatestDialog();
        // Three medal items appear once the medal list has loaded. Tapping a type before that
        // could act on an empty box.
        await(() -> medals.binding.flexBoxMedal.getChildCount() == 3);
        // The Wish Maker medal's first level, not yet won.
        medals.binding.flexBoxType.getChildAt(2).performClick();
        medals.binding.flexBoxMedal.getChildAt(0).performClick();
        medals.binding.confirmButton.performClick();
        // Running the main looper's pending tasks before saving lets the dialog's confirm reach
        // the create screen first.
        ShadowLooper.idleMainLooper();
        create.binding.saveButton.performClick();
        await(create::isFinishing);
        WishDetailBo medal = await(list, "Zoo trip");
        // A medal-level wish is stored with the MEDAL type, and its display name carries the medal
        // and level.
        assertEquals("MEDAL", medal.getRelType());
        assertEquals("Wish Maker Lv1", medal.getDisplayForDesireVo().getDisplayName());

        // A second create screen is opened from the same list, which by now also holds the first
        // new wish.
        create = create(list);
        create.binding.potentialInput.setText("Paint set");
        create.binding.shadowPotential.performClick();
        create.binding.levelFrame.performClick();
        PotentialSelectDialog figures = (PotentialSelectDialog) ShadowDialog.getLatestDialog();
        // The label is checked before the tap, so the test fails if the figure at child 1 is not
        // the expected one.
        assertEquals("Artist Lv1", text(figures.binding.flexboxLayout.getChildAt(1)));
        figures.binding.flexboxLayout.getChildAt(1).performClick();
        figures.binding.titleText.performClick();
        create.binding.saveButton.performClick();
        await(create::isFinishing);
        WishDetailBo figure = await(list, "Paint set");
        assertEquals("FIGURE", figure.getRelType());
        assertEquals("2", figure.getRelId());
        assertEquals("2", figure.getRelCondition());
    }

    @Test
    public void aRefusedWishIsResubmittedAndAWishAwaitingTheParentIsChanged() throws Exception {
        MainActivity home = homeOf(20001);
        // The wish is added and refused before the list opens, so the list loads it already
        // refused.
        review(addWish("Roller skates", 80), "Refused");
        WishListFragment list = wishes(home);
        tapWish(list, "Roller skates");
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Change"));
        WishCreateActivity edit = next(WishCreateActivity.class);
        // The edit screen fills its fields after loading, so the test waits for the old name
        // before changing it.
        await(() -> "Roller skates".equals(edit.binding.potentialInput.getText().toString()));
        assertEquals("80", edit.binding.coinInput.getText().toString());
        edit.binding.potentialInput.setText("Blue roller skates");
        edit.binding.saveButton.performClick();
        await(edit::isFinishing);
        // A resubmitted refused wish goes back to awaiting the parent.
        assertEquals("ToConfirm", await(list, "Blue roller skates").getDesireStatus());

        tapWish(list, "Blue roller skates");
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Change"));
        WishCreateActivity again = next(WishCreateActivity.class);
        // Any name at all shows the fields have loaded, and only the coins are changed this time.
        await(() -> again.binding.potentialInput.length() > 0);
        again.binding.coinInput.setText("60");
        again.binding.saveButton.performClick();
        await(again::isFinishing);
        // The inner await returns as soon as a wish of that name is listed, possibly with the old
        // coins. The outer one repeats the search until the list has reloaded with 60.
        await(() -> await(list, "Blue roller skates").getRequiredEfb() == 60);
    }

    @Test
    public void aRefusedWishIsDeleted() throws Exception {
        MainActivity home = homeOf(20001);
        review(addWish("Drum kit", 500), "Refused");
        WishListFragment list = wishes(home);
        tapWish(list, "Drum kit");
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete"));
        // The toast comes from the server's answer, so it is polled for rather than read at once.
        await(() -> "Deleted successfully".equals(lastToast()));
        // Requiring the zoo trip guards against an empty or still-loading list, where the drum kit
        // would also be absent.
        await(() -> names(list).contains("Trip to the zoo") && !names(list).contains("Drum kit"));
    }

    @Test
    public void aWishIsExchangedOnlyWithItsMissionsDoneAndEnoughCoins() throws Exception {
        MainActivity home = homeOf(20002);
        // One coin keeps the kite within the child's balance, while 100000 keeps the bike out of
        // reach.
        addWish("Kite", 1);
        addWish("Bike", 100000);
        MissionDetailBo mission = new MissionDetailBo();
        mission.setTaskName("Feed the cat");
        mission.setTaskType("task_type_habit");
        // A new habit mission is added through the mission model. Its answer map carries the id
        // used to link the puzzle wish.
        Object added = call(l -> new MissionModel().addMission(mission, l));
        WishDetailBo puzzle = new WishDetailBo();
        puzzle.setDesireName("Puzzle");
        puzzle.setRequiredEfb(1);
        // The puzzle is linked to this new mission, which is not done, so exchanging it must list
        // the mission instead.
        puzzle.setTaskIds((String) ((Map<?, ?>) added).get("taskId"));
        puzzle.setUserId(app.data.UserSession.getUserId2());
        call(l -> new WishClient().addWish(puzzle, l));
        WishListFragment list = wishes(home);

        exchange(list, "Puzzle");
        NotEnoughMissionDialog missions = (NotEnoughMissionDialog) awaitDialog(NotEnoughMissionDialog.class);
        await(() -> text(missions.binding.missionListView).contains("Feed the cat"));
        // The dialog is closed so the next exchange's dialog becomes the latest one.
        missions.binding.knowButton.performClick();

        exchange(list, "Bike");
        await(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Not enough coins"));
        long coins = list.viewModel.getChildSummary().getValue().getChildOwnTotalEf();
        // With 250 coins, for example, the dialog must say "You need 99750 more coins".
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("You need " + (100000 - coins) + " more coins"));

        // The success animation loops while it shows: frames stop here, or idling would never end.
        ShadowChoreographer.setPaused(true);
        exchange(list, "Kite");
        ExchangeSuccessDialog success = (ExchangeSuccessDialog) awaitDialog(ExchangeSuccessDialog.class);
        assertTrue(success.binding.imageSuccess.isAnimating());
        // The status is read from the reloaded list, which shows the exchange was saved and not
        // only animated.
        assertEquals("Converted", await(list, "Kite").getDesireStatus());
    }

    /** The wish list of a child, from the home screen's wish tile. */
    WishListFragment wishes(long child) {
        // Each call logs the child in afresh and opens a new home screen.
        return wishes(homeOf(child));
    }

    WishListFragment wishes(MainActivity home) {
        WishExchangeActivity wishes = tap(home, R.id.ll_wish_container, WishExchangeActivity.class);
        WishListFragment list = fragment(wishes, WishListFragment.class);
        // The grid fills after its data arrives. Returning earlier would leave rows to search that
        // do not exist yet.
        await(() -> list.binding.wishList.getChildCount() > 0);
        return list;
    }

    /** The create tile, first in the list. */
    WishCreateActivity create(WishListFragment list) {
        // Scrolling to the top and idling lays out the create tile as the first attached child
        // before it is clicked.
        list.binding.wishList.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        list.binding.wishList.getChildAt(0).performClick();
        return next(WishCreateActivity.class);
    }

    /** The wish of that name, once the list shows it. */
    static WishDetailBo await(WishListFragment list, String name) {
        // A one-element array lets the polling lambda hand out the match, since a captured local
        // must stay unchanged.
        WishDetailBo[] found = new WishDetailBo[1];
        await(() -> {
            List<WishDetailBo> shown = list.viewModel.getWishList().getValue();
            // A null list counts as empty, so polling continues until data arrives. With duplicate
            // names the last match is kept.
            for (WishDetailBo w : shown == null ? List.<WishDetailBo>of() : shown) if (name.equals(w.getDesireName())) found[0] = w;
            return found[0] != null;
        });
        return found[0];
    }

    static List<String> names(WishListFragment list) {
        List<String> names = new ArrayList<>();
        List<WishDetailBo> shown = list.viewModel.getWishList().getValue();
        // A null list gives an empty result rather than an error.
        for (WishDetailBo w : shown == null ? List.<WishDetailBo>of() : shown) names.add(w.getDesireName());
        return names;
    }

    /** The card of the wish of that name, scrolled into view. */
    static SeekBarCardBaseBinding row(WishListFragment list, String name) {
        WishDetailBo wish = await(list, name);
        RecyclerView grid = list.binding.wishList;
        // The + 1 skips the create tile. The first wish in the view model's list sits at adapter
        // position 1.
        int position = list.viewModel.getWishList().getValue().indexOf(wish) + 1;
        grid.scrollToPosition(position);
        // The scroll takes effect only after the looper runs. Without this the holder lookup below
        // can return null.
        ShadowLooper.idleMainLooper();
        return DataBindingUtil.getBinding(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the button of the wish of that name. */
    static void tapWish(WishListFragment list, String name) {
        // Idling afterwards lets the dialog the button opens show before the caller reads the
        // latest dialog.
        row(list, name).textView28.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A wish of the current child (E34), as the create screen makes it; answers its id. */
    static String addWish(String name, long coins) {
        WishDetailBo wish = new WishDetailBo();
        wish.setDesireName(name);
        wish.setRelType("EF");
        wish.setRequiredEfb(coins);
        wish.setUserId(app.data.UserSession.getUserId2());
        // The call goes straight to the wish client, bypassing the screen, and answers with a map
        // holding the new wish's "id".
        Object added = call(l -> new WishClient().addWish(wish, l));
        return (String) ((Map<?, ?>) added).get("id");
    }

    /** The parent confirms (Continuing) or refuses (Refused) a wish. */
    static void review(String id, String status) throws Exception {
        // The id and status are spliced into the JSON unescaped, so they must contain no quotes.
        post("stub/wish/review", "{\"id\":\"" + id + "\",\"status\":\"" + status + "\"}");
    }

    /** Taps a wish's button and confirms the exchange. */
    static void exchange(WishListFragment list, String name) {
        tapWish(list, name);
        // The assertion fails if the dialog has no view labelled "Exchange", since click then
        // returns false.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Exchange"));
    }

    static Dialog awaitDialog(Class<? extends Dialog> type) {
        // Both the type and the showing state are checked, because the latest dialog may still be
        // an earlier one of another kind.
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
