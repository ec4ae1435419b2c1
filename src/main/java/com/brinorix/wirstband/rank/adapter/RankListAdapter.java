/*
 * Feeds a ListView with ranking rows. updateData swaps in a new list and triggers a redraw.
 * getView reuses recycled row views by keeping each row's data binding in a view tag, then fills
 * place, picture, name and steps from the RankFriend at that position.
 */
package com.brinorix.wirstband.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.databinding.ItemRankFriendBinding;
import com.brinorix.wirstband.rank.beans.RankFriend;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a friend or world ranking: place, picture, name and steps of the period.
 */
public class RankListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Starts empty so getCount returns 0 before the first updateData.
     */
    private List<RankFriend> mList = new ArrayList<>();

    public RankListAdapter(Context context) {
        mContext = context;
    }

    public void updateData(List<RankFriend> list) {
        // The caller's list is kept by reference, and it must not be null because getCount calls
        // size on it.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public RankFriend getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than users.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemRankFriendBinding binding;
        if (convertView == null) {
            binding = ItemRankFriendBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            // The id resource friend_rank_number serves only as the tag key, and getTag with the
            // same key returns the binding of a recycled row.
            convertView.setTag(R.id.friend_rank_number, binding);
        } else {
            binding = (ItemRankFriendBinding) convertView.getTag(R.id.friend_rank_number);
        }
        RankFriend friend = mList.get(position);
        binding.friendRankNumber.setText(String.valueOf(friend.getRanking()));
        binding.friIvPhoto.setImageURI(friend.getHeadPicFullUrl());
        binding.friName.setText(friend.getNickname());
        // The step count and the unit text are joined with no space, so 8500 steps shows as "8500"
        // followed directly by the unit.
        binding.friValue.setText(friend.getSteps() + mContext.getString(R.string.unit_step_count));
        return convertView;
    }
}
