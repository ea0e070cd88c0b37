/*
 * Runs local queries on the logged-in user's push-message table: a count of unread rows, the rows
 * received after a given time, and marking a row read. Each method fetches the user's
 * DatabaseHolder and treats a null holder as no logged-in user, answering -1, null or doing
 * nothing respectively.
 */
package com.lorrinex.staging.push;

import android.content.Context;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.biz.DatabaseHolder;
import com.lorrinex.staging.db.PushMessage;
import com.lorrinex.staging.db.PushMessageDao;

import java.util.List;

/**
 * 推送消息的本地查询
 */
public class PushMessageQueries {

  /**
   * Read once when the class is first loaded, so AppBootstrap.appContext must already be set
   * before any method here is first called.
   */
  private static Context context = AppBootstrap.appContext;

  public static long countUnread() {
    DatabaseHolder holder = StagingApplication.from(context).getLoggedInUser();
    if ( holder == null ) {
      // -1 marks "no logged-in user", so a caller can tell it apart from a real count of zero.
      return -1;
    }

    return holder.getSession()
      .getPushMessageDao()
      .queryBuilder()
      .where(PushMessageDao.Properties.IsRead.eq(false))
      .count();
  }

  public static List<PushMessage> queryMessagesSince( long date ) {
    DatabaseHolder holder = StagingApplication.from(context).getLoggedInUser();
    if ( holder == null ) {
      // With no user the result is null, not an empty list, so callers must check for null before
      // iterating.
      return null;
    }

    return holder.getSession()
      .getPushMessageDao()
      .queryBuilder()
      .where(PushMessageDao.Properties.ReceiveTime.gt(date))
      .list();
  }

  public static void markRead(PushMessage msg) {
    // The flag is set on the object before the user check. With no logged-in user, the in-memory
    // message reads as read while the stored row stays unread.
    msg.setIsRead(true);

    DatabaseHolder holder = StagingApplication.from(context).getLoggedInUser();
    if ( holder == null ) {
      return;
    }

    holder.getSession()
      .getPushMessageDao()
      .update(msg);
  }
}
