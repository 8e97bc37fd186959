/*
 * Tests the coin history screen reached from the home screen's coin tile, one test per tab. Each
 * seeds 21 records through the real clients, so the first page of 20 is full and the 21st arrives
 * only after a load-more. page finds the fragment for a tab once it is resumed, and extended
 * blocks on a callback that answers with an extra, failing the test on error.
 */
package com.welranex.cognition.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welranex.cognition.base.http.response.ResponseDataExtend;
import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.home.MainActivity;
import com.welranex.cognition.business_main.wish.records.WishExchangeRecordsActivity;
import com.welranex.cognition.common.http.bean.base.ResponseExtraBo;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;
import com.welranex.cognition.common.http.bean.mission.MissionUpdateStatusBo;
import com.welranex.cognition.common.http.bean.wish.WishDetailBo;

import org.junit.Test;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import app.mission.MissionModel;
import app.network.callback.ResponseCallback;
import app.wish.WishClient;
import app.wish.records.WishRecordListFragment;

/** Jobs 35, 36: the coins earned and the wishes exchanged, from the home screen's coin tile, 20 at a time. */
public class CoinHistoryTest extends ScreenTest {

    @Test
    public void theCoinsEarnedComeAPageAtATime() {
        // 20002 is Max, one of the two-children parent's children.
        MainActivity home = homeOf(20002);
        // 21 is one more than a page of 20, so loading more must add at least one row.
        for (int n = 0; n < 21; n++) {
            MissionDetailBo mission = new MissionDetailBo();
            mission.setTaskName("Water the garden");
            mission.setTaskType("task_type_craft");
            // addMission answers with a map whose "recordId" names the new record; both status
            // updates use it.
            String record = (String) ((Map<?, ?>) call(l -> new MissionModel().addMission(mission, l))).get("recordId");
            // The updates run in order, progressing and then finished, each awaited before the
            // next starts, so only finished missions earn coins.
            extended(c -> new MissionModel().updateMissionStatus(new MissionUpdateStatusBo(record, "progressing"), c));
            extended(c -> new MissionModel().updateMissionStatus(new MissionUpdateStatusBo(record, "finished"), c));
        }
        WishExchangeRecordsActivity records = tap(home, R.id.ll_ef_container, WishExchangeRecordsActivity.class);
        WishRecordListFragment earned = page(records, 0);
        // Exactly 20 rows show that the first request stopped at one page.
        await(() -> earned.binding.wishListView.getAdapter().getItemCount() == 20);
        // Every mission has the same name, so the first row's text starts with it whatever the
        // order.
        assertTrue(text(earned.binding.wishListView).startsWith("Water the garden"));
        await(() -> records.viewModel.getChildSummary().getValue() != null);
        // The header shows the child's own coin total from the view model's summary, as plain
        // digits.
        assertEquals(String.valueOf(records.viewModel.getChildSummary().getValue().getChildOwnTotalEf()), records.binding.efNumText.getText().toString());
        // Triggering load-more fetches the next page; any count above 20 shows the 21st record
        // arrived.
        earned.binding.refreshLayout.autoLoadMore();
        await(() -> earned.binding.wishListView.getAdapter().getItemCount() > 20);
    }

    @Test
    public void theWishesExchangedComeAPageAtATime() {
        MainActivity home = homeOf(20002);
        for (int n = 0; n < 21; n++) {
            // Each wish is added and then exchanged for coins at once, so every wish leaves an
            // exchange record.
            String id = WishTest.addWish("Sticker " + n, 0);
            // The explicit type argument is needed because T cannot be inferred from the lambda
            // alone.
            CoinHistoryTest.<WishDetailBo>extended(c -> new WishClient().exchangeEfForWish(id, c));
        }
        WishExchangeRecordsActivity records = tap(home, R.id.ll_ef_container, WishExchangeRecordsActivity.class);
        // Tapping the right tab makes the pager show the exchanged list as page 1.
        records.binding.rightTabText.performClick();
        WishRecordListFragment exchanged = page(records, 1);
        await(() -> exchanged.binding.wishListView.getAdapter().getItemCount() == 20);
        // "Sticker 20" was exchanged last, so the list puts the newest record first.
        assertTrue(text(exchanged.binding.wishListView).startsWith("Sticker 20"));
        exchanged.binding.refreshLayout.autoLoadMore();
        await(() -> exchanged.binding.wishListView.getAdapter().getItemCount() > 20);
    }

    /** The page of a tab, once the pager shows it. */
    static WishRecordListFragment page(WishExchangeRecordsActivity records, int tab) {
        // A one-element array lets the lambda store the fragment it finds.
        WishRecordListFragment[] page = new WishRecordListFragment[1];
        await(() -> {
            // Only a resumed fragment of the wanted data type counts, so a page the pager built
            // but is not showing is skipped; if several match, the last one in the list wins.
            for (androidx.fragment.app.Fragment f : records.getSupportFragmentManager().getFragments())
                if (f instanceof WishRecordListFragment && ((WishRecordListFragment) f).getDataType() == tab && f.isResumed())
                    page[0] = (WishRecordListFragment) f;
            return page[0] != null;
        });
        return page[0];
    }

    /** Waits for a call that answers with an extra (medals, figures); a failure fails the test. */
    static <T> void extended(Consumer<ResponseCallback<T, ResponseExtraBo>> request) {
        // done holds true on success or the error on failure, so the await ends on either outcome.
        AtomicReference<Object> done = new AtomicReference<>();
        request.accept(new ResponseCallback<T, ResponseExtraBo>() {
            @Override
            public void onSuccessExtended(ResponseDataExtend<T, ResponseExtraBo> answer) {
                done.set(true);
            }

            @Override
            public void onFailureExtended(Throwable error, ResponseDataExtend<T, ResponseExtraBo> answer) {
                done.set(error);
            }
        });
        await(() -> done.get() != null);
        // Comparing with true makes a failure report the error as the actual value.
        assertEquals(true, done.get());
    }
}
