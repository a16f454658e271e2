package com.brivetor.lib_common.presenter;

import android.content.Context;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;
import com.brivetor.lib_common.callback.LoadMoreCallback;
import com.brivetor.lib_common.data.repository.MenuRepository;
import com.dr.iptv.msg.res.base.Response;

/**
 * Loads a tag type's tags and the pages of a tag's menu for a LoadMoreCallback. Answers to requests made before
 * cancel, or after destroy, are dropped.
 */
public class MenuPresenter {
    private static final int PAGE_SIZE = 30;
    private final MenuRepository repository;
    private LoadMoreCallback callback;
    private int generation;

    public MenuPresenter(MenuRepository repository, LoadMoreCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    public void loadTags(Context context, String tagType) {
        repository.getTags(tagType, new Answer<TagListResponse>(TagListResponse.class) {
            @Override
            void onAnswer(TagListResponse response) {
                callback.onTagListLoaded(response);
            }
        });
    }

    public void loadMenuList(Context context, String tagId, int page) {
        repository.getMenuList(tagId, page, PAGE_SIZE, new Answer<MenuListResponse>(MenuListResponse.class) {
            @Override
            void onAnswer(MenuListResponse response) {
                callback.onMenuListLoaded(response);
            }
        });
    }

    public void cancel() {
        generation++;
    }

    public void destroy() {
        cancel();
        callback = null;
    }

    /** A server answer of the current generation: success to onAnswer, anything else to onError. */
    private abstract class Answer<T extends Response> extends BeanCallback<T> {
        private final int asked = generation;

        Answer(Class<T> type) {
            super(type);
        }

        abstract void onAnswer(T response);

        private boolean current() {
            return callback != null && asked == generation;
        }

        @Override
        public void onSuccess(T response) {
            if (!current()) return;
            if (response.isSuccess()) {
                onAnswer(response);
            } else {
                callback.onError(response.getText());
            }
        }

        @Override
        public void onError(Exception e) {
            super.onError(e);
            if (current()) callback.onError(e.getMessage());
        }
    }
}
