package com.welranex.cognition.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.wish.WishExchangeActivity;
import com.welranex.cognition.business_main.wish.create.WishCreateActivity;
import com.welranex.cognition.common.http.bean.base.NodeBo;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;
import com.welranex.cognition.common.http.bean.wish.WishDetailBo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.wish.dialog.MissionSelectDialog;
import app.wish.list.WishListFragment;

/** Jobs 30-34: the wishes, from the home screen's wish tile. */
public class WishTest extends ScreenTest {

    @Test
    public void theWishesShowTheCoinsStillNeeded() {
        WishListFragment list = wishes(20001);
        WishExchangeActivity wishes = (WishExchangeActivity) list.requireActivity();
        RecyclerView grid = list.binding.wishList;
        await(() -> grid.getChildCount() >= 3 && list.viewModel.getChildSummary().getValue() != null);
        long coins = list.viewModel.getChildSummary().getValue().getChildOwnTotalEf();
        assertEquals(String.valueOf(coins), wishes.binding.textView.getText().toString());
        String all = text(grid);
        assertTrue(all, all.contains("Trip to the zoo"));
        assertTrue(all, all.contains("New paint box"));
        assertTrue(all, all.contains(String.valueOf(300 - coins)));
    }

    @Test
    public void aWishWithCoinsAndLinkedMissionsIsCreatedButNotWithoutAName() {
        WishListFragment list = wishes(20001);
        WishCreateActivity create = create(list);
        create.binding.saveButton.performClick();
        assertEquals("Please enter a name for the wish.", lastToast());
        assertFalse(create.isFinishing());

        create.binding.potentialInput.setText("Kite");
        create.binding.coinInput.setText("50");
        create.binding.relativeMissionSwitch.performClick();
        create.binding.medalFrame.performClick();
        MissionSelectDialog missions = (MissionSelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = missions.binding.recyclerView;
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.ll_mission_item).performClick();
        missions.binding.hintText.performClick();
        create.binding.saveButton.performClick();
        await(create::isFinishing);

        WishDetailBo kite = await(list, "Kite");
        assertEquals(50, kite.getRequiredEfb());
        assertEquals(((MissionDetailBo) ((NodeBo<?>) missions.getAdapter().getItem(0)).getBean()).getTaskId(), kite.getTaskIds());
    }

    /** The wish list of a child, from the home screen's wish tile. */
    WishListFragment wishes(long child) {
        WishExchangeActivity wishes = tap(homeOf(child), R.id.ll_wish_container, WishExchangeActivity.class);
        WishListFragment list = fragment(wishes, WishListFragment.class);
        await(() -> list.binding.wishList.getChildCount() > 0);
        return list;
    }

    /** The create tile, first in the list. */
    WishCreateActivity create(WishListFragment list) {
        list.binding.wishList.getChildAt(0).performClick();
        return next(WishCreateActivity.class);
    }

    /** The wish of that name, once the list shows it. */
    static WishDetailBo await(WishListFragment list, String name) {
        WishDetailBo[] found = new WishDetailBo[1];
        await(() -> {
            List<WishDetailBo> shown = list.viewModel.getWishList().getValue();
            for (WishDetailBo w : shown == null ? List.<WishDetailBo>of() : shown) if (name.equals(w.getDesireName())) found[0] = w;
            return found[0] != null;
        });
        return found[0];
    }
}
