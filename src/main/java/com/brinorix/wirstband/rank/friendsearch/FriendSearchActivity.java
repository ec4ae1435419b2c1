/*
 * Searches users by the text typed in the box and lists the matches. The search button and any
 * keyboard editor action both call search. search trims the text and passes it to a presenter that
 * ARouter supplies in onCreate. The presenter answers through the IFriendSearchPage methods:
 * showFriendList swaps the list the inner adapter reads, while the other methods show or hide a
 * loading dialog or a toast. Tapping a row opens UserProfileActivity for that user with the
 * stranger relation.
 */
package com.brinorix.wirstband.rank.friendsearch;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityFriendSearchBinding;
import com.brinorix.wirstband.databinding.ItemFriendSearchBinding;
import com.brinorix.wirstband.rank.beans.RankFriend;
import com.brinorix.wirstband.rank.userprofile.UserProfileActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds users by account: the matches are listed, and a tap opens the profile to add the user.
 */
@Route(path = "/ui/friend_search")
public class FriendSearchActivity extends BaseActicity implements IFriendSearchPage {

    private ActivityFriendSearchBinding mBinding;
    private IFriendSearchPresenter mPresenter;
    /**
     * showFriendList replaces this list without copying it. The adapter reads this field on every
     * call, so it always sees the latest list.
     */
    private List<RankFriend> mFriends = new ArrayList<>();
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mFriends.size();
        }

        @Override
        public RankFriend getItem(int position) {
            return mFriends.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemFriendSearchBinding row;
            if (convertView == null) {
                row = ItemFriendSearchBinding.inflate(LayoutInflater.from(FriendSearchActivity.this), parent, false);
                convertView = row.getRoot();
                // The binding is stored under the sfi_tv_name id as its tag key, so recycled rows
                // skip inflation.
                convertView.setTag(R.id.sfi_tv_name, row);
            } else {
                row = (ItemFriendSearchBinding) convertView.getTag(R.id.sfi_tv_name);
            }
            row.sfiIvPhoto.setImageURI(mFriends.get(position).getHeadPicFullUrl());
            row.sfiTvName.setText(mFriends.get(position).getNickname());
            return convertView;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_friend_search);
        mBinding.setFriendSearchActivity(this);
        mBinding.includeTitle.atTvTitle.setText(R.string.friend_search_title);
        mBinding.includeTitle.atBtnRight.setVisibility(View.GONE);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> finish());
        mBinding.btnSearch.setOnClickListener(v -> search());
        // Any editor action, whatever its actionId or key event, runs search. Returning true marks
        // the action as handled.
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        mBinding.lvFriend.setAdapter(mAdapter);
        // position indexes mFriends directly, which matches because no header views are added to
        // lvFriend here.
        mBinding.lvFriend.setOnItemClickListener((parent, view, position, id) ->
                UserProfileActivity.open(this, mFriends.get(position).getUserId(), UserProfileActivity.RELATION_STRANGER));

        // The presenter is looked up by interface through ARouter's service navigation. setPage
        // gives it this page so it can call back.
        mPresenter = ARouter.getInstance().navigation(IFriendSearchPresenter.class);
        mPresenter.setPage(this);
    }

    private void search() {
        String condition = mBinding.etSearch.getText().toString().trim();
        // Empty or whitespace-only input never reaches the presenter.
        if (!condition.isEmpty()) {
            mPresenter.searchFriend(condition);
        }
    }

    @Override
    public void showFriendList(List<RankFriend> result) {
        // result must not be null, because the adapter's getCount calls size on it. An empty list
        // shows no rows.
        mFriends = result;
        mAdapter.notifyDataSetChanged();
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
}
