/*
 * Lists the inspection items of one class in remote mode and attaches captured images to an item.
 * Tapping add-image stores the item's image adapter and position in the presenter and asks the
 * host RemoteInspectTodoActivity for a screenshot. The host then calls handleCapturedImage with a
 * temporary file and, optionally, the camera it came from. The image is saved, tagged with that
 * camera's id and name, and appended in front of the trailing placeholder. The item's result list
 * is then rebuilt, and the host refreshes its submit state.
 */
package com.belriria.retail.ui.handler.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.BaseFragment;
import com.belriria.retail.model.bean.inspect.InspectItemClassModel;
import com.belriria.retail.model.bean.inspect.InspectItemImgModel;
import com.belriria.retail.model.bean.inspect.InspectItemModel;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.presenter.inspect.RemoteInspectItemPresenter;
import com.belriria.retail.ui.handler.adapter.HandleInspectItemImgAdapter;
import com.belriria.retail.ui.handler.adapter.InspectItemAdapter;
import com.belriria.retail.ui.handler.inspect.RemoteInspectTodoActivity;
import com.belriria.retail.ui.handler.problem.RectificationStandardActivity;
import com.belriria.retail.util.ImageCompressor;
import com.belriria.retail.util.LogUtils;

import java.util.List;

import contract.RemoteCallbacks;

/**
 * Remote inspection item list. It receives the item adapter's actions through ItemActionListener.
 */
public class RemoteInspectItemFragment extends BaseFragment<RemoteInspectItemPresenter> implements RemoteCallbacks.View
        , InspectItemAdapter.ItemActionListener
{
    private static final String TAG = RemoteInspectItemFragment.class.getSimpleName();

    private static final int REQUEST_CODE_CAMERA = 0x04;

    /**
     * The most entries an item's image list may hold. A placeholder is appended only below this
     * count.
     */
    private static final int MAX_IMAGE_COUNT = 9;

    @BindView(R.id.recycler_view_parent)
    RecyclerView mRecyclerView;

    private InspectItemAdapter adapter;
    private InspectItemClassModel classModel;
    private String photoPath;

    private void setupRecyclerView()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new InspectItemAdapter(context, classModel.getAssignList());
        // Mode 1 marks remote inspection, while the on-site fragment uses mode 0. Registering this
        // fragment as the listener routes item actions to the callbacks below.
        adapter.setMode(1);
        adapter.setItemActionListener(this);
        mRecyclerView.setAdapter(adapter);
    }


    public static RemoteInspectItemFragment newInstance(InspectItemClassModel itemClass)
    {
        RemoteInspectItemFragment fragment = new RemoteInspectItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item_content", itemClass);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Appends one image to the item chosen in onAddImageClick. A trailing placeholder with a null
     * URL is removed first and re-added only while the list has fewer than nine entries. For
     * example, [a, placeholder] becomes [a, b, placeholder].
     */
    private void addCapturedImage(String tmpFilePath, ShopCamera shopCamera)
    {
        HandleInspectItemImgAdapter imgAdapter = presenter.getImgAdapter();
        if (imgAdapter == null) {
            return;
        }

        List<InspectItemImgModel> list = imgAdapter.getItems();
        InspectItemImgModel lastItem = list.get(list.size() - 1);
        if (lastItem.getImgUrl() == null) {
            list.remove(lastItem);
        }

        InspectItemImgModel imgItem = new InspectItemImgModel();
        String saveFilePath = ImageCompressor.saveBitmap(context, tmpFilePath);
        imgItem.setImgUrl(saveFilePath);
        // With a null camera the image is added without a camera id or name.
        if (shopCamera != null) {
            imgItem.setCameraId(shopCamera.getCameraId());
            imgItem.setCameraNo(shopCamera.getName());
        }
        list.add(imgItem);
        if (list.size() < MAX_IMAGE_COUNT) {
            list.add(new InspectItemImgModel());
        }
        imgAdapter.setItems(list);
        // Rebuilds the result list of the item at the stored position from the images that have a
        // URL.
        adapter.getItem(presenter.getPosition()).setResultList(imgAdapter.getImagesWithUrl());

        ((RemoteInspectTodoActivity) getActivity()).refreshSubmitState();
    }

    @Override
    protected int getLayoutId()
    {
        // Reuses the on-site layout, which provides the recycler_view_parent list this fragment
        // binds.
        return R.layout.fragment_onsite_inspect_item;
    }

    @Override
    protected RemoteInspectItemPresenter createPresenter()
    {
        return new RemoteInspectItemPresenter();
    }

    @Override
    public void onPageShown() {
    }

    @Override
    protected void onPageHidden() {
    }

    public void scrollToTop()
    {
        if (mRecyclerView != null && adapter != null && adapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Entry point for the host after a screenshot. An empty path is ignored, and nothing is added
     * unless onAddImageClick has already stored an image adapter.
     */
    public void handleCapturedImage(String tmpFilePath, ShopCamera shopCamera)
    {
        if (TextUtils.isEmpty(tmpFilePath)) {
            return;
        }
        addCapturedImage(tmpFilePath, shopCamera);
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the model stored by newInstance. Without it the list is never set up, and
            // adapter stays null.
            classModel = (InspectItemClassModel) bundle.getSerializable("item_content");
        }
        if (classModel == null) {
            return;
        }

        setupRecyclerView();
    }

    @Override
    public void onItemRectifyClick(int position, InspectItemModel itemModel) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemModel.getItemId());
        RectificationStandardActivity.start(context, bundle);
    }

    @Override
    public void onItemStatusChanged(int position, InspectItemModel itemModel) {
        ((RemoteInspectTodoActivity) getActivity()).refreshSubmitState();
    }

    @Override
    public void onItemChecked(int position, InspectItemModel itemModel) {
        LogUtils.e(TAG, "----tag---OnSiteInspectItemCheck---position--->" + position);
        // Redraws every row, then refreshes the host's submit state.
        adapter.notifyDataSetChanged();

        ((RemoteInspectTodoActivity) getActivity()).refreshSubmitState();
    }

    @Override
    public void onAddImageClick(int position, InspectItemModel itemModel, final HandleInspectItemImgAdapter imgAdapter, boolean isOfflineMode) {
        // Stores the target item before the screenshot request, because the host answers later
        // through handleCapturedImage. isOfflineMode is not used here.
        presenter.setImgAdapter(imgAdapter);
        presenter.setPosition(position);

        ((RemoteInspectTodoActivity) getActivity()).requestScreenshot();
    }

    @Override
    public void onItemChanged(int position, InspectItemModel itemModel) {
        ((RemoteInspectTodoActivity) getActivity()).refreshSubmitState();
    }

    @Override
    public void onItemUpdated(int position, InspectItemModel itemModel) {
        ((RemoteInspectTodoActivity) getActivity()).refreshSubmitState();
    }
}
