/*
 * Tests for the medal wall reached from child 20001's home screen: the wall's contents, a medal's
 * level pages and its share card. wall() opens the wall and waits until all four medals are laid
 * out. detail then taps the first one, Mission Master, and returns the detail screen it starts.
 * The share test follows the card's share button to the system chooser and the toast that follows.
 */
package com.welranex.cognition.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.medal.detail.MedalDetailActivity;
import com.welranex.cognition.business_main.medal.wall.MedalWallActivity;
import com.welranex.cognition.common.http.bean.medal.MedalItemBo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.medal.dialog.MedalShareDialog;

/** Jobs 37-39: the medal wall from the home screen's medal tile, a medal's levels, its share card. */
public class MedalTest extends ScreenTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWallShowsEveryMedalOnOnePage() {
        MedalWallActivity wall = wall();
        // The text of the whole list is searched, so the medals' order does not matter here.
        assertTrue(text(wall.binding.medalList).contains("Mission Master"));
        assertTrue(text(wall.binding.medalList).contains("Coin Saver"));
        // Not won yet: Mission Master's pale placeholder.
        awaitColour(wall.binding.medalList.getChildAt(0).findViewById(R.id.iv_medal_pic), 0xFDE1B3);
        // Fewer than a page (20): there is nothing more to pull up.
        assertFalse(wall.binding.refreshLayout.autoLoadMore());
    }

    @Test
    public void aMedalShowsItsLevelsAndTheProgressTowardThem() {
        MedalDetailActivity detail = detail(wall());
        await(() -> detail.binding.viewPager.getAdapter() != null && detail.binding.textView15.length() > 0);
        // Mission Master has three levels, one page each.
        assertEquals(3, detail.binding.viewPager.getAdapter().getItemCount());
        MedalItemBo shown = detail.viewModel.getDetailMedal(detail.binding.viewPager.getCurrentItem());
        // The title is the medal's name with the shown level appended, with no space.
        assertEquals("Mission Master" + shown.getMedalLevel(), detail.binding.textView15.getText().toString());
        // Page 2 is the third and highest level.
        detail.binding.viewPager.setCurrentItem(2);
        await(() -> detail.binding.textView15.getText().toString().equals("Mission MasterLv3"));
        assertEquals("Finish 20 missions", detail.binding.textView16.getText().toString());
        MedalItemBo top = detail.viewModel.getDetailMedal(2);
        // Progress is a percentage of the 20 missions needed, in integer division: for example 7
        // awarded gives 7 × 100 / 20 = 35.
        assertEquals(top.getAwardedCount() * 100 / 20, detail.binding.seekBar.getProgress());
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void theMedalCardGoesToTheShareSheet() {
        MedalDetailActivity detail = detail(wall());
        await(() -> detail.binding.textView15.length() > 0);
        // Tapping the level text opens the share card as the latest dialog.
        detail.binding.levelText.performClick();
        MedalShareDialog card = (MedalShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertTrue(card.binding.tvLevel.getText().toString().startsWith("Mission Master"));
        tap(card.binding.flShareWx);
        // The main looper runs 300 ms ahead, so the card's delayed work can start the share.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Intent chooser;
        // Other activities may start first, so started intents are consumed until a chooser
        // appears.
        do {
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        // The chooser wraps the real send intent, which must carry a PNG image.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        await(() -> "Shared successfully".equals(lastToast()));
    }

    MedalWallActivity wall() {
        MedalWallActivity wall = tap(homeOf(20001), R.id.ll_medal_container, MedalWallActivity.class);
        // Four laid-out children, not just adapter items, are needed before a row can be tapped.
        await(() -> wall.binding.medalList.getChildCount() == 4);
        return wall;
    }

    /** Taps the first medal, Mission Master. */
    MedalDetailActivity detail(MedalWallActivity wall) {
        RecyclerView list = wall.binding.medalList;
        // The first laid-out child is Mission Master, the first row.
        list.getChildAt(0).performClick();
        return next(MedalDetailActivity.class);
    }
}
