/*
 * Presents the user's message list. loadMessageList fetches messages through the use-case handler,
 * keeps the server list plus a separate copy, and hands the list to the page. agreeUserRequest and
 * ignoreUserRequest each pick a message from that copy by index and run an accept or delete task.
 * On a positive answer they remove the message and tell the page which row went away. init must
 * run before any action because it builds the three tasks, and setPage must supply the page that
 * every callback drives.
 */
package com.brinorix.wirstband.mine.messagelist;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.mine.beans.Message;
import com.brinorix.wirstband.mine.beans.MessageResponse;
import com.brinorix.wirstband.mine.domain.usecase.AgreeUserInviteTask;
import com.brinorix.wirstband.mine.domain.usecase.DeleteMessageTask;
import com.brinorix.wirstband.mine.domain.usecase.FetchMessageTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/presenter/message_list")
public class MessageListPresenter implements IMessageListPresenter{

    private Context mContext;
    private MessageListActicity mPage;

    private FetchMessageTask mFetchMessageTask;
    private AgreeUserInviteTask mAgreeUserInviteTask;
    private DeleteMessageTask mDeleteMessageTask;
    /**
     * The list from the last successful fetch; this is the object passed to the page.
     */
    private List<Message> messageList;
    /**
     * Copy of messageList that shrinks as requests are handled; the index given to
     * agreeUserRequest or ignoreUserRequest is looked up here.
     */
    private List<Message> shownMessages;
    @Override
    public void loadMessageList() {
        mPage.showLoadingDialog();
        UseCaseHandler.getInstance().execute(mFetchMessageTask,
                new FetchMessageTask.RequestValues(),
                new UseCase.UseCaseCallback<FetchMessageTask.ResponseValue>() {
                    @Override
                    public void onSuccess(FetchMessageTask.ResponseValue response) {
                        if(response != null){
                            MessageResponse messageResponse = response.getMessageResponse();
                            messageList = messageResponse.getResult();
                            if(messageList != null){
                                // Copying lets removals change what the presenter tracks without
                                // altering the list object the page was given.
                                shownMessages = new ArrayList<Message>(messageList);
                                mPage.updateMessageList(messageList);
                                // An empty but non-null result still updates the page, then adds
                                // the empty-list notice.
                                if (messageList.isEmpty()) mPage.showMessage(mContext.getString(R.string.yf_message_null));
                            }
                            mPage.hideLoadingDialog();
                        }

                    }
                    @Override
                    public void onError() {
                        mPage.hideLoadingDialog();

                    }
                });
    }

    @Override
    public void agreeUserRequest(String phone, final int index) {
        // The message is taken before the async call so removal later finds it by equality, not by
        // an index that may have shifted. This needs a prior successful load, and an index outside
        // shownMessages throws.
        final Message message = shownMessages.get(index);
        UseCaseHandler.getInstance().execute(mAgreeUserInviteTask,
                new AgreeUserInviteTask.RequestValues(phone),
                new UseCase.UseCaseCallback<AgreeUserInviteTask.ResponseValue>() {
                    @Override
                    public void onSuccess(AgreeUserInviteTask.ResponseValue response) {
                        if(response.getAgree()){
                            removeMessage(message);
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    public void ignoreUserRequest(int requestType, int friendId, final int index) {
        final Message message = shownMessages.get(index);
        UseCaseHandler.getInstance().execute(mDeleteMessageTask,
                new DeleteMessageTask.RequestValues(friendId, requestType),
                new UseCase.UseCaseCallback<DeleteMessageTask.ResponseValue>() {
                    @Override
                    public void onSuccess(DeleteMessageTask.ResponseValue response) {
                        if(response.getAgree()){
                            removeMessage(message);
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Re-finds the message's current position. With shownMessages [A, B, C] and B captured at
     * index 1, if A was removed first, indexOf returns 0, so row 0 is removed and reported. A
     * message already gone gives -1 and nothing changes.
     */
    private void removeMessage(Message message) {
        int current = shownMessages.indexOf(message);
        if (current >= 0) {
            shownMessages.remove(current);
            mPage.updateMessageList(current);
        }
    }

    @Override
    public void setPage(MessageListActicity page) {
        mPage = page;
    }

    @Override
    public void init(Context context) {
        mContext = context;
        ARouter.getInstance().inject(this);
        mFetchMessageTask = TaskFactory.getFetchMessageTask();
        mAgreeUserInviteTask = TaskFactory.getAgreeUserInviteTask();
        mDeleteMessageTask = TaskFactory.getDeleteMessageTask();

    }
}
