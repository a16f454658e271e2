/*
 * Turns album, playlist and resource-list responses into ResListResponse objects or flat ResVo
 * lists, and splits lists into numbered pages. Album responses are copied field by field into new
 * ResVo items. Playlist responses are converted wholesale by a Gson JSON round trip. Playlist
 * detail items are mapped by copying code, name, artist, image and flag. All methods are static
 * and hold no state between calls.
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

public class ResponseConverter {
    protected static String TAG = "e";
    /**
     * Returns null when the response, its page, its data list is missing or the list is empty, so
     * callers must handle null. Paging metadata is copied unchanged.
     */
    public static ResListResponse convertAlbumResponse(AlbumResListResponse response){
        if (response==null||response.getPb()==null||response.getPb().getDataList()==null||response.getPb().getDataList().size()==0){
           return null;
        }

        PageBean<ResVo> pageBean= new PageBean<ResVo>();
        pageBean.setTotalCount(response.getPb().getTotalCount());
        pageBean.setTotalPage(response.getPb().getTotalPage());
        pageBean.setCur(response.getPb().getCur());
        pageBean.setPageSize(response.getPb().getPageSize());
        pageBean.setDataList(new ArrayList<>());
        for (int i=0;i<response.getPb().getDataList().size();i++){
            // Each element is cast to AlbumResVo, so any other element type throws
            // ClassCastException.
            AlbumResVo albumResVo=(AlbumResVo) response.getPb().getDataList().get(i);
            ResVo resVo= new ResVo();
            resVo.setCode(albumResVo.getCode());
            resVo.setName(albumResVo.getName());
            resVo.setArtistName(albumResVo.getArtistName());
            resVo.setImage(albumResVo.getImage());
            resVo.setAlbumCode(albumResVo.getAlbumCode());
            resVo.setSort(albumResVo.getSort());
            resVo.setFlag(albumResVo.getFlag());
            pageBean.getDataList().add(resVo);
        }
        ResListResponse listResponse= new ResListResponse();
        listResponse.setPb(pageBean);
        listResponse.setCode(response.getCode());
        listResponse.setStreamNo(response.getStreamNo());
        listResponse.setText(response.getText());
        listResponse.setTag(response.getTag());
        return listResponse;
    }


    /**
     * 歌单的内容转成列表的内容
     */
    public static ResListResponse convertListResponse(ListResponse response) {
        if (response == null) {
            return null;
        }
        Gson gson = new Gson();
        // Relies on both classes sharing JSON field names: ListResponse fields with no match in
        // ResListResponse are dropped, and unmatched target fields keep their defaults.
        return gson.fromJson(gson.toJson(response, ListResponse.class), ResListResponse.class);
    }

    /**
     * 分页
     *
     * @param response 响应对象
     */
    public static <T> Map<Integer, PageBean<ResVo>> paginate(T response, int pageSize) {
        // Any other type, including null, yields an empty map.
        Map<Integer, PageBean<ResVo>> result = new HashMap<>();
        if (response instanceof ListResponse || response instanceof ResListResponse) {
            List<ResVo> dataList = new ArrayList<>();
            if (response instanceof ListResponse) {
                for (ListDetailVo temp : ((ListResponse)response).getPb().getDataList()) {
                    ResVo resVo = new ResVo();
                    resVo.setCode(temp.getCode());
                    resVo.setName(temp.getName());
                    resVo.setArtistCode(temp.getArtistCode());
                    resVo.setArtistName(temp.getArtistName());
                    resVo.setImage(temp.getImage());
                    resVo.setFlag(temp.getFlag());
                    dataList.add(resVo);
                }
            } else {
                // Items are copied into a new list, so the subList clearing below never touches
                // the response's own list.
                dataList.addAll(((ResListResponse)response).getPb().getDataList());
            }
            int totalCount = dataList.size();
            // Ceiling division: 25 items at pageSize 10 gives 24/10+1 = 3 pages. Zero items still
            // gives 1, though no page is created, and a pageSize of 0 throws ArithmeticException.
            int totalPage = (totalCount - 1) / pageSize + 1;
            int index = 0;
            // Each pass clears a subList view, which removes those items from dataList itself, so
            // the loop ends once every item has moved into a page; page keys start at 1.
            while (dataList.size() > 0) {
                index++;
                PageBean<ResVo> bean = new PageBean<>();
                bean.setCur(index);
                bean.setTotalCount(totalCount);
                bean.setTotalPage(totalPage);
                List<ResVo> list = new ArrayList<>();
                // The last partial page takes whatever remains.
                if (dataList.size() < pageSize) {
                    List<ResVo> tempList = dataList.subList(0, dataList.size());
                    list.addAll(tempList);
                    tempList.clear();
                } else {
                    List<ResVo> tempList = dataList.subList(0, pageSize);
                    list.addAll(tempList);
                    tempList.clear();
                }
                // Holds the page's actual item count: the third page of 25 items at size 10
                // reports 5.
                bean.setPageSize(list.size());
                bean.setDataList(list);
                result.put(index, bean);
            }
        } else if (response instanceof ResVo) {
            // A lone ResVo becomes a single page keyed 1 with total count and total pages of 1;
            // pageSize is left unset on this path.
            ResVo resVo = (ResVo)response;
            PageBean<ResVo> bean = new PageBean<>();
            bean.setTotalCount(1);
            bean.setTotalPage(1);
            bean.setCur(1);
            List<ResVo> list = new ArrayList<>();
            list.add(resVo);
            bean.setDataList(list);
            result.put(1, bean);
        }
        return result;
    }

    //list -> ResVoList
    public static <T> List<ResVo> toResVoList(T response) {
        // Unrecognised types, including null, give an empty list.
        List<ResVo> dataList = new ArrayList<>();
        if (response instanceof ListResponse) {
            for (ListDetailVo temp : ((ListResponse)response).getPb().getDataList()) {
                ResVo resVo = new ResVo();
                resVo.setCode(temp.getCode());
                resVo.setName(temp.getName());
                resVo.setArtistCode(temp.getArtistCode());
                resVo.setArtistName(temp.getArtistName());
                resVo.setImage(temp.getImage());
                resVo.setFlag(temp.getFlag());
                dataList.add(resVo);
            }

        } else if (response instanceof ResListResponse) {
            // Unlike paginate, this returns the response's own data list rather than a copy, so
            // changing the result changes the response.
            dataList = ((ResListResponse)response).getPb().getDataList();
        } else if (response instanceof ResVo) {
            dataList.add((ResVo)response);
        }
        return dataList;
    }
}
