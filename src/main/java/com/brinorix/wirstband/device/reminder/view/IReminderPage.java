/*
 * View contract for the reminder page, which receives the reminder entity list to show and can be
 * told by its presenter to close.
 */
package com.brinorix.wirstband.device.reminder.view;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;

import java.util.List;

/**
 * 提醒的页面视图
 */
public interface IReminderPage extends IBasePage{
    void showReminderList(List<ReminderEntity> list);
    void finishActivity();
}
