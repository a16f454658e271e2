/*
 * Endpoint URLs made by appending paths to CommonHost.HOST_ROP. These static finals are built once
 * when the class initializes, so they keep whatever HOST_ROP held then; changing the host later
 * does not change them. Some paths start with a slash and others do not, and several entries
 * resolve to the same path.
 */
package com.brivetor.lib_common.constant;

import com.brivetor.process.constant.CommonHost;

//所有接口地址
public class RequestUrl {
    /**
     * Endpoint 1 in the numbered list, which continues through endpoint 17 below.
     */
    public static final String GET_SECT_LIST = CommonHost.HOST_ROP + "album/sect/list";          //1.栏目查询
    public static final String GET_TAG_DATA = CommonHost.HOST_ROP + "tag/album/list";            //2.tag下对应的专辑
    public static final String GET_PAGE_DATA = CommonHost.HOST_ROP + "page/get";                 //3.获取首页数据
    public static final String GET_COPY_WRITING = CommonHost.HOST_ROP + "product/copy/writing";  //4.获取设备文案
    public static final String GET_SECT_CLASSIC_LIST = CommonHost.HOST_ROP + "tag/album/rand/list";  //5.tag下随机专辑
    public static final String SAVE_INFO = CommonHost.HOST_ROP + "page/setinf/save";                      //6.首页配置信息保存
    /**
     * Same path as ConstantHost.resPlayUrl, except for the leading slash.
     */
    public static final String MUSIC_URL = CommonHost.HOST_ROP + "/play/get/playurl";              //7.音频播放地址获取
    public static final String COOLECT_RADIO = CommonHost.HOST_ROP + "user/store/get/reslist";  //8.用户收藏音频专辑
    public static final String DELETE_COLLECT = CommonHost.HOST_ROP + "user/store/del/res";//9.用户取消收藏专辑
    public static final String GET_LIKE_DATA = CommonHost.HOST_ROP + "recommand/album/other";  //10.猜你喜欢数据
    /**
     * Same URL as NEW_OPERA.
     */
    public static final String SEARCH_SECT_LIST = CommonHost.HOST_ROP + "search/album/list";  //11.搜索专辑栏目
    public static final String SELECTED_USER = CommonHost.HOST_ROP + "recommand/local/sect";  //12.获取当地精选专辑

    public static final String RADIO_SECT = CommonHost.HOST_ROP + "/sect/list/get";       //13.音频获取栏目
    /**
     * Same path as SEARCH_SECT_LIST, except for the leading slash.
     */
    public static final String RADIO_ALBUM = CommonHost.HOST_ROP + "/search/album/list";   //14.获取专辑（搜，栏目，tag）
    public static final String RADIO_RES = CommonHost.HOST_ROP + "/album/res/list";        //15.获取音频专辑下的音频列表
    public static final String HIS_RADIO = CommonHost.HOST_ROP + "/user/play/get/reslist";      //16.用户播放音频历史记录
    /**
     * Resolves to exactly the same string as SEARCH_SECT_LIST.
     */
    public static final String NEW_OPERA = CommonHost.HOST_ROP + "search/album/list"; //17.相声戏曲

    /**
     * Area list endpoint, outside the numbered list.
     */
    public static final String AREA_LIST = CommonHost.HOST_ROP + "area/list";
    //设置首页
    public static final String SETTING_INFO = CommonHost.HOST_ROP + "page/setinf/get";
}
