package com.brivetor.lib_common.presenter;

import android.content.Context;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.lib_common.bean.ArtistAlbumListResponse;
import com.brivetor.lib_common.bean.GetSectListResponse;
import com.brivetor.lib_common.bean.req.ArtistListRequest;
import com.brivetor.lib_common.data.ArtistRepository;
import com.brivetor.lib_common.listener.ArtistDataListener;
import com.brivetor.lib_common.model.impl.ArtistModel;
import com.brivetor.lib_common.ui.adapter.ListCallbacks;
import com.dr.iptv.msg.req.res.ArtistInfoRequest;
import com.dr.iptv.msg.req.res.ArtistResListRequest;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.dr.iptv.msg.vo.ArtistVo;

/**
 * Loads an artist's page (info and albums page by page) for an ArtistDataListener, or the artists' sections and
 * the artists of sections for an artist list screen. Answers that come after detachView are dropped.
 */
public class ArtistPresenter {
    private static final int PAGE_SIZE = 50;
    private final ArtistRepository repository;
    private ArtistDataListener view;
    private ListCallbacks.ItemClickListener<ArtistVo> listView;
    private ArtistResListRequest albumRequest;
    private ArtistAlbumListResponse lastAlbums;

    public ArtistPresenter(ArtistRepository repository) {
        this.repository = repository;
    }

    public ArtistPresenter(ArtistModel model, ListCallbacks.ItemClickListener<ArtistVo> listView) {
        this.repository = model;
        this.listView = listView;
    }

    public void attachView(ArtistDataListener view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        listView = null;
    }

    public void requestArtistInfo(ArtistInfoRequest request) {
        repository.getArtistInfo(request, new Answer<ArtistInfoResponse>(ArtistInfoResponse.class) {
            @Override
            void onAnswer(ArtistInfoResponse response) {
                if (view != null) view.showArtistInfo(response);
            }
        });
    }

    /** Keeps the request of the album pages; loadMore asks for its first page, then each next one. */
    public void requestArtistList(ArtistResListRequest request) {
        albumRequest = request;
        lastAlbums = null;
    }

    public boolean hasMore() {
        return lastAlbums == null || lastAlbums.hasMore();
    }

    public void loadMore() {
        if (albumRequest == null || !hasMore()) return;
        if (lastAlbums != null) albumRequest.updateNextPage(lastAlbums.getNextPage());
        repository.getArtistAlbums(albumRequest, new Answer<ArtistAlbumListResponse>(ArtistAlbumListResponse.class) {
            @Override
            void onAnswer(ArtistAlbumListResponse response) {
                boolean first = lastAlbums == null;
                lastAlbums = response;
                if (view == null) return;
                if (first) {
                    view.onGetDataSuccess(response);
                } else {
                    view.onMoreAlbumsLoaded(response);
                }
            }
        });
    }

    public void getSectList(Context context, String type) {
        ((ArtistModel) repository).getSectList(type, new Answer<GetSectListResponse>(GetSectListResponse.class) {
            @Override
            void onAnswer(GetSectListResponse response) {
                if (listView != null) listView.onSectListLoaded(response.getSects());
            }
        });
    }

    public void getArtistList(Context context, String[] sects, int page) {
        ArtistListRequest request = new ArtistListRequest();
        for (String sect : sects) {
            request.addSect(sect);
        }
        request.setCur(page);
        request.setPageSize(PAGE_SIZE);
        request.setDisplayType(5);
        ((ArtistModel) repository).getArtistList(request, new Answer<ArtistListResponse>(ArtistListResponse.class) {
            @Override
            void onAnswer(ArtistListResponse response) {
                if (listView != null) listView.onArtistListLoaded(response);
            }
        });
    }

    private void fail(String message) {
        if (view != null) view.onFailed(message);
        if (listView != null) listView.onLoadError(message);
    }

    /** A server answer: success goes to onAnswer, any other code or a failed request to the view's failure. */
    private abstract class Answer<T extends Response> extends BeanCallback<T> {
        Answer(Class<T> type) {
            super(type);
        }

        abstract void onAnswer(T response);

        @Override
        public void onSuccess(T response) {
            if (response.isSuccess()) {
                onAnswer(response);
            } else {
                fail(response.getText());
            }
        }

        @Override
        public void onError(Exception e) {
            super.onError(e);
            fail(e.getMessage());
        }
    }
}
