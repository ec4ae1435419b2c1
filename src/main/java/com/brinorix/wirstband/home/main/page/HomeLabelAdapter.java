/*
 * Shows a list of renderable labels in a RecyclerView, optionally framed by one header view and
 * one footer view. Every row uses the same empty container layout; at bind time the container is
 * cleared and filled with the header, the footer, or the view the label for that position renders.
 * getItemCount and getItemViewType work out the row layout from whether the header and footer
 * views are non-null, and both bind methods share that position-to-label mapping. Label rows can
 * be shown or collapsed as a group through setItemShow.
 */
package com.brinorix.wirstband.home.main.page;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.utils.log.LogUtil;
import com.brinorix.wirstband.widgets.labels.IRender;

import java.util.ArrayList;
import java.util.List;

public class HomeLabelAdapter<T extends IRender> extends RecyclerView.Adapter<HomeLabelAdapter.GoalLabelHolder>  {
    public static final int VIEW_ITEM_HEADER = 0;
    public static final int VIEW_ITEM_LIST = 1;
    public static final int VIEW_ITEM_FOOTER = 2;

    /**
     * Never null: the constructor keeps this empty list when given null, and setData changes its
     * contents rather than the reference.
     */
    private List<T> mLabels = new ArrayList<>();
    private Context mContext;
    private View mHeaderView;
    private View mFootView;
    private boolean isShowItem = false;

    public HomeLabelAdapter(Context context, List<T> goalLabels) {
        mContext = context;
        if (goalLabels != null) {
            // The caller's list is kept by reference, so a later setData clears and refills that
            // same list object.
            mLabels = goalLabels;
        }
    }

    public void setData(List<T> goalLabels) {
        if (goalLabels != null) {
            // Copied first because goalLabels may be the very list held in mLabels; without the
            // copy, clear() would empty the source before addAll and leave the adapter empty.
            List<T> labels = new ArrayList<>(goalLabels);
            mLabels.clear();
            mLabels.addAll(labels);
        } else {
            mLabels.clear();
        }
        notifyDataSetChanged();
    }
    /**
     * 控制列表中的标签项是否显示
     * @param isShow 是否显示
     */
    public void setItemShow(boolean isShow) {
        this.isShowItem = isShow;
        notifyDataSetChanged();
    }
    public boolean isItemShow() {
        return isShowItem;
    }
    @Override
    public GoalLabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.d("ViewHolder","onCreateViewHolder");
        // One layout serves every view type; the row's real content is swapped in on bind.
        GoalLabelHolder holder = new GoalLabelHolder(LayoutInflater.from(mContext).inflate(R.layout.view_empty_container, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(GoalLabelHolder holder, int position) {
        LogUtil.d("ViewHolder","onBindViewHolder:"+ holder.hashCode() +"---position:" + position);
        ViewGroup rootView = holder.itemView.findViewById(R.id.layout_root);
        // Holders are recycled, so the view added by the previous bind must be removed before a
        // new one is added.
        rootView.removeAllViews();
        int type = getItemViewType(position);
        View item;
        switch (type) {
            case VIEW_ITEM_HEADER:
                item = mHeaderView;
                // Header and footer ignore isShowItem; only label rows follow it.
                item.setVisibility(View.VISIBLE);
                break;
            case VIEW_ITEM_FOOTER:
                item = mFootView;
                item.setVisibility(View.VISIBLE);
                break;
            case VIEW_ITEM_LIST:
            default:
                // Position 0 reaches here only when there is no header, because a header claims
                // position 0 as VIEW_ITEM_HEADER, so index 0 is right.
                if (position == 0) {
                    item = mLabels.get(0).renderAsView();
                } else {
                   if (hasHeaderView()) {
                       // With a header, label indexes shift by one: position 3 shows
                       // mLabels.get(2).
                       item = mLabels.get(position - 1).renderAsView() ;
                    } else {
                       item = mLabels.get(position).renderAsView();
                    }
                }
                // GONE rather than INVISIBLE, so hidden labels take no space in the list.
                item.setVisibility(isShowItem ? View.VISIBLE : View.GONE);
                break;
        }
        rootView.addView(item);
    }
    /**
     * 只绑定标签项，头部和底部不添加视图
     * @param holder 列表项
     * @param position 位置
     */
    public void onBindViewHolderShot(RecyclerView.ViewHolder holder, int position) {
        LogUtil.d("ViewHolder","onBindViewHolder:"+ holder.hashCode() +"---position:" + position);
        ViewGroup rootView = holder.itemView.findViewById(R.id.layout_root);
        rootView.removeAllViews();
        // Same position-to-label mapping as onBindViewHolder, but header and footer rows stay
        // empty and the label's visibility is not changed here.
        int type = getItemViewType(position);
        View item = null;
        switch (type) {
            case VIEW_ITEM_HEADER:
                break;
            case VIEW_ITEM_FOOTER:
                break;
            case VIEW_ITEM_LIST:
            default:
                if (position == 0) {
                    item = mLabels.get(0).renderAsView();
                } else {
                    if (hasHeaderView()) {
                        item = mLabels.get(position - 1).renderAsView() ;
                    } else {
                        item = mLabels.get(position).renderAsView();
                    }
                }
                break;
        }
        if (item != null) {
            rootView.addView(item);
        }
    }
    /**
     * Does not notify the adapter; the count and view types change only on the next refresh, such
     * as setData or setItemShow.
     */
    public void setHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
    }

    private boolean hasHeaderView() {
        return mHeaderView != null;
    }
    public void setFootView(View mFootView) {
        this.mFootView = mFootView;
    }

    private boolean hasFootView() {
        return mFootView != null;
    }

    @Override
    public int getItemCount() {
        // Example: 4 labels with a header and a footer give 6 rows, with the header at 0, labels
        // at 1 to 4 and the footer at 5.
        int count = 0;
        if (mLabels != null)
            count += mLabels.size();
        if (hasHeaderView())
            count++;
        if (hasFootView())
            count++;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so with no labels plus a header and a footer, position 0 is
        // the header and position 1 the footer.
        if (position == 0 && hasHeaderView())
            return VIEW_ITEM_HEADER;
        else {
            if (position == (getItemCount() - 1) && hasFootView())
                return VIEW_ITEM_FOOTER;
        }
        return VIEW_ITEM_LIST;
    }

    public static class GoalLabelHolder extends RecyclerView.ViewHolder {
        public GoalLabelHolder(View view) {
            super(view);
        }
    }

}
