/*
 * View contract for the reminder history page: a presenter hands it the list of stored reminder
 * entities to show and can ask it to close.
 */
package com.brinorix.wirstband.device.reminder.view;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;

import java.util.List;

/**
 * 提醒历史记录的页面视图
 */
public interface IReminderHistoryPage extends IBasePage{
    void showReminderHistoryList(List<ReminderEntity> list);
    void finishActivity();
}
