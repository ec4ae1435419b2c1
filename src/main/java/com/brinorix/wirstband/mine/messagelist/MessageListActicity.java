/*
 * The messages live in mMessages, which an inner adapter shows one line each. The presenter fills
 * the list through updateMessageList(List). After a swipe action it drops one row through
 * updateMessageList(int), using the position handed to it. The empty view is updated from
 * mMessages after every change.
 */
package com.brinorix.wirstband.mine.messagelist;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityMessageListBinding;
import com.brinorix.wirstband.mine.beans.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend requests and other messages. Swiping a row offers "agree" (accepts the sender's request)
 * and "ignore" (deletes the message); the presenter removes the row once the server accepts.
 */
@Route(path = "/ui/personal/message_list")
public class MessageListActicity extends BaseActicity implements IMessageListPage {

    /**
     * These match the order the items are added in the menu creator: agree first, ignore second.
     */
    static final int MENU_AGREE = 0;
    static final int MENU_IGNORE = 1;

    @Autowired
    protected IMessageListPresenter presenter;

    private ActivityMessageListBinding mBinding;
    /**
     * The adapter reads this list directly, and only the two updateMessageList methods change it,
     * each followed by notifyDataSetChanged.
     */
    private final List<Message> mMessages = new ArrayList<>();
    private final MessageAdapter mAdapter = new MessageAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_message_list);
        mBinding.setMessageListActivity(this);
        // The page is registered before loadMessageList, so the loaded list has somewhere to go.
        presenter.setPage(this);
        mBinding.title.atTvTitle.setText(R.string.mine_messages);
        mBinding.title.atBtnRight.setVisibility(View.GONE);
        mBinding.title.atBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.lvMessage.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Each row's swipe menu gets two items, and their order fixes the indexes
                // onMenuItemClick receives.
                menu.addMenuItem(menuItem(menu, getString(R.string.agree), Color.rgb(0x4C, 0xAF, 0x50)));
                menu.addMenuItem(menuItem(menu, getString(R.string.ignore), Color.rgb(0xE5, 0x39, 0x35)));
            }
        });
        mBinding.lvMessage.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes mMessages, the same list the adapter shows, so the clicked row
                // and the message agree.
                Message message = mMessages.get(position);
                if (index == MENU_AGREE) {
                    // Agree sends the inviter's id and ignore sends the type and id; both send the
                    // position, so the presenter can later say which row to drop.
                    presenter.agreeUserRequest(message.getInviterId(), position);
                } else if (index == MENU_IGNORE) {
                    presenter.ignoreUserRequest(message.getMsgType(), message.getId(), position);
                }
                // Returning false lets the swipe menu close after a click.
                return false;
            }
        });
        mBinding.lvMessage.setAdapter(mAdapter);
        // The list starts empty, so the empty view shows until the first load arrives.
        showEmpty();
        presenter.loadMessageList();
    }

    private SwipeMenuItem menuItem(SwipeMenu menu, String title, int color) {
        SwipeMenuItem item = new SwipeMenuItem(menu.getContext());
        item.setTitle(title);
        item.setTitleColor(Color.WHITE);
        item.setBackground(new ColorDrawable(color));
        // 80 dp in pixels; at density 2.0 each button is 160 px wide.
        item.setWidth((int) (80 * getResources().getDisplayMetrics().density));
        return item;
    }

    private void showEmpty() {
        mBinding.layoutListEmpty.setVisibility(mMessages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateMessageList(List<Message> messageList) {
        // A load replaces the whole list, so a position given out before the reload may point to a
        // different row afterwards.
        mMessages.clear();
        mMessages.addAll(messageList);
        mAdapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public void updateMessageList(int delete) {
        // A position outside the current list is ignored, so a removal after the list has shrunk
        // does nothing.
        if (delete >= 0 && delete < mMessages.size()) {
            mMessages.remove(delete);
            mAdapter.notifyDataSetChanged();
            showEmpty();
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoadDialogView(getString(R.string.yf_wait_ing));
    }

    @Override
    public void hideLoadingDialog() {
        hideLoadDialogView();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * One line per message: who sent the request.
     */
    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public Message getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The server's message id serves as the row id.
            return mMessages.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled view. simple_list_item_1's root is a TextView, so the cast holds
            // for both branches.
            TextView view = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
            // A message without an inviter id shows an empty line.
            view.setText(mMessages.get(position).getInviterId());
            return view;
        }
    }
}
