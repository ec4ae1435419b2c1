/*
 * Message list page: replace all rows with a new list, or remove one row by its position.
 */
package com.brinorix.wirstband.mine.messagelist;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.mine.beans.Message;

import java.util.List;

public interface IMessageListPage extends IBasePage {
    void updateMessageList(List<Message> messageList);
    void updateMessageList(int delete);
}
