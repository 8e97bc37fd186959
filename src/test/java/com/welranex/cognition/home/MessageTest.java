/*
 * Drives the message list reached from a child's home screen through its two tabs under
 * Robolectric, reading what each tab holds from its page's view model rather than from the drawn
 * rows. messages opens the list for a child, and tab waits until a page is resumed and loaded;
 * titles, message and unread then read that loaded list. The tests tap rows or the mark-all
 * control and check the read state the server reports back through MessageModel.
 */
package com.welranex.cognition.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.notification.NotificationMsgListActivity;
import com.welranex.cognition.business_main.wish.WishExchangeActivity;
import com.welranex.cognition.common.http.bean.message.MessageBo;
import com.welranex.cognition.common.http.bean.message.MessageListBo;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.message.MessageModel;
import app.message.list.MessageListFragment;

/** Jobs 40-42: the messages from the home screen's message tile, in two tabs. */
public class MessageTest extends ScreenTest {

    @Test
    public void theChildsNewsAndTheSystemAdviceHaveATabEach() {
        // Child 20001's messages are split by the asserts below: mission news in tab 0, system
        // advice in tab 1.
        NotificationMsgListActivity messages = messages(20001);
        MessageListFragment news = tab(messages, 0);
        assertTrue(titles(news).contains("New mission"));
        assertFalse(titles(news).contains("Welcome"));
        // After this tap, tab waits for the second page to resume and load before its list is
        // read.
        messages.binding.tvRightTab.performClick();
        MessageListFragment advice = tab(messages, 1);
        assertTrue(titles(advice).contains("Welcome"));
        assertTrue(titles(advice).contains("Medals"));
        assertFalse(titles(advice).contains("New mission"));
    }

    @Test
    public void aMessageOpensItsTargetAndIsMarkedRead() {
        NotificationMsgListActivity messages = messages(20001);
        messages.binding.tvRightTab.performClick();
        MessageListFragment advice = tab(messages, 1);
        MessageBo welcome = message(advice, "Welcome");
        assertTrue(welcome.isMsgUnRead());
        RecyclerView list = advice.binding.recyclerView;
        // The row is found by the message's index in the view model's list, which relies on the
        // adapter showing that list in the same order.
        list.findViewHolderForAdapterPosition(advice.viewModel.getMessages().getValue().indexOf(welcome)).itemView.performClick();
        next(WishExchangeActivity.class);
        await(() -> {
            // Reads the first page, up to 20 system-advice messages, straight from the server; if
            // the message is not on that page the check returns false.
            List<MessageBo> read = HomeTest.<MessageListBo>call(l -> new MessageModel().loadMessageList(1, 20, "system_advice", l)).getRecords();
            for (MessageBo m : read) if (m.getId().equals(welcome.getId())) return !m.isMsgUnRead();
            return false;
        });
        // The object the tab holds must be updated as well, not only the server's copy.
        assertFalse(welcome.isMsgUnRead());
    }

    @Test
    public void allTheMessagesOfATabAreMarkedRead() {
        NotificationMsgListActivity messages = messages(20002);
        MessageListFragment news = tab(messages, 0);
        assertTrue(unread(news) > 0);
        assertEquals("Mark all as read", news.binding.emptyText.getText().toString());
        news.binding.emptyText.performClick();
        assertEquals("All messages marked as read", lastToast());
        // unread rereads the tab's current list on each poll, so this waits until the marked state
        // reaches the list the tab shows.
        await(() -> unread(news) == 0);
        messages.binding.tvRightTab.performClick();
        // Marking all applies to one tab only: the advice tab still has unread messages
        // afterwards.
        assertTrue(unread(tab(messages, 1)) > 0);
    }

    NotificationMsgListActivity messages(long child) {
        return tap(homeOf(child), R.id.ll_message_container, NotificationMsgListActivity.class);
    }

    /** The page of a tab, once it shows its messages. */
    static MessageListFragment tab(NotificationMsgListActivity messages, int tab) {
        // A one-element array lets the lambda store the page it finds, since a lambda may only
        // capture effectively final locals.
        MessageListFragment[] page = new MessageListFragment[1];
        await(() -> {
            // Pages are looked up by the tag "f" followed by their position; a page counts only
            // once it is resumed and its view model holds a message list.
            page[0] = (MessageListFragment) messages.getSupportFragmentManager().findFragmentByTag("f" + tab);
            return page[0] != null && page[0].isResumed() && page[0].viewModel.getMessages().getValue() != null;
        });
        // Runs the main-thread work still queued before the page is returned, so views updated
        // from the loaded list are current when a caller reads them.
        ShadowLooper.idleMainLooper();
        return page[0];
    }

    static List<String> titles(MessageListFragment tab) {
        List<String> titles = new ArrayList<>();
        for (MessageBo m : tab.viewModel.getMessages().getValue()) titles.add(m.getMsgTitle());
        return titles;
    }

    static MessageBo message(MessageListFragment tab, String title) {
        for (MessageBo m : tab.viewModel.getMessages().getValue()) if (title.equals(m.getMsgTitle())) return m;
        // A missing title fails the test with that title in the message, instead of returning null
        // and failing later.
        throw new AssertionError("no message " + title);
    }

    static long unread(MessageListFragment tab) {
        // Counts the messages whose isMsgUnRead is true; 0 once every message in the tab's list is
        // read.
        return tab.viewModel.getMessages().getValue().stream().filter(MessageBo::isMsgUnRead).count();
    }
}
