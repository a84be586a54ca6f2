/*
 * Drives a grid of camera tiles showing one, four or nine slots, where each slot is a video
 * player, an offline cover or an add placeholder for a null list entry. onBindViewHolder sizes
 * each tile for the display mode and either shows the offline cover or hands the camera to
 * bindPlayer, which wires selection, error restart and playback callbacks. Tapping a tile moves
 * the check flag across the shared camera list and sets currentPosition and currentPlayer, which
 * the public controls for fullscreen, sound and screenshots then use.
 */
package com.belriria.retail.ui.video.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.callbacks.NoOpLogger;

import com.belriria.retail.R;
import com.belriria.retail.manager.SharedObjectHolder;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import com.belriria.retail.ui.initiate.NewInspectionActivity;
import com.belriria.retail.ui.initiate.NewTaskReformActivity;
import com.belriria.retail.ui.video.MultiVideoPlayer;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DensityUtil;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.video.PlaybackController;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailAdapter extends RecyclerView.Adapter<VideoDetailAdapter.ItemViewHolder>
{

    public static final String TAG = VideoDetailAdapter.class.getSimpleName();
    private Context context;
    private List<ShopCamera> cameras;
    /**
     * Holds the literal string "null" rather than a null reference whenever no key is recorded;
     * logEvent stores the bound player's key here and logExtra resets it.
     */
    private String playKey = "null";
    /**
     * Index of the last tapped tile, starting at 0; screenshots and fullscreen read the camera at
     * this index.
     */
    private int currentPosition;
    /**
     * Player of the selected online tile; tapping an offline tile sets it to null, so fullscreen
     * then shows the offline toast.
     */
    private MultiVideoPlayer currentPlayer;
    /**
     * Volume icon tag captured by saveCurrentTag and handed to applySoundState each time a player
     * calls logVerbose.
     */
    private Object savedTag;
    public static final int MODE_ONE = 1;
    public static final int MODE_FOUR = 2;
    public static final int MODE_NINE = 3;
    /**
     * Picks both the item count (1, 4 or 9) and the tile height (270, 133 or 88 dp); any other
     * value falls back to the single-tile count and height.
     */
    private int displayMode = MODE_ONE;
    private int itemMargin;
    private ItemActionListener itemActionListener;
    //存放离线列表
    private List<RelativeLayout> offlineLayouts = new ArrayList<>();
    /**
     * When true, cameras whose getOnline() is 0 show the cover image instead of a player, and
     * bound players receive this value through setLiveing.
     */
    private boolean showOfflineCover = true;


    public interface ItemActionListener
    {
        void onItemChanged(int index);

        void onAddClick(int position);

        void onRefresh();
    }

    public VideoDetailAdapter(Context context, List<ShopCamera> cameras)
    {
        this.context = context;
        this.cameras = cameras;
        offlineLayouts.clear();
        // One dp converted to pixels, used as the margin on every side of a tile in the four and
        // nine modes.
        itemMargin = DensityUtil.dip2px(context, 1);
    }

    public static File saveBitmapToGallery(Context context, Bitmap bitmap) throws Exception
    {
        return saveBitmapToFile(context, bitmap, true);
    }

    //bitmap图片存放文件方法
    public static File saveBitmapToFile(Context context, Bitmap bitmap, boolean isDownload) throws Exception
    {
        // A null bitmap writes nothing and returns null.
        if (bitmap != null) {
            String storePath = context.getFilesDir().getPath() + File.separator + "cue_img";
            File appDir = new File(storePath);
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // Files go into a cue_img folder under the app's private files directory, named by the
            // current time in milliseconds with a .jpeg suffix.
            String fileName = System.currentTimeMillis() + ".jpeg";
            File file = new File(appDir, fileName);
            try {
                /*添加JPEG图片到指定路径*/
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);               //向缓冲区之中压缩图片
                    fos.flush();
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Write failures are logged and rethrown, so callers learn that no usable file
                // exists.
                throw e;
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
            /*图片被添加到相册*/
            if (isDownload) {
                try {
                    // Publishing to the gallery is best effort: a FileNotFoundException here is
                    // only logged, and the scan broadcast below is still sent.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                //通知图片更新相册
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            }
            return file;
        } else {
            return null;
        }
    }


    //显示截图弹窗
    private void showScreenshotDialog(final Bitmap bitmap, final ShopCamera camera) throws Exception
    {
        // The rectification option is shown only when the permission model exists and both of its
        // flags are present and equal 0 (View.VISIBLE); every other case uses 8 (View.GONE).
        SpecialPowerModel modal = PreferenceHelperImpl.getPreferenceHelperImpl().getSpecialPowerModel();
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_video_rectification, null);
        ImageView imageView = rootView.findViewById(R.id.iv_dialog_img);
        LinearLayout createLinear = rootView.findViewById(R.id.create_linear);
        if (modal != null) {
            Integer cueretail_shopinspect_show = modal.getCueretail_shopinspect_show();
            Integer cueretail_shopinspect_createrect = modal.getCueretail_shopinspect_createrect();
            if (cueretail_shopinspect_show != null && cueretail_shopinspect_show == 0 && cueretail_shopinspect_createrect != null && cueretail_shopinspect_createrect == 0) {
                ViewUtils.setVisibility(0, createLinear);
            } else {
                ViewUtils.setVisibility(8, createLinear);
            }
        } else {
            ViewUtils.setVisibility(8, createLinear);
        }
        GlideUtils.loadRoundedImage(context, bitmap, 12, imageView);
        AlertDialog dialog = DialogUtils.getCenterDialog(context, rootView);
        rootView.findViewById(R.id.iv_img_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                DialogUtils.closeDialog(dialog);
            }
        });
        rootView.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try {
                    // The dialog closes even when saving fails; the failure is only logged and the
                    // success toast is skipped.
                    saveBitmapToGallery(context, bitmap);
                    ToastUtils.showToast(context.getString(R.string.save_to_album));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogUtils.closeDialog(dialog);
            }
        });
        rootView.findViewById(R.id.tv_create_inspection_text).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Bundle bundle = new Bundle();
                bundle.putString("shopId", camera.getShopId());
                bundle.putString("shopName", camera.getShopName());
                NewInspectionActivity.start(context, bundle);
                DialogUtils.closeDialog(dialog);
            }
        });
        createLinear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try {
                    // Saves to private storage without publishing to the gallery, then passes the
                    // file path to the rectification screen inside a serialized model.
                    File imgFile = saveBitmapToFile(context, bitmap, false);
                    RectificationListItemModel model = new RectificationListItemModel();
                    model.setImgUrl(imgFile.getAbsolutePath());
                    model.setShopId(camera.getShopId());
                    model.setShopName(camera.getShopName());
                    model.setCameraId(camera.getCameraId());
                    model.setCameraNo(camera.getShopName());
                    model.setSource(0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", model);
                    NewTaskReformActivity.start(context, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogUtils.closeDialog(dialog);
            }
        });
        // The context is cast to Activity here, so this adapter must be built with an Activity
        // context for any screenshot dialog to open.
        DialogUtils.showDialog((Activity) context, dialog);
    }

    private void onPlayerClicked(MultiVideoPlayer player)
    {
        // Uses the camera at currentPosition, not one derived from the player argument, so the
        // selection state decides which capture path runs.
        ShopCamera camera = getCameras().get(currentPosition);
        if (camera == null) return;
        // An offline camera is captured from its cover layout only while covers are shown; with
        // covers hidden, offline cameras go through the player like online ones.
        if (camera.getOnline() == 0) {
            if (showOfflineCover) {
                captureOfflineScreenshot(camera);
            } else {
                captureScreenshot(player, camera);
            }
        } else {
            captureScreenshot(player, camera);
        }
    }

    /**
     * 截屏
     */
    private void captureScreenshot(MultiVideoPlayer player, ShopCamera camera)
    {
        GSYRenderView proxy = player.getRenderProxy();
        // When the render proxy reports a positive width and height, the frame is taken asynchronously
        // from the player. Otherwise the player view is drawn into a bitmap.
        if (proxy != null && proxy.getWidth() > 0 && proxy.getHeight() > 0) {
            player.taskShotPic(bitmap -> onScreenshotTaken(camera, player, bitmap), false);
        } else {
            try {
                Bitmap bitmap = drawViewToBitmap(currentPlayer);
                showScreenshotDialog(bitmap, camera);
            } catch (Exception e) {
                ToastUtils.showToast(context.getString(R.string.screenshot_fail_text));
            }
        }
    }

    /**
     * 通过 View 的绘图缓存生成截图
     *
     * @param view 要截取的 View
     * @return 截取的图片，没有绘图缓存时为 null
     */
    private Bitmap drawViewToBitmap(View view)
    {
        Bitmap bitmap = null;
        // A copy is taken before the cache is switched off, since switching it off releases the
        // cached bitmap; when no cache was built, null is returned and the cache stays enabled.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap drawingCache = view.getDrawingCache();
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    private void bindPlayer(@NonNull final ItemViewHolder holder, final int position, ShopCamera camera)
    {
        // The playback tag, position and live flag are set on every bind, and a checked camera
        // makes this player current again after the row is rebound.
        if (camera == null) return;
        holder.gsyVideoPlayer.setPlayTag(TAG);
        holder.gsyVideoPlayer.setPlayPosition(position);
        holder.gsyVideoPlayer.setLiveing(showOfflineCover);
        if (camera.isCheck()) {
            currentPlayer = holder.gsyVideoPlayer;
        }

        // ----- 设置播放器事件监听 -----
        // (1) 单击播放器
        holder.gsyVideoPlayer.setOnVideoItemClickListener(new MultiVideoPlayer.VideoItemClickListener()
        {
            @Override
            public void onItemClick()
            {
                // Selection update: every checked camera is cleared and the last cleared index is
                // kept, then the tapped one is checked. For example, tapping 5 while 2 is checked
                // refreshes rows 5 and 2; when nothing was checked, itemChanged stays 0, so row 0
                // is refreshed as well.
                currentPosition = position;
                currentPlayer = holder.gsyVideoPlayer;
                int itemChanged = 0;
                for (int index = 0; index < getCameras().size(); index++) {
                    ShopCamera camera = getCameras().get(index);
                    if (camera != null && camera.isCheck()) {
                        camera.setCheck(false);
                        itemChanged = index;
                    }
                }
                if (getCameras().get(position) != null) {
                    getCameras().get(position).setCheck(true);
                }
                // The payload is ignored by the two-argument onBindViewHolder here, so both rows
                // are fully rebound and their frames redrawn with the new selected state.
                notifyItemChanged(position, R.id.rl_root_layout);
                notifyItemChanged(itemChanged, R.id.rl_root_layout);
            }
        });
        // (2) 监听播放事件
        holder.gsyVideoPlayer.setOnVideoStatusListener(new MultiVideoPlayer.VideoStatusListener()
        {
            @Override
            public void onPlayError(int what, int extra)
            {
                // 播放状态异常时重新绑定并重新播放
                LogUtils.e(TAG, "setOnVideoStatusListener---what:" + what + "---extra:" + extra);
                // This one what/extra pair is ignored; any other error re-registers all listeners
                // for the same position and camera, asks the owner to refresh, then restarts
                // playback.
                if (what == -10000 && extra == 0) return;
                bindPlayer(holder, position, camera);
                if (itemActionListener != null) {
                    itemActionListener.onRefresh();
                }
                if (null != camera) {
                    holder.gsyVideoPlayer.setupAndStart(camera);
                }
            }
        });
        // (3) 播放器配置
        {
            // 是否开启自动旋转
            holder.gsyVideoPlayer.setRotateViewAuto(true);
            // 全屏锁定横屏
            holder.gsyVideoPlayer.setLockLand(true);
            // 失去焦点即使其他播放器抢占音频也依然拥有音频焦点不会进行暂停
            holder.gsyVideoPlayer.setReleaseWhenLossAudio(false);
            // 关闭全屏动画
            holder.gsyVideoPlayer.setShowFullAnimation(false);
            // 关闭非全屏时的触摸手势
            holder.gsyVideoPlayer.setIsTouchWiget(false);
            // 是否需要锁屏横屏
            holder.gsyVideoPlayer.setNeedLockFull(true);
        }
        // (4) 设置播放器回调监听
        holder.gsyVideoPlayer.setVideoAllCallBack(new NoOpLogger()
        {
            @Override
            public void logEvent(String s, Object... objects)
            {
                super.logEvent(s, objects);
                // The player's key is recorded here and cleared again in logExtra, which is what
                // getPlayKey reports.
                playKey = holder.gsyVideoPlayer.getKey();
                LogUtils.e(TAG, "onEnterFullscreen--url--->" + s);
            }

            @Override
            public void logExtra(String s, Object... objects)
            {
                super.logExtra(s, objects);
                playKey = "null";
                LogUtils.e(TAG, "onQuitFullscreen--url--->" + s);
            }

            @Override
            public void logCommit(String s, Object... objects)
            {
                super.logCommit(s, objects);
                LogUtils.e(TAG, "onAutoComplete---url-->" + s);
                //重新播放
                holder.gsyVideoPlayer.startPlayLogic();
            }

            @Override
            public void logOutput(String s, Object... objects)
            {
                super.logOutput(s, objects);
                LogUtils.e(TAG, "onPlayError---position:" + position + "---url:" + s);
            }

            @Override
            public void logVerbose(String s, Object... objects)
            {
                super.logVerbose(s, objects);
                LogUtils.e(TAG, "onPrepared加载成功--url--->" + s);
                // Applies the sound state from the current display mode and the tag saved by
                // saveCurrentTag.
                holder.gsyVideoPlayer.applySoundState(displayMode, savedTag);
            }
        });
    }

    // 截图完成后显示弹窗
    private void onScreenshotTaken(ShopCamera camera, MultiVideoPlayer player, Bitmap bitmap)
    {
        // When the asynchronous capture yields no bitmap, the player view is drawn instead; either
        // failure ends in a toast rather than an exception.
        if (bitmap != null) {
            try {
                showScreenshotDialog(bitmap, camera);
            } catch (Exception e) {
                Toast.makeText(context, context.getString(R.string.save_fail_text), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            try {
                Bitmap nbitmap = drawViewToBitmap(player);
                showScreenshotDialog(nbitmap, camera);
            } catch (Exception e) {
                ToastUtils.showToast(context.getString(R.string.screenshot_fail_text));
            }
        }
    }

    /**
     * 截屏
     */
    private void captureOfflineScreenshot(ShopCamera camera)
    {
        try {
            // A position never bound, or a null entry in offlineLayouts, throws inside this try
            // and ends in the failure toast.
            Bitmap nbitmap = drawViewToBitmap(offlineLayouts.get(currentPosition));
            showScreenshotDialog(nbitmap, camera);
        } catch (Exception e) {
            ToastUtils.showToast(context.getString(R.string.screenshot_fail_text));
        }
    }

    private void startFullscreen(MultiVideoPlayer player, boolean b, boolean liveing)
    {
        player.setPlaying(b);
        player.setLiveing(liveing);
        ImageView imageView = player.getVolumeImg();
        // The sound icon counts as shown only when it exists and is VISIBLE; its tag and the
        // display mode are copied onto the player before it goes fullscreen, so the fullscreen
        // view can restore that state.
        player.setShowVideoSoundImg(!(imageView == null || imageView.getVisibility() != View.VISIBLE));
        player.setVideoSoundImgTag(imageView != null ? imageView.getTag() : null);
        player.setmScreenTag(displayMode);
        player.startWindowFullscreen(context, false, true);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // Inflating with a null parent means layout_ attributes on the row's root are not applied.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_detail, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, @SuppressLint("RecyclerView") final int position)
    {
        // The player's parent must be a FrameLayout for this cast, and the same params object is
        // then set on the offline cover, so both share one height and margin.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.gsyVideoPlayer.getLayoutParams();
        if (displayMode == MODE_ONE) {
            params.height = DensityUtil.dip2px(context, 270);
            params.setMargins(0, 0, 0, 0);
            holder.gsyVideoPlayer.setLayoutParams(params);
            holder.llOffLine.setLayoutParams(params);
            holder.mAddMask.getLayoutParams().height = DensityUtil.dip2px(context, 270);
        } else if (displayMode == MODE_FOUR) {
            params.height = DensityUtil.dip2px(context, 133);
            params.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
            holder.gsyVideoPlayer.setLayoutParams(params);
            holder.llOffLine.setLayoutParams(params);
            holder.mAddMask.getLayoutParams().height = DensityUtil.dip2px(context, 133);
        } else if (displayMode == MODE_NINE) {
            params.height = DensityUtil.dip2px(context, 88);
            params.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
            holder.gsyVideoPlayer.setLayoutParams(params);
            holder.llOffLine.setLayoutParams(params);
            holder.mAddMask.getLayoutParams().height = DensityUtil.dip2px(context, 88);
        } else {
            params.height = DensityUtil.dip2px(context, 270);
            params.setMargins(0, 0, 0, 0);
            holder.gsyVideoPlayer.setLayoutParams(params);
            holder.llOffLine.setLayoutParams(params);
            holder.mAddMask.getLayoutParams().height = DensityUtil.dip2px(context, 270);
        }

        // The list must hold at least as many entries as getItemCount returns, because each
        // position is read directly; a null entry renders as an add slot.
        final ShopCamera camera = cameras.get(position);
        if (camera != null) {
            holder.mAddMask.setOnClickListener(null);
            holder.mShopName.setText(camera.getName());
            holder.mRootLayout.setSelected(camera.isCheck());
            // Online cameras are stored as well; entries are kept at their adapter position.
            while (offlineLayouts.size() <= position) offlineLayouts.add(null);
            offlineLayouts.set(position, holder.llOffLine);
            // 离线
            if (camera.getOnline() == 0 && showOfflineCover) {
                holder.llOffLine.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(context, camera.getBackgroundImg(), holder.videoTag);
                holder.gsyVideoPlayer.setVisibility(View.GONE);
                long timeStamp = camera.getLastheartbeat();
                if (timeStamp > 0) {
                    ViewUtils.setVisibility(View.VISIBLE, holder.offlineTime);
                    holder.offlineTime.setText(String.format(context.getString(R.string.video_offline_time), DateUtil.formatOfflineTime(timeStamp)));
                } else {
                    ViewUtils.setVisibility(View.GONE, holder.offlineTime);
                }
                holder.llOffLine.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Selecting an offline tile clears currentPlayer, so pause, sound and
                        // fullscreen have no player to act on until an online tile is chosen.
                        currentPlayer = null;
                        currentPosition = position;
                        int itemChanged = 0;
                        for (int index = 0; index < getCameras().size(); index++) {
                            ShopCamera camera = getCameras().get(index);
                            if (camera != null && camera.isCheck()) {
                                camera.setCheck(false);
                                itemChanged = index;
                            }
                        }
                        if (getCameras().get(position) != null) {
                            getCameras().get(position).setCheck(true);
                        }
                        notifyItemChanged(position, R.id.rl_root_layout);
                        notifyItemChanged(itemChanged, R.id.rl_root_layout);

                    }
                });
                return;
            } else {
                holder.llOffLine.setVisibility(View.GONE);
            }
            // 在线
            holder.gsyVideoPlayer.setShopCamera(camera);
            holder.gsyVideoPlayer.setVisibility(View.VISIBLE);
            bindPlayer(holder, position, camera);

            // 视频播放
            if (camera.isPendingPlay() && camera.isSelect()) {
                // 标记已播放
                camera.setPendingPlay(false);
                ViewUtils.setVisibility(View.VISIBLE, holder.gsyVideoPlayer, holder.mShopName);
                ViewUtils.setVisibility(View.GONE, holder.mAddMask);
                // The player is registered with the shared PlaybackController before starting,
                // which presumably lets other screens reach the active stream.
                PlaybackController.getInstance().setCurrentPlayer(holder.gsyVideoPlayer);
                holder.gsyVideoPlayer.setupAndStart(camera);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, holder.gsyVideoPlayer, holder.mShopName);
                ViewUtils.setVisibility(View.GONE, holder.mAddMask);
            }
        } else {
            ViewUtils.setVisibility(View.VISIBLE, holder.mAddMask);
            ViewUtils.setVisibility(View.GONE, holder.gsyVideoPlayer, holder.mShopName);
            holder.mRootLayout.setSelected(false);
            // Replaces any listener from an earlier binding of this holder, and reports the slot's
            // position to the owner so it can fill that slot.
            holder.mAddMask.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (itemActionListener != null) {
                        itemActionListener.onAddClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        // The count comes only from the display mode and not from the list size; for example
        // MODE_FOUR always gives 4 tiles, with null entries drawn as add slots.
        int total;
        switch (displayMode) {
            case MODE_FOUR:
                total = 4;
                break;
            case MODE_NINE:
                total = 9;
                break;
            case MODE_ONE:
            default:
                total = 1;
                break;
        }
        return total;
    }

    //设置数据
    public void setCameras(List<ShopCamera> cameras)
    {
        // Cover references are cleared because their indexes belong to the old list; the adapter
        // is not notified here.
        offlineLayouts.clear();
        this.cameras = cameras;
    }

    public void clearOfflineLayouts()
    {
        offlineLayouts.clear();
    }

    //切换全屏
    public void enterFullscreen(boolean playStatus, boolean liveing)
    {
        // With no current player, or an offline camera while liveing is true, only the offline
        // toast appears; otherwise the current player goes fullscreen with these flags.
        ShopCamera camera = getCameras().get(currentPosition);
        if (currentPlayer != null) {
            if (camera.getOnline() == 0 && liveing) {
                ToastUtils.showShort(context, R.string.video_offline);
            } else {
                startFullscreen(currentPlayer, playStatus, liveing);
            }
        } else {
            ToastUtils.showShort(context, R.string.video_offline);
        }

    }

    //是否显示封面
    public void setShowOfflineCover(boolean show)
    {
        this.showOfflineCover = show;
    }

    public void releaseCurrentPlayer()
    {
        if (getCurrentPlayer() != null) {
            // Only the reference is dropped; the player itself is not paused or released here.
            currentPlayer = null;
        }
    }

    public void setItemActionListener(ItemActionListener itemActionListener)
    {
        this.itemActionListener = itemActionListener;
    }

    public void setDisplayMode(int displayMode)
    {
        // Neither the item count nor the tile sizes change until the owner refreshes the adapter.
        this.displayMode = displayMode;
    }

    public void onCurrentItemClick()
    {
        // Passes currentPlayer through, so with no player selected an online camera's screenshot
        // fails in captureScreenshot.
        onPlayerClicked(currentPlayer);
    }

    public void pauseCurrent()
    {
        if (currentPlayer != null) currentPlayer.onVideoPause();
    }

    public void resumeCurrent()
    {
        if (currentPlayer != null) currentPlayer.unmuteIfNeeded(displayMode);
    }

    public void stopCurrent()
    {
        if (currentPlayer != null) currentPlayer.hideVolumeImg();
    }

    public void applySoundSetting()
    {
        if (currentPlayer != null) {
            // Only the single-tile mode takes the shared sound value; grid modes always show the
            // icon in the false state.
            if (displayMode == MODE_ONE) {
                currentPlayer.updateSoundIcon(SharedObjectHolder.getInstance().getValue());
            } else {
                currentPlayer.updateSoundIcon(false);
            }
        }
    }

    public void saveCurrentTag()
    {
        if (currentPlayer != null && currentPlayer.volumeImg != null) {
            // The tag is kept so that players calling logVerbose later restore this same sound
            // icon state.
            savedTag = currentPlayer.volumeImg.getTag();
        }
    }

    //内部类
    class ItemViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.video_item_player)
        MultiVideoPlayer gsyVideoPlayer;
        @BindView(R.id.rl_video_add)
        RelativeLayout mAddMask;
        @BindView(R.id.rl_root_layout)
        FrameLayout mRootLayout;
        @BindView(R.id.tv_shopname)
        TextView mShopName;
        @BindView(R.id.ll_offline)
        RelativeLayout llOffLine;
        @BindView(R.id.tv_offline_time)
        TextView offlineTime;
        @BindView(R.id.iv_video_bkg)
        ImageView videoTag;

        public ItemViewHolder(View view)
        {
            super(view);
            // Fills the annotated fields through the matching view binding, which throws if any
            // listed id is missing from the row layout.
            ButterKnife.bind(this, view);

        }
    }

    public String getPlayKey()
    {
        return playKey;
    }

    public List<ShopCamera> getCameras()
    {
        // Returns the list itself, so check flags changed by callers are seen by the next bind.
        return cameras;
    }

    public MultiVideoPlayer getCurrentPlayer()
    {
        return currentPlayer;
    }

    public int getDisplayMode()
    {
        return displayMode;
    }
}
