/*
 * Shows a special subject page, built by a chain of requests. The element request, keyed by the
 * tagClassId extra, fills the author text, description, round avatar and background. Its eleValue
 * is the tag class whose tags come back from the tag-list request. Each tag then gets its own menu
 * request. Every non-empty result becomes a Section, appended to a list that the vertical
 * SectionAdapter shares. Each section row holds a horizontal list of item images that open album
 * details.
 */
package com.brivetor.lib_common.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.prisazo.core.utils.DensityUtils;
import com.dr.iptv.msg.req.page.ElementGetRequest;
import com.dr.iptv.msg.res.page.ElementGetResponse;
import com.dr.iptv.msg.vo.ListVo;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.adapter.ViewHolder;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.bean.req.TagListRequest;
import com.brivetor.lib_common.bean.req.TagMenuListRequest;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;
import com.brivetor.lib_common.bean.vo.TagVo;
import com.brivetor.lib_common.databinding.ActivitySpecialSubjectBinding;
import com.brivetor.lib_common.utils.CircleTransformation;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import app.common.ApiEndpoints;

public class SpecialSubjectActivity extends BaseActivity {

    /**
     * The same list instance is passed to sectionAdapter, so appending here and then notifying the
     * adapter updates the screen.
     */
    private List<Section> sections = new ArrayList<>();
    private ActivitySpecialSubjectBinding binding;
    private String tagClassId;
    private SectionAdapter sectionAdapter = new SectionAdapter(sections);

    /**
     * Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
     * so the flag is added only in that case.
     */
    public static void start(Context context, String tagClassId) {
        Intent intent = new Intent(context, SpecialSubjectActivity.class);
        intent.putExtra("tagClassId", tagClassId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpecialSubjectBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        tagClassId = getIntent().getStringExtra("tagClassId");
        loadSubjectElement();
    }

    private void loadSubjectElement() {
        ElementGetRequest elementGetRequest = new ElementGetRequest();
        elementGetRequest.eleId = tagClassId;
        // The response fields are read without a null check. A non-null element is expected on
        // success.
        HttpClient.postJson(ApiEndpoints.elementGetUrl, elementGetRequest, new BeanCallback<ElementGetResponse>(ElementGetResponse.class) {
            @Override
            public void onSuccess(ElementGetResponse response) {
                LogUtils2.debugWithTag(tag, "ConstantCommon.cip" + response + "  " + response.element);
                binding.zuozhe.setText(response.element.markWords);
                binding.desc.setText(response.element.imgDesA);

                RequestOptions options = GlideUtils.optionsWithCacheSkip(false);
                // The avatar is cropped to a circle.
                options = options.transform(new CircleTransformation());
                GlideUtils.loadImageWithDefaultOptions(response.element.imageVB, binding.ivAvtar, options);
                // The element's eleValue is passed on as the tag class id for the next request.
                loadTagList(response.element.eleValue);
                GlideUtils.loadImage(response.element.imageVC, binding.bgImage);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                LogUtils2.debugWithTag(tag, "ConstantCommon.cip" + e.getMessage());
            }
        });
    }

    private class Section {
        public String title;
        public List<ListVo> items;
    }

    /**
     * The parameter shadows the field: it is the eleValue from the element response, not the
     * intent extra.
     */
    private void loadTagList(String tagClassId) {
        TagListRequest request = new TagListRequest(tagClassId);
        HttpClient.postJson(ApiEndpoints.tagListUrl, request, new BeanCallback<TagListResponse>(TagListResponse.class) {
            @Override
            public void onSuccess(TagListResponse response) {
                if (response != null && response.isSuccess()) {
                    if (response.getTags() != null && !response.getTags().isEmpty()) {
                        // Sections are cleared once per tag list. One menu request is then sent
                        // for each tag, and the sections are appended in the order those responses
                        // arrive.
                        sections.clear();
                        // 加载每个 TagVo 的内容
                        for (TagVo tag : response.getTags()) {
                            loadMenuForTag(tag);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                LogUtils2.debugWithTag(tag, "ConstantCommon.cip" + e.getMessage());
            }
        });
    }

    private void loadMenuForTag(TagVo tag) {
        TagMenuListRequest request = new TagMenuListRequest();
        request.setTagId(tag.getTagId());

        // 请求标签菜单列表
        HttpClient.postJson(ApiEndpoints.tagMenuListUrl, request, new BeanCallback<MenuListResponse>(MenuListResponse.class) {
            @Override
            public void onSuccess(MenuListResponse response) {
                if (response != null && response.isSuccess()) {
                    // Tags with no menu entries produce no section.
                    if (response.getListpb() != null && response.getListpb().getDataList() != null && !response.getListpb().getDataList().isEmpty()) {
                        Section data = new Section();
                        data.title = tag.getName();
                        data.items = response.getListpb().getDataList();
                        LogUtils2.debugWithTag(SpecialSubjectActivity.this.tag, "ConstantCommon.cip" + response + "  ");
                        // The list view is set up on the first non-empty section only. Later
                        // responses just append and notify.
                        if (binding.xilie.getAdapter() == null) {
                            binding.xilie.setLayoutManager(new LinearLayoutManager(SpecialSubjectActivity.this));
                            binding.xilie.addItemDecoration(new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                    // 5dp above and below each section row.
                                    outRect.set(0, DensityUtils.dpToPx(5.0F), 0, DensityUtils.dpToPx(5.0F));
                                }
                            });
                            binding.xilie.setAdapter(sectionAdapter);
                        }

                        sections.add(data);
                        // Only the newly appended last row is inserted, so rows already bound are
                        // left as they are.
                        sectionAdapter.notifyItemInserted(sections.size() - 1);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                LogUtils2.debugWithTag(SpecialSubjectActivity.this.tag, "ConstantCommon.cip" + e.getMessage());
            }
        });
    }

    /**
     * Vertical list with one row per Section: a title above a horizontal list of that tag's items.
     */
    private class SectionAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final List<Section> sections;

        private SectionAdapter(List<Section> sections) {
            this.sections = sections;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return ViewHolder.create(parent.getContext(), R.layout.item_special, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.setTextValue(R.id.title, sections.get(position).title);
            RecyclerView itemRv = (RecyclerView) holder.findView(R.id.itemRv);
            // Recycled holders keep their layout manager and decoration, so both are added only
            // once. This stops item spacing from stacking up on each rebind.
            if (itemRv.getAdapter() == null) {
                itemRv.setLayoutManager(new LinearLayoutManager(SpecialSubjectActivity.this, LinearLayoutManager.HORIZONTAL, false));
                itemRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.set(DensityUtils.dpToPx(2.0F), 0, DensityUtils.dpToPx(2.0F), 0);
                    }
                });
            }
            // A new adapter is set on every bind, because a recycled row may show a different
            // section.
            itemRv.setAdapter(new HorizontalItemAdapter(sections.get(position).items));
        }

        @Override
        public int getItemCount() {
            return sections.size();
        }
    }

    /**
     * Horizontal row of item images for one section. A click opens album details for the item's
     * code.
     */
    private class HorizontalItemAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final List<ListVo> items;

        private HorizontalItemAdapter(List<ListVo> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return ViewHolder.create(parent.getContext(), R.layout.item_image_speecial, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ListVo item = items.get(position);
            RequestOptions options = GlideUtils.optionsWithCacheSkip(false);
            // Loads the item's 16:9 image.
            GlideUtils.loadImageWithDefaultOptions(item.getImgjs().wh169, (ImageView) holder.findView(R.id.image), options);
            // The corner badge is shown only when the item has reward text.
            holder.findView(R.id.jiaobiao).setVisibility(TextUtils.isEmpty(item.getReward()) ? View.GONE : View.VISIBLE);
            holder.setTextValue(R.id.jiaobiao, item.getReward());
            // Pointing left focus of the first item, and right focus of the last item, at itself
            // stops D-pad focus from leaving the row sideways.
            if (position == 0) {
                holder.itemView.setNextFocusLeftId(holder.itemView.getId());
            }
            if (position == items.size() - 1) {
                holder.itemView.setNextFocusRightId(holder.itemView.getId());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigator.openAlbumDetails(item.getCode());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
