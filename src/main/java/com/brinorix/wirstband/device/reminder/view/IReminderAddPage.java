/*
 * View contract for the add-reminder page, which its presenter can ask to close.
 */
package com.brinorix.wirstband.device.reminder.view;

import com.brinorix.wirstband.base.IBasePage;

/**
 * 提醒add的页面视图
 */
public interface IReminderAddPage extends IBasePage{
    void finishActivity();
}
