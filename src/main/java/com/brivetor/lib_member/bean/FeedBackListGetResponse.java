package com.brivetor.lib_member.bean;

import com.dr.iptv.msg.res.base.Response;

import java.util.List;

/** user/feedback/getlist answer: the problems a user may report. */
public class FeedBackListGetResponse extends Response {
    public List<FeedBackVo> fblist;
}
