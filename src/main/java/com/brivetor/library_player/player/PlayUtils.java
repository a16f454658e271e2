/*
 * Converts list-type server responses into the ResVo-based shapes the player uses. One
 * changeResponse overload reshapes a ListResponse by writing it to JSON with Gson and reading it
 * back as a ResListResponse. The other builds a ResListResponse from an album response by copying
 * fields by hand. setAllBeanData splits a whole list into local pages numbered from 1, and
 * setListData turns the same input types into one flat ResVo list. The methods are static and
 * share no state.
 */
package com.brivetor.library_player.player;

import com.dr.iptv.msg.res.album.AlbumResListResponse;
import com.dr.iptv.msg.res.list.ListResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumResVo;
import com.dr.iptv.msg.vo.ListDetailVo;
import com.dr.iptv.msg.vo.ResVo;
import com.dr.iptv.util.PageBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayUtils {

    protected static String TAG = "PlayUtils";

    public static ResListResponse changeResponse(ListResponse response) {
        if (response == null) {
            return null;
        }
        // Gson carries over only the JSON keys that match fields of ResListResponse. Keys with no
        // matching field are dropped, and target fields with no matching key keep their defaults.
        Gson gson = new Gson();
        String json = gson.toJson(response, ListResponse.class);
        return gson.fromJson(json, ResListResponse.class);
    }

    /**
     * @param obj          ListResponse/ResListResponse/ResVo
     */
    public static<T> Map<Integer, PageBean<ResVo>> setAllBeanData(T obj, int page_size) {
        // Page numbers start at 1. Input of any other type, or null, returns an empty map.
        Map<Integer, PageBean<ResVo>> list = new HashMap<>();
        if (obj instanceof ListResponse || obj instanceof ResListResponse) {
            List<ResVo> dataList = new ArrayList<>();
            if (obj instanceof ListResponse) {
                // Each ResVo built here gets only the code, name, artist code, artist name, image
                // and flag. All other ResVo fields stay unset.
                for (ListDetailVo temp : ((ListResponse) obj).getPb().getDataList()) {
                    ResVo detailVo = new ResVo();
                    detailVo.setCode(temp.getCode());
                    detailVo.setName(temp.getName());
                    detailVo.setArtistCode(temp.getArtistCode());
                    detailVo.setArtistName(temp.getArtistName());
                    detailVo.setImage(temp.getImage());
                    detailVo.setFlag(temp.getFlag());
                    dataList.add(detailVo);
                }
            } else {
                // The items are copied into a new list because the loop below empties dataList as
                // it cuts pages from it.
                dataList.addAll(((ResListResponse) obj).getPb().getDataList());
            }
            int totalCount = dataList.size();
            // Ceiling division: 25 items with page_size 10 gives 24/10+1 = 3 pages. With no items
            // it gives 1, yet no page is built. A page_size of zero throws ArithmeticException.
            int totalPage = (totalCount - 1) / page_size + 1;
            int index = 0;
            // Each pass takes up to page_size items from the front. Clearing the subList view
            // removes them from dataList, which is what ends the loop. For 25 items and size 10,
            // pages 1 and 2 hold 10 items and page 3 holds 5.
            while (dataList.size() > 0) {
                PageBean<ResVo> pageBean = new PageBean<>();
                ++index;
                pageBean.setCur(index);
                pageBean.setTotalCount(totalCount);
                pageBean.setTotalPage(totalPage);
                List<ResVo> list1 = new ArrayList<>();
                if (dataList.size() < page_size) {
                    List<ResVo> temp = dataList.subList(0, dataList.size());
                    list1.addAll(temp);
                    temp.clear();
                } else {
                    List<ResVo> temp = dataList.subList(0, page_size);
                    list1.addAll(temp);
                    temp.clear();
                }
                // The page size is the number of items actually on the page, so the last page can
                // be smaller than page_size.
                pageBean.setPageSize(list1.size());
                pageBean.setDataList(list1);
                list.put(index, pageBean);
            }
        } else if (obj instanceof ResVo) {
            // A single item becomes page 1 of 1. Unlike the list case, its page size is left
            // unset.
            ResVo detailVo = (ResVo) obj;
            PageBean<ResVo> pageBean = new PageBean<>();
            pageBean.setTotalCount(1);
            pageBean.setTotalPage(1);
            pageBean.setCur(1);
            List<ResVo> list1 = new ArrayList<>();
            list1.add(detailVo);
            pageBean.setDataList(list1);
            list.put(1,pageBean);
        }
        return list;
    }

    /**
     * Accepts the same input types as setAllBeanData but does no paging. Any other type returns an
     * empty list.
     */
    public static<T> List<ResVo> setListData(T obj) {
        List<ResVo> resVoList = new ArrayList<>();
        if (obj instanceof ListResponse) {
            for (ListDetailVo temp : ((ListResponse) obj).getPb().getDataList()) {
                ResVo detailVo = new ResVo();
                detailVo.setCode(temp.getCode());
                detailVo.setName(temp.getName());
                detailVo.setArtistCode(temp.getArtistCode());
                detailVo.setArtistName(temp.getArtistName());
                detailVo.setImage(temp.getImage());
                detailVo.setFlag(temp.getFlag());
                resVoList.add(detailVo);
            }
        } else if (obj instanceof ResListResponse) {
            // For this type, the result is whatever list getDataList returns, not a list built
            // here.
            resVoList = ((ResListResponse) obj).getPb().getDataList();
        } else if (obj instanceof ResVo) {
            resVoList.add((ResVo) obj);
        }
        return resVoList;
    }

    public static ResListResponse changeResponse(AlbumResListResponse response) {
        // Returns null when the page is missing or its list is missing or empty. The ListResponse
        // overload returns null only for a null response.
        if (response == null||response.getPb()==null||response.getPb().getDataList()==null||response.getPb().getDataList().size()==0) {
            return null;
        }
        // The paging counters are copied unchanged from the album page. The artist code is not
        // copied, while the album code and sort are.
        PageBean<ResVo> pb = new PageBean<>();
        pb.setTotalCount(response.getPb().getTotalCount());
        pb.setTotalPage(response.getPb().getTotalPage());
        pb.setCur(response.getPb().getCur());
        pb.setPageSize(response.getPb().getPageSize());
        pb.setDataList(new ArrayList<ResVo>());
        for (int i = 0; i < response.getPb().getDataList().size(); i++) {
            AlbumResVo temp = response.getPb().getDataList().get(i);
            ResVo resVo = new ResVo();
            resVo.setCode(temp.getCode());
            resVo.setName(temp.getName());
            resVo.setArtistName(temp.getArtistName());
            resVo.setImage(temp.getImage());
            resVo.setAlbumCode(temp.getAlbumCode());
            resVo.setSort(temp.getSort());
            resVo.setFlag(temp.getFlag());
            pb.getDataList().add(resVo);
        }
        // The response header fields (code, stream number, text and tag) are copied so the result
        // can stand in for the album response.
        ResListResponse resListResponse = new ResListResponse();
        resListResponse.setPb(pb);
        resListResponse.setCode(response.getCode());
        resListResponse.setStreamNo(response.getStreamNo());
        resListResponse.setText(response.getText());
        resListResponse.setTag(response.getTag());
        return resListResponse;
    }
}
