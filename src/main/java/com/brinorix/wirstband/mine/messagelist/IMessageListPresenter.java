/*
 * Presenter actions for the message list: load, then accept or ignore a request by its list index.
 */
package com.brinorix.wirstband.mine.messagelist;

import com.brinorix.wirstband.base.IPresenter;

public interface IMessageListPresenter extends IPresenter<MessageListActicity> {
    void loadMessageList();

    void agreeUserRequest(String phone,int index);

    void ignoreUserRequest(int requestType, int friendId, int index);

}
