/*
 * Holds what one list entry needs: its index within a total, a source code, title and subtitle
 * texts, and one payload object. Each constructor fills exactly one of the history, list and album
 * payloads and leaves the other two null. Callers can tell which kind was built by checking which
 * payload getter returns non-null. The plain setters change any field after construction without
 * touching the payload choice.
 */
package com.brivetor.lib_common.ui.adapter;

import com.dr.iptv.msg.vo.ListVo;
import com.brivetor.lib_common.bean.HistoryResVo;
import com.brivetor.lib_common.bean.vo.AlbumResVo;

public class ItemInfo {

    private AlbumResVo albumVo;
    private ListVo listVo;
    /**
     * index and total are stored as given, with no range or ordering check between them.
     */
    private int index, total;
    private int source;
    private String title, subtitle;
    private HistoryResVo history;

    public AlbumResVo getAlbumVo() {
        return albumVo;
    }

    public void setAlbumVo(AlbumResVo albumVo) {
        this.albumVo = albumVo;
    }

    public ListVo getListVo() {
        return listVo;
    }

    public void applyListVo(ListVo listVo) {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public HistoryResVo getHistory() {
        return history;
    }

    public void setHistory(HistoryResVo history) {
        this.history = history;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * All three constructors have the same shape. A bare null as the third argument therefore does
     * not compile and must be cast to the intended payload type.
     */
    public ItemInfo(int index, int total, HistoryResVo history, String title, String subtitle, int source) {
        this.index = index;
        this.total = total;
        this.history = history;
        this.title = title;
        this.subtitle = subtitle;
        this.source = source;
    }

    public ItemInfo(int index, int total, ListVo listVo, String title, String subtitle, int source) {
        this.index = index;
        this.total = total;
        this.listVo = listVo;
        this.title = title;
        this.subtitle = subtitle;
        this.source = source;
    }

    public ItemInfo(int index, int total, AlbumResVo albumVo, String title, String subtitle, int source) {
        this.index = index;
        this.total = total;
        this.albumVo = albumVo;
        this.title = title;
        this.subtitle = subtitle;
        this.source = source;
    }

}
