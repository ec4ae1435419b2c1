/*
 * Base list adapter that keeps a raw List as its data and builds each row from one layout
 * resource. getView passes the recycled convertView and the layout ID to ViewHolder.get, then
 * hands the holder to the subclass's onGetView for binding, and returns the holder's content view.
 * Subclasses can call setOnItemClickListener on any row view to forward taps to the adapter's
 * ItemClickListener with that row's position.
 */
package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class AbstractAdapter extends BaseAdapter {

    private int mLayoutID;

    protected List mList;
    protected Context mContext;
    protected ItemClickListener mItemClickListener;

    public AbstractAdapter(Context context, int layoutID, List list) {
        mLayoutID = layoutID;
        mList = list;
        mContext = context;
    }

    /**
     * Replaces the list reference without copying it, then refreshes attached views, so later
     * changes to the caller's list show up here as well.
     */
    public void updateData(List list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Skips a null list and items already present by equals. Unlike updateData it does not call
     * notifyDataSetChanged, so callers must refresh the view themselves.
     */
    public void addItem(Object item){
        if(mList!=null && !mList.contains(item)){
            mList.add(item);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
        return mList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = getViewHolder(position, convertView, parent);
        onGetView(position, viewHolder);
        return viewHolder.getContentView();
    }

    public void setOnItemClickListener(View v, final int position) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after rows were bound still
                // receives taps, and with none set the tap is ignored.
                if (mItemClickListener != null) {
                    mItemClickListener.onViewClick(v, position);
                }
            }
        });
    }

    private ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return com.brinorix.wirstband.widgets.ViewHolder.get(mContext, convertView, parent, mLayoutID, position);
    }

    protected abstract void onGetView(int position, ViewHolder helper);

    public interface ItemClickListener {

        public void onViewClick(View view, int position);
    }
}
