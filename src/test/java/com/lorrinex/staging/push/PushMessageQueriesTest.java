package com.lorrinex.staging.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.biz.DatabaseHolder;
import com.lorrinex.staging.db.PushMessage;
import com.lorrinex.staging.db.PushMessageDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

/**
 * The local push-message store behind the message centre: unread count, messages newer than a
 * time, marking read, and the newest-first paging the message list uses.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageQueriesTest {

    private static final long T = 1_700_000_000_000L;

    private StagingApplication app;
    private String dbName;
    private PushMessageDao dao;

    @Before
    public void setUp() throws Exception {
        // PushMessageQueries keeps the application it saw when its class was loaded.
        Field context = PushMessageQueries.class.getDeclaredField("context");
        context.setAccessible(true);
        app = StagingApplication.from((Context) context.get(null));
        dbName = "user" + System.nanoTime();
        app.setUser(new DatabaseHolder("token", dbName));
        dao = app.getLoggedInUser().getSession().getPushMessageDao();
    }

    private PushMessage save(String title, long time, boolean read) {
        PushMessage message = new PushMessage();
        message.setMsgEntity("{\"msgTitle\":\"" + title + "\"}");
        message.setReceiveTime(new Date(time));
        message.setIsRead(read);
        dao.save(message);
        return message;
    }

    @Test
    public void countsUnreadAndKeepsTheReadMark() {
        PushMessage first = save("a", T, false);
        save("b", T + 1000, false);
        save("c", T + 2000, true);
        assertEquals(2, PushMessageQueries.countUnread());

        PushMessageQueries.markRead(first);

        assertEquals(1, PushMessageQueries.countUnread());
        DatabaseHolder reopened = new DatabaseHolder("token", dbName);
        assertEquals(1, reopened.getSession().getPushMessageDao().queryBuilder()
                .where(PushMessageDao.Properties.IsRead.eq(false)).count());
    }

    @Test
    public void messagesSinceAreStrictlyNewer() {
        save("a", T, false);
        save("b", T + 1000, false);
        save("c", T + 2000, false);

        List<PushMessage> since = PushMessageQueries.queryMessagesSince(T + 1000);

        assertEquals(1, since.size());
        assertEquals(T + 2000, since.get(0).getReceiveTime().getTime());
    }

    @Test
    public void pagesComeNewestFirst() {
        save("a", T, false);
        save("b", T + 1000, false);
        save("c", T + 2000, false);

        List<PushMessage> page = dao.queryBuilder().limit(2).offset(1)
                .orderDesc(PushMessageDao.Properties.ReceiveTime).list();

        assertEquals(2, page.size());
        assertEquals(T + 1000, page.get(0).getReceiveTime().getTime());
        assertEquals(T, page.get(1).getReceiveTime().getTime());
    }

    @Test
    public void withoutAUserThereIsNoStore() {
        app.setUser(null);

        assertEquals(-1, PushMessageQueries.countUnread());
        assertNull(PushMessageQueries.queryMessagesSince(T));
    }
}
