package cn.drabevex.easyandroid.view.recyclerview.baseadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.drabevex.easyandroid.util.system.ActivityUtils;
import cn.drabevex.easyandroid.view.loadinglayout.LoadingLayout;
import cn.drabevex.easyandroid.view.swiperefreshlayout.RefreshLayout;

/**
 * Adapter of one item layout; {@link #convert} binds an item to its row.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected final Context mContext;
    protected final int mLayoutId;
    protected final List<T> mDatas = new ArrayList<>();

    public CommonAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Shows one page of items: page 0 replaces the list, a later page adds to it. Refreshing stops;
     * an empty list shows emptyText, and tapping it calls retryClick. pageCount is the number of
     * pages the list has in all; these lists load whole, so it is not read.
     */
    public void setPageItems(Activity activity, LoadingLayout loadingLayout, RefreshLayout refreshLayout, RecyclerView recyclerView,
                             int page, String emptyText, List<T> items, int pageCount, View.OnClickListener retryClick) {
        if (ActivityUtils.isDestroyed(activity)) {
            return;
        }
        refreshLayout.setRefreshing(false);
        if (page == 0) {
            mDatas.clear();
        }
        if (items != null) {
            mDatas.addAll(items);
        }
        notifyDataSetChanged();
        if (mDatas.isEmpty()) {
            loadingLayout.showEmpty(emptyText, retryClick);
        } else {
            loadingLayout.showContent();
        }
    }
}
