/*
 * Base for the home tabs: it inflates a pull-to-refresh layout around a RecyclerView fed by
 * HomeLabelAdapter, with a header and footer that each subclass builds. Subclasses push rows
 * through updateListView and end a refresh through stopRefresh, and they must handle onRefresh
 * themselves. Helpers turn timestamps into "today"/date labels and "synced N minutes/hours/days
 * ago" text, and reach sibling tabs through the parent HomeFragment. For sharing, savePicAndShare
 * checks storage permission, renders every row into one bitmap with shotRecyclerView, writes it as
 * a PNG and opens a share chooser. The header and footer views kept in onCreateView are reused by
 * that rendering, so sharing only works after the view is created.
 */
package com.brinorix.wirstband.home.main.page;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.util.LruCache;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseFragment;
import com.brinorix.wirstband.databinding.FragmentHomeBaseBinding;
import com.brinorix.wirstband.home.main.interfaces.IHomePage;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.utils.ToastUtil;
import com.brinorix.wirstband.widgets.labels.IRender;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class HomeBaseFragment extends BaseFragment implements OnRefreshListener,IHomePage {

    private FragmentHomeBaseBinding mBinding;
    private HomeLabelAdapter mAdapter;
    /**
     * Kept so shotRecyclerView can draw the first and last positions from these views rather than
     * from adapter-created holders; either may be null if the subclass returns none.
     */
    private View mHearderView;
    private View mFootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_base, container, false);
        mBinding.smartRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is enabled, so onRefresh is the only gesture callback this layout
        // delivers.
        mBinding.smartRefreshLayout.setEnableLoadmore(false);
        // Starts with null data; rows arrive later through updateListView.
        mAdapter = new HomeLabelAdapter<IRender>(getActivity(), null);

        // The header and footer come from the subclass and are set on the adapter before it is
        // attached to the list.
        mHearderView = onCreateHeaderView(inflater, container, savedInstanceState);
        mAdapter.setHeaderView(mHearderView);
        mFootView = onCreateFootView(inflater, container, savedInstanceState);
        mAdapter.setFootView(mFootView);
        mBinding.lvLabel.setAdapter(mAdapter);
        mBinding.lvLabel.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With a cache size of zero, rows scrolled off screen go straight to the shared recycled
        // pool instead of the per-position cache.
        mBinding.lvLabel.setItemViewCacheSize(0);
        // Runs while still inside onCreateView, so getView() is still null here and subclasses
        // must use the inflated views directly.
        showGuideView();
        return mBinding.getRoot();
    }

    public abstract void showGuideView();

    public abstract View onCreateHeaderView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract View onCreateFootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void stopRefresh() {
        // Ends the pull-to-refresh animation that the refresh gesture started.
        mBinding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(_mActivity, msg);
    }

    protected <T extends IRender> void updateListView(List<T> data) {
        // Replaces the adapter's rows; any list of IRender items is accepted.
        mAdapter.setData(data);
    }


    protected void setItemShow(boolean show) {
        // The adapter exists only after onCreateView; an earlier call is ignored.
        if (mAdapter != null)
            mAdapter.setItemShow(show);
    }

    protected boolean isItemShow() {
        // Reports false until the view and adapter have been created.
        return mAdapter != null ? mAdapter.isItemShow() : false;
    }

    @Override
    public void showDialog(String msg) {
        showLoadDialogView(msg);
    }

    @Override
    public void hideDialog() {
        hideLoadDialogView();
    }


    protected String formatDate(String dateStr) {
        // Input must be "yyyy-MM-dd HH:mm:ss"; only the date part survives in the output.
        Date date = TimeUtil.parseTime(dateStr, "yyyy-MM-dd HH:mm:ss");
        String sportTime;
        // The result is either the localized today label or "yyyy-MM-dd", the two forms
        // getCalendarDate accepts back.
        if (TimeUtil.isToday(date))
            sportTime = getResources().getString(R.string.yf_home_today);
        else
            sportTime = TimeUtil.formatDate(date, "yyyy-MM-dd");
        return sportTime;
    }

    protected String getSyncTime(long lastSyncTime) {
        long curSyncTime = System.currentTimeMillis();
        long intervalTime = curSyncTime - lastSyncTime;
        String timeStr = "";
        // Integer division truncates: 90 minutes is 5,400,000 ms, which fails the first test and
        // gives 5400000/1000/60/60 = 1 hour. 30 seconds gives 0 minutes. An interval of zero or
        // less matches no branch and returns the prefix with no number.
        if (intervalTime > 0 && intervalTime < 60 * 60 * 1000) {
            timeStr = (int) (intervalTime / 1000 / 60) + getString(R.string.yf_minute);
        } else if (intervalTime >= 60 * 60 * 1000 && intervalTime < 24 * 60 * 60 * 1000) {
            timeStr = (int) (intervalTime / 1000 / 60 / 60) + getString(R.string.yf_hour);
        } else if (intervalTime >= 24 * 60 * 60 * 1000) {
            timeStr = (int) (intervalTime / 1000 / 60 / 60 / 24) + getString(R.string.yf_day);
        }
        return getString(R.string.yf_home_sync_day) + timeStr;
    }

    protected long getCalendarDate(String title) {
        Calendar calendar;
        long timeInMillis;
        // Reverses formatDate: an empty title or the today label means the current moment, and any
        // other title is parsed as "yyyy-MM-dd" at its start of day.
        if (TextUtils.isEmpty(title) || getResources().getString(R.string.yf_home_today).equals(title)) {
            calendar = Calendar.getInstance();
            timeInMillis = calendar.getTimeInMillis();
        } else {
            calendar = TimeUtil.getCalendar(title, "yyyy-MM-dd");
            timeInMillis = calendar.getTimeInMillis();
        }
        return timeInMillis;
    }



    protected void gotoHomeFragment(int page){
        // Null when this fragment is not nested; a parent of any other type makes the cast throw.
        // Page bounds are checked by gotoAppointedFragment.
        HomeFragment homeFragment = (HomeFragment) getParentFragment();
        if(homeFragment != null){
            homeFragment.gotoAppointedFragment(page);
        }
    }




    /**
     * Renders every adapter row, including rows off screen, into one tall bitmap. Position 0 is
     * drawn from the header view and the last position from the footer view, where the tab has
     * one. Rows in between are created and bound off screen. Returns null when the list has no
     * adapter.
     */
    public Bitmap shotRecyclerView(RecyclerView view) {
        RecyclerView.Adapter adapter = view.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            int size = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            int iHeight = 0;
            // maxMemory is in bytes, so this is kilobytes; one eighth of it becomes the cache
            // limit.
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            final int cacheSize = maxMemory / 8;
            // Row bitmaps are keyed by their position as a string; the drawing loop skips any
            // position missing from the cache.
            LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);
            for (int i = 0; i < size; i++) {
                Bitmap drawingCache = null;
                if (i == 0) {
                    // With no header, position 0 produces no bitmap and adds no height.
                    if (mHearderView != null) {
                        // Width is forced to the list's width and height is left unspecified, so
                        // each row takes its natural height as it would on screen.
                        mHearderView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        mHearderView.layout(0, 0, mHearderView.getMeasuredWidth(),mHearderView.getMeasuredHeight() );
                        // Dropping the old cache before building makes the bitmap reflect the
                        // layout just done.
                        mHearderView.destroyDrawingCache();
                        mHearderView.buildDrawingCache();
                        drawingCache =mHearderView.getDrawingCache();
                        height+= mHearderView.getMeasuredHeight();
                    }
                } else if (i == size-1 && mFootView != null) {
                    if (mFootView != null) {
                        mFootView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        mFootView.layout(0, 0, mFootView.getMeasuredWidth(), mFootView.getMeasuredHeight());
                        mFootView.destroyDrawingCache();
                        mFootView.buildDrawingCache();
                        drawingCache = mFootView.getDrawingCache();
                        height+= mFootView.getMeasuredHeight();
                    }
                } else {
                    // Holders made here are never attached to the list, so rows outside the
                    // viewport can be rendered too.
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                    ((HomeLabelAdapter) adapter).onBindViewHolderShot(holder, i);
                    holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                    holder.itemView.destroyDrawingCache();
                    holder.itemView.buildDrawingCache();
                    drawingCache = holder.itemView.getDrawingCache();
                    height+= holder.itemView.getMeasuredHeight();
                }

                // A null drawing cache, for example from a view with zero size, is not stored, so
                // that row is left out of the image.
                if (drawingCache != null) {
                    bitmaCache.put(String.valueOf(i), drawingCache);
                }
            }
            // Height is the sum of every measured row. For example, a 200 px header and two 150 px
            // rows give a 500 px image.
            bigBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);

            // Only a plain color background is copied; any other background leaves the canvas
            // transparent.
            Drawable lBackground = view.getBackground();
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }

            // Rows are stacked top to bottom by the running offset: with the example above they
            // land at 0, 200 and 350.
            for (int i = 0; i < size; i++) {
                Bitmap bitmap = bitmaCache.get(String.valueOf(i));
                if (bitmap == null)
                    continue;
                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                iHeight += bitmap.getHeight();
                // Each row bitmap is recycled only after it has been drawn onto the big canvas.
                bitmap.recycle();
            }
        }
        return bigBitmap;
    }



    public void savePicAndShare() {
        // True means the permission was missing and has just been requested; in that case nothing
        // is saved or shared on this call.
        boolean noStoragePermission = setPermissions();
        if (!noStoragePermission) {
            showLoadDialogView(_mActivity.getResources().getString(R.string.yf_wait_ing), true, false);
            String path = Environment.getExternalStorageDirectory() + "/joroto/share";
            File filePath = new File(path);
            // mkdirs also creates any missing parent directories.
            if (!filePath.exists())
                filePath.mkdirs();
            // The name comes from the current time, so earlier screenshots are not overwritten.
            String fileName = System.currentTimeMillis() + ".png";
            File file = new File(path, fileName);
            Bitmap bitmap = shotRecyclerView(mBinding.lvLabel);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } finally {
                    // The stream is closed even if compress or flush throws; a failure in close is
                    // caught below like any other IOException.
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // On any write failure the user sees a failure message, the dialog is hidden and
                // no chooser opens.
                showMessage(getString(R.string.yf_home_operation_fail));
                hideLoadDialogView();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                showMessage(getString(R.string.yf_home_operation_fail));
                hideLoadDialogView();
                return;
            }
            if (Build.VERSION.SDK_INT >= 24) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match a FileProvider declared in the app manifest, or
                // getUriForFile throws.
                Uri contentUri = FileProvider.getUriForFile(_mActivity.getApplicationContext(), "com.yf.smart.joroto.provider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                intent.setType("image/*");
                startActivity(Intent.createChooser(intent, getActivity().getString(R.string.share)));
            } else {
                // Below API 24 a plain file URI is accepted.
                Uri imageUri = Uri.fromFile(file);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.setType("image/png");
                startActivity(Intent.createChooser(intent, getActivity().getString(R.string.share)));
            }
            // The dialog is hidden as soon as the chooser starts, not when sharing ends.
            hideLoadDialogView();
        }
    }

    /**
     * Returns true when storage write permission is missing and a request was issued; the name
     * reads the other way round.
     */
    private boolean setPermissions() {
        boolean noStoragePermission = false;
        // Below Android M, permissions are granted at install, so the result is always false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int REQUEST_CODE_CONTACT = 101;
            String[] permissions = {   // 读写内存权限
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            //验证是否许可权限
            for (String str : permissions) {
                // The first missing permission triggers a request for the whole array, and the
                // loop stops.
                if (getActivity().checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    noStoragePermission = true;
                    ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_CODE_CONTACT);
                    break;
                }
            }
        }
        return noStoragePermission;
    }


}
